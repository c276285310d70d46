/*
 * Connects NewsListActivity's annotated fields to views found under a root view, and routes
 * back-button clicks to onViewClicked. The constructor assigns tvTitle, recyclerView,
 * refreshLayout and viewEmpty and keeps the back view. unbind reverses all of it exactly once and
 * throws if called again.
 */
package com.calsator.investgo.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calsator.investgo.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class NewsListActivity_ViewBinding implements Unbinder {
    private NewsListActivity target;

    private View backView;

    /**
     * Each required-view lookup fails if the id is missing or has the wrong type, so the layout
     * must contain all five ids.
     */
    public NewsListActivity_ViewBinding(final NewsListActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvContent, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.viewEmpty = Utils.findRequiredView(source, R.id.view_empty, "field 'viewEmpty'");
        view = Utils.findRequiredView(source, R.id.ic_back, "method 'onViewClicked'");
        backView = view;
        // The debouncing listener drops rapid repeat taps before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        NewsListActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.viewEmpty = null;

        // Removing the listener drops the reference to the activity held through the listener.
        backView.setOnClickListener(null);
        backView = null;
    }
}
