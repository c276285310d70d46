/*
 * Lets the current account change its password. The page shows account details read from SpUtil
 * and loads a local HTML asset into a WebView with JavaScript enabled. On submit the three fields
 * are checked, then the old and new passwords each pass through the page's hm1 function, and
 * editPassword is called only once both callbacks have delivered a value. If the server reports an
 * invalid token, a fresh token is fetched, stored under "token", and the same change is sent
 * again.
 */
package com.calsator.investgo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.calsator.investgo.R;
import com.calsator.investgo.bean.TokenModel;
import com.calsator.investgo.bean.req.ChangePasswordReq;
import com.calsator.investgo.bean.req.GetTokenReq;
import com.calsator.investgo.net.api.BaseModel;
import com.calsator.investgo.net.loding.RetrofitClient;
import com.calsator.investgo.rx.BaseObserver;
import com.calsator.investgo.rx.IoMainTransformer;
import com.calsator.investgo.rx.RequestBodies;
import com.calsator.investgo.ui.activity.base.BaseActivity;
import com.calsator.investgo.ui.view.web.LollipopFixedWebView;
import com.calsator.investgo.util.SpUtil;
import com.calsator.investgo.util.ToastUtils;

import com.trello.rxlifecycle3.android.ActivityEvent;

import org.json.JSONObject;

import java.util.List;

public class ChangePasswordActivity extends BaseActivity {

    private Unbinder binding;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_name_title)
    TextView tvNameTitle;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_new_password)
    EditText etNewPassword;
    @BindView(R.id.et_confirm_password)
    EditText etConfirmPassword;
    @BindView(R.id.web_view)
    LollipopFixedWebView webView;
    /**
     * These hold the two hm1 results. Both are reset on each submit, and the request goes out when
     * the second one arrives, whichever callback finishes first.
     */
    private String encryptedPassword, encryptedNewPassword;

    private void submitChange(String pwd, String newPwd){
        // Receives the values already returned by hm1. Each invalid-token reply leads to one
        // fetchToken call, which calls this method again with the same arguments after storing the
        // new token.
        RetrofitClient.getApi().editPassword(RequestBodies.toJsonBody(new ChangePasswordReq(pwd, newPwd))).compose(IoMainTransformer.ioMainTransformer()).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new BaseObserver<BaseModel>(this){
            @Override
            public void onInvalidToken(BaseModel baseModel) {
                fetchToken(pwd, newPwd);
            }

            @Override
            public void onSuccess(BaseModel o) {
                ToastUtils.showAppToast(o.getMsg());
                finish();
            }
        });
    }

    /**
     * 获取token
     */
    private void fetchToken(String pwd, String newPwd){
        RetrofitClient.getApi().getTokenList(RequestBodies.toJsonBody(new GetTokenReq())).compose(IoMainTransformer.ioMainTransformer()).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new BaseObserver<BaseModel<List<TokenModel>>>(){

            @Override
            public void onSuccess(BaseModel<List<TokenModel>> o) {
                // Only the first token in the list is used. An empty list or a null first entry
                // shows login_error and drops the pending change.
                List<TokenModel> list = o.getData();
                if(list.size() > 0 && list.get(0) != null ){
                    SpUtil.putString("token", list.get(0).getToken());

                    submitChange(pwd, newPwd);
                }else{
                    ToastUtils.showAppToastRes(R.string.login_error);
                }
            }
        });
    }



    private void initPage() {
        tvTitle.setText("安全中心");

        // Types 1, 2 and 3 all set the same label, and only 2 and 3 also fill in the stored
        // company name. Any other value leaves both views as the layout has them.
        String accountType = SpUtil.getString("account_type");
        switch (accountType) {
            case "1": {
                tvNameTitle.setText("当前账号");
                break;
            }
            case "2":
            case "3": {
                tvNameTitle.setText("当前账号");
                tvCompanyName.setText(SpUtil.getString("company_name"));
                break;
            }
        }

        tvCode.setText(SpUtil.getString("account"));

        // JavaScript is enabled before the asset loads because the submit handler later calls hm1
        // inside this page.
        enableJavaScript();
        webView.loadUrl("file:////android_asset/hcolor.html");

    }

    private void enableJavaScript() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, ChangePasswordActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        binding = ButterKnife.bind(this);

        initPage();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (binding != null) {
            binding.unbind();
        }
    }

    @OnClick({R.id.img_back, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_submit:
                // Each field is trimmed, and an empty one ends the click without any message.
                String oldPassword = etPassword.getText().toString().trim();
                if(oldPassword.isEmpty()){
                    return;
                }
                String newPwd = etNewPassword.getText().toString().trim();
                if(newPwd.isEmpty()){
                    return;
                }
                String confirmPwd = etConfirmPassword.getText().toString().trim();
                if(confirmPwd.isEmpty()){
                    return;
                }
                // Only a mismatch between new and confirm shows a message; the old password is
                // never compared with the new one.
                if(!newPwd.equals(confirmPwd)){
                    ToastUtils.showToast(this,"密码不一致");
                    return;
                }

                // 两次脚本回调都返回后才提交
                encryptedPassword = null;
                encryptedNewPassword = null;
                // JSONObject.quote produces a quoted, escaped string literal, so quotes or
                // backslashes in a password cannot break the script call. The result comes back
                // JSON-encoded, so its double quotes are stripped. A null result leaves the field
                // unset and nothing is submitted.
                webView.evaluateJavascript("javascript:hm1(" + JSONObject.quote(oldPassword) + ")", value -> {
                    if(value != null){
                        encryptedPassword = value.replace("\"","");
                        if(encryptedNewPassword != null){
                            submitChange(encryptedPassword, encryptedNewPassword);
                        }
                    }
                });
                // Whichever callback runs second finds the other field set and submits. The
                // callbacks are delivered on the UI thread, so the check and the submit do not
                // interleave.
                webView.evaluateJavascript("javascript:hm1(" + JSONObject.quote(newPwd) + ")", value -> {
                    if(value != null){
                        encryptedNewPassword = value.replace("\"","");
                        if(encryptedPassword != null){
                            submitChange(encryptedPassword, encryptedNewPassword);
                        }
                    }
                });
                break;
        }
    }
}
