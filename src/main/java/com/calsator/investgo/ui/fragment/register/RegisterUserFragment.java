/*
 * Collects a personal account sign-up. Bound EditTexts supply name, phone, SMS code, email and two
 * password entries, a CheckBox gates submission, and a WebView loads a local asset page whose hm1
 * script transforms the password before it is sent. onCreateView must run first: it inflates the
 * layout, binds the views and loads the page, so that clicks routed to onViewClicked can read
 * fields and call into the page. A send-code click posts the phone to the SMS API. A submit click
 * validates every field in order, passes the password through hm1, and then register posts the
 * form and shows a notice dialog whose button closes the activity.
 */
package com.calsator.investgo.ui.fragment.register;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.calsator.investgo.R;
import com.calsator.investgo.bean.req.RegisterReq;
import com.calsator.investgo.bean.req.SendPhoneReq;
import com.calsator.investgo.net.api.BaseModel;
import com.calsator.investgo.net.loding.RetrofitClient;
import com.calsator.investgo.rx.BaseObserver;
import com.calsator.investgo.rx.IoMainTransformer;
import com.calsator.investgo.rx.RequestBodies;
import com.calsator.investgo.ui.fragment.base.LazyFragment;
import com.calsator.investgo.ui.view.SingleEmailNoticeDialog;
import com.calsator.investgo.ui.view.web.LollipopFixedWebView;
import com.calsator.investgo.util.InputValidator;
import com.calsator.investgo.util.ToastUtils;

import com.trello.rxlifecycle3.android.FragmentEvent;

public class RegisterUserFragment extends LazyFragment {

