/*
 * Base activity that sets up per-screen behaviour for the whole activity lifetime. It registers
 * itself on the default EventBus in onCreate and unregisters in onDestroy, and it applies the
 * saved language on every creation. A LanguageChangeEvent makes it recreate, which runs onCreate
 * again and so re-applies the language. An orientation change toggles the navigation bar, and
 * pausing hides the soft keyboard.
 */
package com.calsator.investgo.ui.activity.base.swipe;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import com.calsator.investgo.event.LanguageChangeEvent;
import com.calsator.investgo.util.KeyboardUtil;
import com.calsator.investgo.util.LanguageUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Activity基类，在这里统一做的处理！
 *
 */

public abstract class BaseSwipeBackActivity extends RxSwipeBackActivity {
    /**
     * 语言改变时是否需要重建
     */
    private boolean recreateOnLanguageChange = true;

    /**
     * 隐藏虚拟按键
     */
    protected void hideSystemUi() {
        // Between HONEYCOMB (exclusive) and KITKAT only the hide-navigation flag exists, because
        // the immersive and layout flags arrived with KITKAT. At HONEYCOMB or below nothing
        // changes.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) { // lower api
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // IMMERSIVE keeps the bar hidden until the user swipes from the edge. The layout flags
            // lay the content out as if the bar were already hidden, so showing or hiding it does
            // not resize the content.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE);
        }
    }

    /**
     * 显示虚拟按键
     */
    protected void showSystemUi() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) { // lower api
            // View.VISIBLE is 0, so this clears every system UI flag and brings the bar back.
            getWindow().getDecorView().setSystemUiVisibility(View.VISIBLE);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Leaving out HIDE_NAVIGATION shows the bar, while the same layout flags as
            // hideSystemUi keep the content from jumping.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_IMMERSIVE);
        }
    }


    /**
     * MAIN delivery is needed because recreate() must run on the UI thread. While the flag is
     * true, every registered instance recreates on each LanguageChangeEvent post.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void languageChangeListener(LanguageChangeEvent event) {
        // The flag is private, starts true and is never reassigned in this class, so every
        // instance recreates.
        if (this.recreateOnLanguageChange) {
            recreate();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int orientation = newConfig.orientation;
        // 检测屏幕的方向：纵向或横向
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            hideSystemUi();
        } else {
            showSystemUi();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each register must be matched by the unregister in onDestroy, or the bus keeps
        // delivering to, and holding, a destroyed activity.
        EventBus.getDefault().register(this);

        // Runs on every creation, including the one triggered by recreate(), which is how a new
        // language reaches a screen that is already open.
        LanguageUtil.applyLanguage(this, LanguageUtil.getLanguage(this));
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return super.onCreateView(name, context, attrs);
    }

    @Override
    protected void onDestroy() {
        // Unregistering first stops events from reaching the activity while it is being torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Any String posted to the default bus reaches this empty method and is dropped.
     */
    @Subscribe
    public void Notify(String msg) {
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard each time the activity leaves the foreground, so it is not left open
        // over the next screen.
        KeyboardUtil.hideKeyboard(this);
    }
}
