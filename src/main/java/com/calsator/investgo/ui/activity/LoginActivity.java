/*
 * Signs a user in with an account, a password and an image captcha. onCreate binds the views,
 * moves the back button below the status bar, loads the asset page into webView and fetches the
 * first captcha, whose uuid is kept in SpUtil. The login button validates the inputs in order,
 * passes the password through the page's hm1 function and submits the result. On success, user
 * fields are saved in SpUtil, a LoginEvent is posted on the default EventBus and the screen
 * closes.
 */
package com.calsator.investgo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.calsator.investgo.R;
import com.calsator.investgo.rx.BaseObserver;
import com.calsator.investgo.rx.IoMainTransformer;
import com.calsator.investgo.rx.RequestBodies;
import com.calsator.investgo.bean.req.LoginReq;
import com.calsator.investgo.bean.res.LoginRes;
import com.calsator.investgo.event.LoginEvent;
import com.calsator.investgo.util.DisplayUtils;
import com.calsator.investgo.util.InputValidator;
import com.calsator.investgo.util.SpUtil;
import com.calsator.investgo.util.ToastUtils;
import com.calsator.investgo.util.image.ImageLoader;
import com.calsator.investgo.net.api.BaseModel;
import com.calsator.investgo.net.loding.RetrofitClient;
import com.calsator.investgo.ui.activity.base.BaseActivity;
import com.calsator.investgo.ui.view.SingleEmailNoticeDialog;
import com.calsator.investgo.ui.view.web.LollipopFixedWebView;

import com.trello.rxlifecycle3.android.ActivityEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 登录页面
 */
public class LoginActivity extends BaseActivity {

    private Unbinder mBinding;

    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.code_view)
    ImageView codeView;
    @BindView(R.id.checkBox)
    CheckBox checkBox;
    @BindView(R.id.btn_back)
    FrameLayout btnBack;
    @BindView(R.id.web_view)
    LollipopFixedWebView webView;

    /**
     * Starts the screen with no extras.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        initImmersionBarDark();

        mBinding = ButterKnife.bind(this);
        readIntent();//接收外部
        initViews();
        initData();
    }

    private void initData() {
        loadCaptcha();
    }

    private void readIntent() {
        getIntent();
    }

    private void initViews() {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) btnBack.getLayoutParams();
        // Edits the params in place during onCreate, before the first layout pass, so the new top
        // margin applies without a requestLayout call.
        lp.topMargin = DisplayUtils.getStatusBarHeight();

        setupWebView();
        // JavaScript was enabled just before this load, so the login click can later call hm1 in
        // this page.
        webView.loadUrl("file:////android_asset/hcolor.html");
    }

    private void loadCaptcha() {
        RetrofitClient.getApi().getCaptchaImage()
                .compose(IoMainTransformer.ioMainTransformer())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseModel>() {
                    @Override
                    public void onSuccess(BaseModel baseModel) {
                        // The image arrives as a base64 string. Its uuid overwrites any earlier
                        // value under the uuid key, so only the latest captcha's uuid is kept.
                        ImageLoader.loadBase64(codeView, baseModel.getImg());
                        SpUtil.putString("uuid", baseModel.getUuid());
                        // Clears the typed code, since it no longer matches the new image.
                        etCode.setText("");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @OnClick({R.id.btn_back, R.id.tv_login, R.id.tv_forget_password, R.id.tv_register, R.id.code_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                // Checks run in a fixed order: agreement, account, password, code. An empty field
                // stops silently, while a format failure shows a toast.
                if (!checkBox.isChecked()) {
                    ToastUtils.showAppToast("请先同意免责条款和隐私协议");
                    return;
                }
                String account = etAccount.getText().toString().trim();
                if (account.isEmpty()) return;
                // The account passes if InputValidator accepts it as either a mobile number or a
                // social credit code.
                if (!InputValidator.isMobile(account) && !InputValidator.isSocialCreditCode(account)) {
                    ToastUtils.showToast(this, "账号格式不正确");
                    return;
                }

                String password = etPassword.getText().toString().trim();
                if (password.isEmpty()) return;
                // Validation applies to the trimmed typed password, before the hm1 transform.
                if (!InputValidator.isValidPassword(password)) {
                    ToastUtils.showToast(this, "密码需要10-20位字母和数字的组合");
                    return;
                }

                String code = etCode.getText().toString().trim();
                if (code.isEmpty()) return;

                // The callback runs asynchronously with the account and code captured from this
                // click. The result, with its double quotes stripped, replaces the password sent
                // to login.
                webView.evaluateJavascript("javascript:hm1(" + JSONObject.quote(password) + ")", (s) -> {
                    if (s != null) {
                        s = s.replace("\"","");
                        login(account, s, code);
                    }
                });

                break;
            case R.id.tv_forget_password:
                Intent intent = new Intent(this, ForgetPasswordActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_register:
                RegisterActivity.start(this);
                break;
            case R.id.code_view:
                // Each tap on the captcha image requests a new one, which also clears the code
                // field.
                loadCaptcha();
                break;
            case R.id.btn_back:
                finish();
                break;
        }
    }

    private void login(String account, String password, String code) {
        RetrofitClient.getApi().login(RequestBodies.toJsonBody(new LoginReq(account, password, code)))
                .compose(IoMainTransformer.ioMainTransformer())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseModel<LoginRes>>(this) {
                    @Override
                    public void onNotActivated(BaseModel baseModel) {
                        final SingleEmailNoticeDialog noticeDialog = SingleEmailNoticeDialog.create(LoginActivity.this);
                        noticeDialog.setContent("温馨提示", 2, account);
                        noticeDialog.show();
                    }

                    @Override
                    public void onSuccess(BaseModel<LoginRes> baseModel) {
                        LoginRes data = baseModel.getData();
                        SpUtil.putString("user_id", data.getId());
                        // The token comes from the outer BaseModel, not from data, while every
                        // other stored value comes from LoginRes.
                        SpUtil.putString("token", baseModel.getToken());
                        SpUtil.putString("account_type", data.getUserType());
                        SpUtil.putString("company_name", data.getCompanyName());

                        // The stored account depends on the user type: "1" saves the name, and "2"
                        // or "3" saves the credit code. Any other type leaves the previous account
                        // value in place, for example after switching users.
                        switch (data.getUserType()) {
                            case "1":
                                SpUtil.putString("account", data.getName());
                                break;
                            case "2":
                            case "3":
                                SpUtil.putString("account", data.getCreditCode());
                                break;
                        }

                        // Posted after all the SpUtil writes, so any subscriber that reads those
                        // keys sees the new login's values before this screen finishes.
                        EventBus.getDefault().post(new LoginEvent());

                        ToastUtils.showAppToast("登陆成功");
                        finish();
                    }
                });
    }

    private void setupWebView() {
        webView.getSettings().setJavaScriptEnabled(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mBinding != null) {
            mBinding.unbind();
        }
    }
}
