/*
 * Resets a password through phone verification. The send-code button requests an SMS for the
 * entered phone. The submit button checks the inputs, passes the new password through the hm1
 * function of the asset page loaded in webView, and sends the returned string with the phone and
 * code to resetPassword. Submit therefore relies on JavaScript being enabled and the page having
 * loaded. Both requests are disposed when the activity is destroyed.
 */
package com.calsator.investgo.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.calsator.investgo.R;
import com.calsator.investgo.rx.BaseObserver;
import com.calsator.investgo.rx.IoMainTransformer;
import com.calsator.investgo.rx.RequestBodies;
import com.calsator.investgo.bean.req.ForgetPasswordReq;
import com.calsator.investgo.bean.req.SendPhoneReq;
import com.calsator.investgo.util.ToastUtils;
import com.calsator.investgo.net.api.BaseModel;
import com.calsator.investgo.net.loding.RetrofitClient;
import com.calsator.investgo.ui.activity.base.BaseActivity;
import com.calsator.investgo.ui.view.web.LollipopFixedWebView;

import com.trello.rxlifecycle3.android.ActivityEvent;

import org.json.JSONObject;

/**
 * 忘记密码
 */
public class ForgetPasswordActivity extends BaseActivity {

    private Unbinder mBinding;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_phone_code)
    EditText etPhoneCode;
    @BindView(R.id.et_new_password)
    EditText etNewPassword;
    @BindView(R.id.et_confirm_password)
    EditText etConfirmPassword;
    @BindView(R.id.web_view)
    LollipopFixedWebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        initImmersionBar();

        mBinding = ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        tvTitle.setText("忘记密码");

        // JavaScript is enabled before loadUrl so that evaluateJavascript can later call the
        // page's hm1 function.
        setupWebView();
        webView.loadUrl("file:////android_asset/hcolor.html");
    }

    private void setupWebView() {
        webView.getSettings().setJavaScriptEnabled(true);
    }

    @OnClick({R.id.tv_send_code, R.id.tv_submit, R.id.btn_back})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.tv_send_code:
                String phoneNumber = etPhone.getText().toString().trim();
                // An empty phone returns silently, with no toast.
                if (phoneNumber.isEmpty()) return;
                sendVerifyCode(phoneNumber);
                break;
            case R.id.tv_submit:
                // Empty fields end the submit silently. Only a mismatch between the two trimmed
                // passwords shows a toast, and the code is checked after that comparison.
                String phone = etPhone.getText().toString().trim();
                if (phone.isEmpty()) return;
                String newPassword = etNewPassword.getText().toString().trim();
                if (newPassword.isEmpty()) return;
                String confirmPassword = etConfirmPassword.getText().toString().trim();
                if (confirmPassword.isEmpty()) return;

                if (!newPassword.equals(confirmPassword)) {
                    ToastUtils.showToast(this, "密码不一致");
                    return;
                }

                String code = etPhoneCode.getText().toString().trim();
                if (code.isEmpty()) return;


                // JSONObject.quote turns the password into an escaped, double-quoted literal, so
                // any quote or backslash in it stays inside the string argument. The callback runs
                // after the script returns, and its result is JSON-encoded, so a string arrives
                // wrapped in double quotes. replace strips every double quote before the value is
                // sent.
                webView.evaluateJavascript("javascript:hm1(" + JSONObject.quote(newPassword) + ")", (s) -> {
                    if (s != null) {
                        resetPassword(phone, code, s.replace("\"", ""));
                    }
                });

                break;
            case R.id.btn_back:
                finish();
                break;
        }
    }

    private void resetPassword(String phone, String phoneCode, String newPassword) {
        // The request body holds the phone, the code and the value returned by hm1, not the typed
        // password.
        RetrofitClient.getApi().resetPassword(RequestBodies.toJsonBody(new ForgetPasswordReq(phone, phoneCode, newPassword)))
                .compose(IoMainTransformer.ioMainTransformer())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseModel>(this) {
                    @Override
                    public void onSuccess(BaseModel baseModel) {
                        // On success, shows the server's message and closes, returning to the
                        // screen that opened this one.
                        ToastUtils.showAppToast(baseModel.getMsg());
                        finish();
                    }
                });
    }

    private void sendVerifyCode(String phone) {
        RetrofitClient.getApi().sendSms(RequestBodies.toJsonBody(new SendPhoneReq(phone)))
                .compose(IoMainTransformer.ioMainTransformer())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseModel>() {
                    @Override
                    public void onSuccess(BaseModel baseModel) {
                        ToastUtils.showAppToast("验证码发送成功");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mBinding != null) {
            mBinding.unbind();
        }
    }
}