    /**
     * Filled by ButterKnife.bind in onCreateView and nulled by the unbinder in onDestroyView, so
     * these fields are only valid between those two calls.
     */
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_phone_code)
    EditText etPhoneCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_confirm_password)
    EditText etConfirmPassword;
    @BindView(R.id.checkBox)
    CheckBox checkBox;
    @BindView(R.id.webView)
    LollipopFixedWebView webView;
    /**
     * Held so onDestroyView can release exactly the binding that onCreateView created.
     */
    private Unbinder unbinder;

    /**
     * Wraps phone in a SendPhoneReq as a JSON request body and posts it to the sms endpoint.
     * bindUntilEvent(DESTROY) ends the subscription when the fragment is destroyed, so a late
     * response never reaches onSuccess on a dead fragment.
     */
    private void sendVerifyCode(String phone) {
        RetrofitClient.getApi().sendSms(RequestBodies.toJsonBody(new SendPhoneReq(phone)))
                .compose(IoMainTransformer.ioMainTransformer()).compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new BaseObserver<BaseModel>() {
                    @Override
                    public void onSuccess(BaseModel result) {
                        // Success only shows a toast; the code is not kept here, and the user
                        // types it into etPhoneCode.
                        ToastUtils.showAppToast("验证码发送成功");
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Errors go straight to BaseObserver's own handling with nothing added.
                        super.onError(throwable);
                    }
                });
    }


    private void initWebView() {
        // JavaScript has to be on before the page loads, since onViewClicked later calls the
        // page's hm1 function through evaluateJavascript.
        enableJavaScript();
        webView.loadUrl("file:////android_asset/hcolor.html");
    }

    public static RegisterUserFragment newInstance() {
        return new RegisterUserFragment();
    }


    private void enableJavaScript() {
        webView.getSettings().setJavaScriptEnabled(true);
    }

    /**
     * password here is the value returned by hm1, not the typed text. Unlike sendVerifyCode, the
     * observer is given the fragment's context.
     */
    private void register(String name, String phone, String phoneCode, String email,
                          String password) {
        RetrofitClient.getApi().register(
                        RequestBodies.toJsonBody(new RegisterReq(name, phone, phoneCode, email, password)))
                .compose(IoMainTransformer.ioMainTransformer()).compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new BaseObserver<BaseModel>(getContext()) {
                    @Override
                    public void onSuccess(BaseModel result) {
                        SingleEmailNoticeDialog dialog = SingleEmailNoticeDialog.create(RegisterUserFragment.this.getContext());
                        // email is the enclosing method's parameter; the anonymous observer can
                        // read it because it is never reassigned.
                        dialog.setContent("温馨提示", 1, email);
                        dialog.setRightClickListener(view -> {
                            // getActivity is checked again at click time, since the fragment may
                            // have been detached while the dialog was showing.
                            if (RegisterUserFragment.this.getActivity() != null) {
                                RegisterUserFragment.this.getActivity().finish();
                            }
                        });
                        dialog.show();
                    }
                });
    }


    @Override
    protected void onUserVisibilityChanged(boolean isVisibleToUser) {
        super.onUserVisibilityChanged(isVisibleToUser);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the container attaches the returned view itself.
        final View view = inflater.inflate(R.layout.hubei_activity_user_register, container, false);
        unbinder = ButterKnife.bind(this, view);

        // initWebView must come after bind, because it uses the webView field that bind fills.
        initWebView();
        initData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers an unbinder that was never assigned because onCreateView did not
        // run.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * All five ids route here, but only three have a case. Clicks on btn_agreement_link and
     * tv_login match nothing in the switch and do nothing.
     */
    @OnClick(value = {
            R.id.btn_submit, R.id.btn_send_code, R.id.iv_back, R.id.btn_agreement_link,
            R.id.tv_login
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                if (getActivity() != null) {
                    getActivity().finish();
                }
                break;
            case R.id.btn_send_code:
                // Because a switch body is one scope, phone declared here is reused by the
                // btn_submit case below, which assigns it before reading it.
                String phone = etPhone.getText().toString().trim();
                // Empty fields throughout this method return silently, with no toast.
                if (phone.isEmpty()) {
                    return;
                }
                sendVerifyCode(phone);
                break;
            case R.id.btn_submit:
                // The checks run in order and stop at the first failure, so if the box is
                // unchecked nothing else is read, even when every field is empty.
                if (!checkBox.isChecked()) {
                    ToastUtils.showAppToast("请先同意免责条款和网站注册协议");
                    return;
                }
                String name = etName.getText().toString().trim();
                if (name.isEmpty()) {
                    return;
                }

                if (!InputValidator.isValidUsername(name)) {
                    ToastUtils.showAppToast("账号需要5-20位英文或数字");
                    return;
                }
                phone = etPhone.getText().toString().trim();
                if (phone.isEmpty()) {
                    return;
                }
                String phoneCode = etPhoneCode.getText().toString().trim();
                if (phoneCode.isEmpty()) {
                    return;
                }
                String email = etEmail.getText().toString().trim();
                if (email.isEmpty()) {
                    return;
                }
                String password = etPassword.getText().toString().trim();
                if (password.isEmpty()) {
                    return;
                }

                if (!InputValidator.isValidPassword(password)) {
                    ToastUtils.showToast(getContext(), "密码需要10-20位字母和数字的组合");
                    return;
                }
                // The confirm entry is format-checked on its own before the equality check. A
                // mismatched confirm that also fails the format rule therefore shows the format
                // toast, not the mismatch toast.
                String confirmPassword = etConfirmPassword.getText().toString().trim();

                if (confirmPassword.isEmpty()) {
                    return;
                }
                if (!InputValidator.isValidPassword(confirmPassword)) {
                    ToastUtils.showToast(getContext(), "密码需要10-20位字母和数字的组合");
                    return;
                }

                if (!password.equals(confirmPassword)) {
                    ToastUtils.showToast(getContext(), "密码不一致");
                    return;
                }

                // phone was reassigned above, so the lambda cannot capture it; this effectively
                // final copy carries the value in.
                String finalPhone = phone;
                // Runs the page's hm1 script first; registration goes on once it returns a value
                webView.evaluateJavascript(
                        "javascript:hm1('" + password + "')",
                        value -> {
                            // The callback runs later on the main thread with the script's result
                            // encoded as JSON, so register starts after onViewClicked has
                            // returned. A string result comes back wrapped in quotes: abc arrives
                            // as "abc" and the replace turns it back into abc. The replace removes
                            // every double quote, not only the outer pair.
                            if (value != null) {
                                value = value.replace("\"", "");
                                register(name, finalPhone, phoneCode, email, value);
                            }
                        });

                break;
        }
    }

    private void initData() {
    }

}
