/*
 * Lets an organization register, using the company flow plus a required organization type. The
 * type comes from a picker over MyApplication's organ-type list, which records both the chosen
 * index and its id. The register click does nothing until a type is chosen. It then validates the
 * fields in order, runs the password through the local page's hm1 JavaScript function, and submits
 * the result together with the type id. Both network requests end when the fragment is destroyed,
 * and a successful registration shows an email-notice dialog that closes the activity.
 */
package com.calsator.investgo.ui.fragment.register;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.calsator.investgo.R;
import com.calsator.investgo.bean.req.RegisterReq;
import com.calsator.investgo.bean.req.SendPhoneReq;
import com.calsator.investgo.config.MyApplication;
import com.calsator.investgo.net.api.BaseModel;
import com.calsator.investgo.net.loding.RetrofitClient;
import com.calsator.investgo.rx.BaseObserver;
import com.calsator.investgo.rx.IoMainTransformer;
import com.calsator.investgo.rx.RequestBodies;
import com.calsator.investgo.ui.fragment.base.LazyFragment;
import com.calsator.investgo.ui.view.SingleEmailNoticeDialog;
import com.calsator.investgo.ui.view.web.LollipopFixedWebView;
import com.calsator.investgo.util.InputValidator;
import com.calsator.investgo.util.KeyboardUtil;
import com.calsator.investgo.util.ToastUtils;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;

import org.json.JSONObject;

import com.trello.rxlifecycle3.android.FragmentEvent;

/**
 * 机构注册界面
 */
public class RegisterOrganizationFragment extends LazyFragment {

