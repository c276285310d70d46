/*
 * Base for the app's activities, adding a loading dialog driven through LoadingHandler, status-bar
 * setup with ImmersionBar, EventBus registration for the activity's lifetime, language application
 * on create with recreation on a language-change event, and keyboard hiding on pause.
 */
package com.calsator.investgo.ui.activity.base;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.calsator.investgo.R;
import com.calsator.investgo.event.LanguageChangeEvent;
import com.calsator.investgo.net.loding.CancelCallback;
import com.calsator.investgo.net.loding.LoadingHandler;
import com.calsator.investgo.util.LanguageUtil;
import com.calsator.investgo.util.KeyboardUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Activity基础类
 */
public abstract class BaseActivity extends RxAppCompatActivity {
    /**
     * Created by createLoadingDialog and nulled by hideLoading, so showLoading does nothing until
     * createLoadingDialog has run again after each hide.
     */
    private LoadingHandler loadingHandler;
    /**
     * No code in this class changes it, so every language-change event recreates the activity.
     */
    private boolean recreateOnLanguageChange = true;

    /**
     * 隐藏耗时加载对话框
     */
    public void hideLoading() {
        if (this.loadingHandler != null) {
            // Message 2 hides the dialog; nulling the handler afterwards makes a repeated hide do
            // nothing.
            this.loadingHandler.obtainMessage(2).sendToTarget();
            this.loadingHandler = null;
        }
    }

    /**
     * 创建等待网络请求返回对话框
     */
    public void createLoadingDialog() {
        this.loadingHandler = new LoadingHandler(this,
                new CancelCallback() {
                    @Override
                    public void onCancel() {
                    }
                }, true);
    }

    /**
     * 初始化状态栏
     */
    public void initImmersionBar() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.fitsSystemWindows(true);
        immersionBar.statusBarColor(R.color.colorTopBar);
        immersionBar.statusBarDarkFont(true, 1f);
        immersionBar.init();
    }

    public void initImmersionBarDark() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.init();
    }

    /**
     * 显示耗时加载对话框
     */
    public void showLoading() {
        if (this.loadingHandler != null) {
            this.loadingHandler.obtainMessage(1).sendToTarget();
        }
    }

    // 接收字符串事件，默认不处理
    @Subscribe
    public void Notify(String msg) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void languageChangeListener(LanguageChangeEvent event) {
        if (recreateOnLanguageChange) {
            // recreate rebuilds the activity, so onCreate applies the stored language again.
            recreate();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus rejects registering an object with no @Subscribe method, and Notify and
        // languageChangeListener supply them; this pairs with unregister in onDestroy, which runs
        // before super so no event arrives during teardown.
        EventBus.getDefault().register(this);
        LanguageUtil.applyLanguage(this, LanguageUtil.getLanguage(this));
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return super.onCreateView(name, context, attrs);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        KeyboardUtil.hideKeyboard(this);
    }
}
