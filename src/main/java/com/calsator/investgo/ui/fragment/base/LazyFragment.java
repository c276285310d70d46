package com.calsator.investgo.ui.fragment.base;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.calsator.investgo.util.LanguageUtil;
import com.calsator.investgo.event.LanguageChangeEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base fragment with lazy loading, event bus registration and status bar helpers.
 */
public class LazyFragment extends RxLifecycleFragment {

    /**
     * True until the fragment has been shown for the first time.
     */
    protected boolean firstLoad = true;

    protected boolean shown;

    protected Context hostContext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy. EventBus throws if the same instance is
        // registered twice.
        EventBus.getDefault().register(this);
        FragmentActivity activity = getActivity();
        // hostContext is null when there is no activity, and the language is not applied then.
        hostContext = activity;
        if (activity != null) {
            LanguageUtil.applyLanguage(activity, LanguageUtil.getLanguage(getContext()));
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(String message) {

    }

    /**
     * Any LanguageChangeEvent recreates the host activity. It is delivered on the main thread
     * because recreate must run there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void languageChangeListener(LanguageChangeEvent event) {
        getActivity().recreate();
    }

    /**
     * Called once, the first time the fragment becomes visible.
     */
    protected void lazyLoad() {

    }

    /**
     * Called whenever the fragment is shown or hidden.
     */
    protected void onUserVisibilityChanged(boolean visible) {

    }

    @Override
    public void onPause() {
        super.onPause();
        updateVisibility(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        updateVisibility(true);
    }

    private void updateVisibility(boolean visible) {
        // Without a view nothing is reported, and firstLoad stays true for a later show.
        if (getView() == null) return;
        // lazyLoad runs before the first onUserVisibilityChanged(true). firstLoad is cleared
        // afterwards, so a lazyLoad that throws runs again on the next show.
        if (firstLoad && visible) {
            lazyLoad();
            firstLoad = false;
        }

        if (visible) {
            onUserVisibilityChanged(true);
            shown = true;
        } else {
            // A hide is reported only after a show, so repeated false calls report it once. Every
            // show is reported.
            if (shown) {
                shown = false;
                onUserVisibilityChanged(false);
            }
        }
    }

    public void setStatusBarColor(int color) {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(color)
                .init();
    }

    public void resetStatusBar() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .init();
    }
}
