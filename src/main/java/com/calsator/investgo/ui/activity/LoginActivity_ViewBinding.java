/*
 * Binds LoginActivity's views from its layout and routes clicks on five views to the activity's
 * single onViewClicked method. The constructor looks up each view by id and stores it in the
 * matching activity field. For each clickable view it attaches a debouncing listener and keeps its
 * own reference, so that unbind can detach the listener later. unbind reverses all of this once
 * and throws if it is called again.
 */
package com.calsator.investgo.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calsator.investgo.R;
import com.calsator.investgo.ui.view.web.LollipopFixedWebView;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value is what marks the bindings as
     * already released.
     */
    private LoginActivity target;
    /**
     * These views are kept only so unbind can detach their click listeners. The forget-password,
     * register and login views are not stored in any activity field.
     */
    private View viewForgetPassword;
    private View viewBtnLogin;
    private View viewTvRegist;
    private View viewIvCode;
    private View viewBtnBack;

    public LoginActivity_ViewBinding(final LoginActivity loginActivity, View view) {
        this.target = loginActivity;
        // findRequiredViewAsType throws, naming the quoted field, if the id is missing from the
        // layout or the view has the wrong type, so the layout must contain every id bound here.
        loginActivity.etAccount = Utils.findRequiredViewAsType(view, R.id.et_account, "field 'etAccount'", EditText.class);
        loginActivity.etPassword = Utils.findRequiredViewAsType(view, R.id.et_password, "field 'etPassword'", EditText.class);
        loginActivity.etCode = Utils.findRequiredViewAsType(view, R.id.et_code, "field 'etCode'", EditText.class);
        // The code view is looked up once and used both as the codeView field and as the click
        // source; castView checks that it is an ImageView.
        View ivCode = Utils.findRequiredView(view, R.id.code_view, "field 'codeView' and method 'onViewClicked'");
        loginActivity.codeView = Utils.castView(ivCode, R.id.code_view, "field 'codeView'", ImageView.class);
        this.viewIvCode = ivCode;
        // Debouncing listeners drop repeated taps in quick succession. Every clickable view
        // forwards to the same onViewClicked, which has to tell them apart by view id.
        ivCode.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                loginActivity.onViewClicked(v);
            }
        });
        View btnBack = Utils.findRequiredView(view, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
        loginActivity.btnBack = Utils.castView(btnBack, R.id.btn_back, "field 'btnBack'", FrameLayout.class);
        this.viewBtnBack = btnBack;
        btnBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                loginActivity.onViewClicked(v);
            }
        });
        // webView and checkBox are bound as fields only, with no click handling.
        loginActivity.webView = Utils.findRequiredViewAsType(view, R.id.web_view, "field 'webView'", LollipopFixedWebView.class);
        loginActivity.checkBox = Utils.findRequiredViewAsType(view, R.id.checkBox, "field 'checkBox'", CheckBox.class);
        View forgetPassword = Utils.findRequiredView(view, R.id.tv_forget_password, "method 'onViewClicked'");
        this.viewForgetPassword = forgetPassword;
        forgetPassword.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                loginActivity.onViewClicked(v);
            }
        });
        View tvRegist = Utils.findRequiredView(view, R.id.tv_register, "method 'onViewClicked'");
        this.viewTvRegist = tvRegist;
        tvRegist.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                loginActivity.onViewClicked(v);
            }
        });
        View btnLogin = Utils.findRequiredView(view, R.id.tv_login, "method 'onViewClicked'");
        this.viewBtnLogin = btnLogin;
        btnLogin.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                loginActivity.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        LoginActivity loginActivity = target;
        if (loginActivity != null) {
            target = null;
            loginActivity.etAccount = null;
            loginActivity.etPassword = null;
            loginActivity.etCode = null;
            loginActivity.codeView = null;
            loginActivity.btnBack = null;
            loginActivity.webView = null;
            loginActivity.checkBox = null;
            this.viewIvCode.setOnClickListener(null);
            this.viewIvCode = null;
            this.viewBtnBack.setOnClickListener(null);
            this.viewBtnBack = null;
            this.viewForgetPassword.setOnClickListener(null);
            this.viewForgetPassword = null;
            this.viewTvRegist.setOnClickListener(null);
            this.viewTvRegist = null;
            this.viewBtnLogin.setOnClickListener(null);
            this.viewBtnLogin = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