    @BindView(R.id.et_social_credit_code)
    EditText etSocialCreditCode;
    @BindView(R.id.tv_organization)
    TextView tvOrganization;
    @BindView(R.id.et_company_name)
    EditText etCompanyName;
    @BindView(R.id.et_contact)
    EditText etContact;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_phone_code)
    EditText etPhoneCode;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_confirm_password)
    EditText etConfirmPassword;
    @BindView(R.id.webView)
    LollipopFixedWebView webView;
    @BindView(R.id.checkBox)
    CheckBox checkBox;
    private Unbinder unbinder;
    /**
     * Position of the chosen type in getOrganTypes. It stays -1 until the picker callback runs,
     * and the register click refuses to proceed while it is -1.
     */
    private int selectedTypeIndex = -1;
    /**
     * Id of the chosen type, sent in the registration request. It is -1 exactly while
     * selectedTypeIndex is -1, because the same callback sets both.
     */
    private int organizationTypeId = -1;

    public static RegisterOrganizationFragment newInstance() {
        return new RegisterOrganizationFragment();
    }

    @Override
    protected void onUserVisibilityChanged(boolean isVisibleToUser) {
        super.onUserVisibilityChanged(isVisibleToUser);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_register_organization, container, false);
        // bind has to come before loadColorPage, because webView stays null until bind assigns it.
        unbinder = ButterKnife.bind(this, rootView);
        loadColorPage();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //Butter Knife Unbinding Views
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Six buttons share this handler; btn_agreement and btn_service only show a "Coming soon"
     * toast.
     */
    @OnClick({R.id.btn_back, R.id.btn_send_phone_code, R.id.btn_organization, R.id.btn_register, R.id.btn_agreement, R.id.btn_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                //返回
                if (getActivity() != null) {
                    getActivity().finish();
                }
                break;
            case R.id.btn_send_phone_code:
                //点击验证码
                String phoneNumber = etPhone.getText().toString().trim();
                // An empty number returns silently. Otherwise the trimmed number is sent with no
                // format check here.
                if (phoneNumber.isEmpty()) {
                    return;
                }
                sendPhoneCode(phoneNumber);
                break;
            case R.id.btn_organization:
                //机构类型选择
                showOrganizationTypePicker();
                break;
            case R.id.btn_register:
                //点击注册
                if (!checkBox.isChecked()) {
                    ToastUtils.showAppToast("请先同意免责条款和网站注册协议");
                    return;
                }
                // Checks run in a fixed order: agreement box, then chosen type, then the fields.
                // An unticked box therefore hides every other message.
                if (selectedTypeIndex == -1) {
                    ToastUtils.showAppToast("请选择机构类型");
                    return;
                }
                //社会信用代码
                String socialCreditCode = etSocialCreditCode.getText().toString().trim();
                // Empty fields return without a message; only format checks show a toast.
                if (socialCreditCode.isEmpty()) {
                    return;
                }
                // A failing code always returns; the branches only pick the message. An
                // 18-character code containing "I", for which isFirstCharNotLetter is true, gets
                // the I/O/Z/S message. A 20-character code gets the 18-character message before
                // any letter check.
                if (!InputValidator.isSocialCreditCode(socialCreditCode)) {
                    //位数不对
                    if (socialCreditCode.length() != 18) {
                        ToastUtils.showAppToast("统一社会信用码必须是18位");
                        return;
                    }
                    //首字母不能是字母
                    if (InputValidator.isFirstCharNotLetter(socialCreditCode)) {
                        //不能包含字母I、O、Z、S
                        if (socialCreditCode.contains("I") || socialCreditCode.contains("O") || socialCreditCode.contains("Z") || socialCreditCode.contains("S")) {
                            ToastUtils.showAppToast("统一社会信用码，不能含有字母I、O、Z、S");
                        } else {
                            ToastUtils.showAppToast("统一社会信用码，字母必须为大写");
                        }
                    } else {
                        ToastUtils.showAppToast("统一社会信用码，首字符不能为字母");
                    }
                    return;
                }
                //企业名称
                String companyName = etCompanyName.getText().toString().trim();
                if (companyName.isEmpty()) {
                    return;
                }
                //联系人
                String contact = etContact.getText().toString().trim();
                if (contact.isEmpty()) {
                    return;
                }
                //联系人号码
                String contactNumber = etPhone.getText().toString().trim();
                // This is the same etPhone the send-code button read, so the number submitted is
                // whatever the field holds now.
                if (contactNumber.isEmpty()) {
                    return;
                }
                //验证码
                String vcode = etPhoneCode.getText().toString().trim();
                if (vcode.isEmpty()) {
                    return;
                }
                //邮箱地址
                String email = etEmail.getText().toString().trim();
                if (email.isEmpty()) {
                    return;
                }
                //密码
                String password = etPassword.getText().toString().trim();
                if (password.isEmpty()) {
                    return;
                }
                if (!InputValidator.isValidPassword(password)) {
                    ToastUtils.showToast(getContext(), "密码需要10-20位字母和数字的组合");
                    return;
                }
                //确认密码
                String confirmPassword = etConfirmPassword.getText().toString().trim();
                if (confirmPassword.isEmpty()) {
                    return;
                }
                if (!InputValidator.isValidPassword(confirmPassword)) {
                    ToastUtils.showToast(getContext(), "密码需要10-20位字母和数字的组合");
                    return;
                }
                // Both values were trimmed, so trailing spaces in either field do not cause a
                // mismatch.
                if (!password.equals(confirmPassword)) {
                    ToastUtils.showToast(getContext(), "密码不一致");
                    return;
                }
                // The callback runs after this click returns, and submitRegistration reads
                // organizationTypeId only at that point. The result arrives JSON-encoded, so every
                // double quote is stripped before it is sent as the password. A null result
                // submits nothing.
                webView.evaluateJavascript("javascript:hm1(" + JSONObject.quote(password) + ")", value -> {
                    if (value != null) {
                        value = value.replace("\"", "");
                        submitRegistration(socialCreditCode, companyName, contact, contactNumber, vcode, email, value);
                    }
                });
                break;
            case R.id.btn_agreement:
                ToastUtils.showAppToast("Coming soon");
                break;
            case R.id.btn_service:
                ToastUtils.showAppToast("Coming soon");
                break;
            default:
                break;
        }
    }


    /**
     * 机构类型选择
     */
    private void showOrganizationTypePicker() {
        KeyboardUtil.hideKeyboard(getActivity());
        // options1 indexes the same getOrganTypes list that is passed to setPicker below, so the
        // index and id stay in step. For example, choosing the third entry sets selectedTypeIndex
        // to 2 and organizationTypeId to that entry's getId().
        OptionsPickerBuilder pickerViewBuilder = new OptionsPickerBuilder(getContext(), (options1, option2, options3, v) -> {
            selectedTypeIndex = options1;
            tvOrganization.setText(MyApplication.getInstance().getOrganTypes().get(options1).getName());
            organizationTypeId = MyApplication.getInstance().getOrganTypes().get(options1).getId();
        });
        pickerViewBuilder.setTitleText("选择机构类型");
        // Passes the previous choice as the initial selection, or -1 before any choice.
        pickerViewBuilder.setSelectOptions(selectedTypeIndex);
        pickerViewBuilder.setDividerColor(Color.BLACK);
        pickerViewBuilder.setTextColorCenter(Color.BLACK);
        pickerViewBuilder.setContentTextSize(20);

        OptionsPickerView pvOptions = pickerViewBuilder.build();
        // The picker displays the same list that the callback reads back by position.
        pvOptions.setPicker(MyApplication.getInstance().getOrganTypes());
        pvOptions.show();
    }

    /**
     * 发送短信
     *
     * @param phone
     */
    private void sendPhoneCode(String phone) {
        // Sends only the phone number. The DESTROY binding ends the subscription with the
        // fragment, so a late reply shows no toast.
        RetrofitClient.getApi().sendSms(RequestBodies.toJsonBody(new SendPhoneReq(phone)))
                .compose(IoMainTransformer.ioMainTransformer())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new BaseObserver<BaseModel>() {
                    @Override
                    public void onSuccess(BaseModel response) {
                        ToastUtils.showAppToast("验证码发送成功");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 加载颜色页面
     */
    private void loadColorPage() {
        enableWebJavaScript();
        // JavaScript is enabled before loading so that the register click can call hm1 on this
        // asset page.
        webView.loadUrl("file:////android_asset/hcolor.html");
    }

    /**
     * 使webView支持js
     */
    private void enableWebJavaScript() {
        webView.getSettings().setJavaScriptEnabled(true);
    }

    /**
     * 提交注册
     *
     * @param socialCreditCode 社会信用代码
     * @param companyName      公司名称
     * @param contact          联系人
     * @param contactNumber    联系电话
     * @param vcode            验证码
     * @param email            邮箱地址
     * @param password         密码
     */
    private void submitRegistration(String socialCreditCode, String companyName, String contact, String contactNumber, String vcode, String email, String password) {
        // This request alone carries organizationTypeId, passed through RegisterReq's
        // eight-argument constructor. The password argument is the hm1 result, not the typed text.
        RetrofitClient.getApi().register(RequestBodies.toJsonBody(new RegisterReq(socialCreditCode, companyName, contact, contactNumber, vcode, email, password, organizationTypeId)))
                .compose(IoMainTransformer.ioMainTransformer())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new BaseObserver<BaseModel>(getContext()) {
                    @Override
                    public void onSuccess(BaseModel response) {
                        //注册成功,弹弹框，提示去邮箱验证
                        SingleEmailNoticeDialog singleEmailNoticeDialog = SingleEmailNoticeDialog.create(RegisterOrganizationFragment.this.getContext());
                        // The dialog shows the submitted email. Its right button finishes the
                        // activity only if the fragment is still attached to one.
                        singleEmailNoticeDialog.setContent("温馨提示", 1, email);
                        singleEmailNoticeDialog.setRightClickListener(v -> {
                            if (RegisterOrganizationFragment.this.getActivity() != null) {
                                RegisterOrganizationFragment.this.getActivity().finish();
                            }
                        });
                        singleEmailNoticeDialog.show();
                    }

                });
    }
}
