/*
 * Connects OnlineCourseActivity's tab layout and pager fields to views under a root view, and
 * sends clicks on both the back and search views to onViewClicked. It keeps both clickable views
 * so that unbind can detach their listeners. The constructor runs once per binding. unbind clears
 * the fields and listeners, and a second call throws.
 */
package com.calsator.investgo.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calsator.investgo.R;
import com.calsator.investgo.ui.view.SetTouchScrollViewPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class OnlineCourseActivity_ViewBinding implements Unbinder {
    private OnlineCourseActivity target;
    private View backView;
    private View searchView;


    /**
     * Both fields are required lookups typed to the exact classes the activity declares, so a
     * missing id or a mismatched view type fails here instead of at first use.
     */
    public OnlineCourseActivity_ViewBinding(final OnlineCourseActivity target, View source) {
        this.target = target;

        View view;

        target.smartTabLayout = Utils.findRequiredViewAsType(source, R.id.smartTabLayout, "field 'smartTabLayout'", SmartTabLayout.class);
        target.tabViewPager = Utils.findRequiredViewAsType(source, R.id.tabViewPager, "field 'tabViewPager'", SetTouchScrollViewPager.class);
        view = Utils.findRequiredView(source, R.id.ic_back, "method 'onViewClicked'");
        backView = view;
        // Both clickable views share the one handler, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.search_view, "method 'onViewClicked'");
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        OnlineCourseActivity target = this.target;
        // The target is nulled first, so any later unbind call hits the exception above.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smartTabLayout = null;
        target.tabViewPager = null;

        // Clearing both listeners stops the views from holding the activity through them.
        backView.setOnClickListener(null);
        backView = null;
        searchView.setOnClickListener(null);
        searchView = null;

    }
}
