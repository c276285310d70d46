/*
 * Shared page shell. onCreate sets the common layout, binds the title and the web view, applies
 * the immersion bar and configures the WebView. Subclasses should therefore call super.onCreate
 * first and only then load their page and set the title.
 */
package com.calsator.investgo.ui.activity.html.base;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.calsator.investgo.R;
import com.calsator.investgo.ui.activity.base.BaseActivity;
import com.calsator.investgo.ui.view.web.ProgressWebView;
import com.calsator.investgo.util.KeyboardUtil;

/**
 * Base of the in-app web pages: a title bar with a back button over a ProgressWebView. Scripts
 * run, and links and redirects open in this WebView until a subclass sets its own client.
 */
public abstract class BaseHtmlActivity extends BaseActivity {
    @BindView(R.id.web_view)
    protected ProgressWebView webView;
    @BindView(R.id.tv_title)
    protected TextView tvTitle;

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_html);
        unbinder = ButterKnife.bind(this);
        initImmersionBar();
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // Pages that use localStorage or sessionStorage need DOM storage, which is off by default.
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbind sets webView and tvTitle to null, so nothing may use them after destroy.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Works only after onCreate has bound tvTitle; called earlier, it would hit a null field.
     */
    protected void setPageTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * The back button first puts the keyboard away.
     */
    @OnClick(R.id.btnBack)
    public void click(View view) {
        KeyboardUtil.hideKeyboard(this);
    }

    /**
     * Then it leaves the page as the back key does, so a subclass's back handling runs too.
     */
    @OnClick(R.id.btnBack)
    public void onViewClicked() {
        onBackPressed();
    }
}
