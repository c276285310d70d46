/*
 * Connects SearchNewsActivity's fields to its layout views and forwards clicks on the delete,
 * back, and search views to onViewClicked. Unbind reverses this once, setting the fields to null
 * and detaching the listeners, and throws if called again.
 */
package com.calsator.investgo.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.lujun.androidtagview.TagContainerLayout;

import com.calsator.investgo.R;
import com.calsator.investgo.ui.view.ClearEditText;

public class SearchNewsActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind and checked there, so a second unbind is detected.
     */
    private SearchNewsActivity target;

    /**
     * Kept so that unbind can detach listeners from every clicked view, including back and search,
     * which have no activity field.
     */
    private View viewBtnDel;
    private View viewBack;
    private View viewSearch;

    public SearchNewsActivity_ViewBinding(final SearchNewsActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups fail at bind time if an id is missing from the layout.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditText.class);
        target.tagHistory = Utils.findRequiredViewAsType(source, R.id.tag_history, "field 'tagHistory'", TagContainerLayout.class);
        // One lookup of btn_del gives both the btnDel field and its click listener.
        view = Utils.findRequiredView(source, R.id.btn_del, "field 'btnDel' and method 'onViewClicked'");
        target.btnDel = Utils.castView(view, R.id.btn_del, "field 'btnDel'", ImageView.class);
        viewBtnDel = view;
        // The debouncing listener drops rapid repeat taps before calling onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onViewClicked(p);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onViewClicked(p);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
        viewSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onViewClicked(p);
            }
        });
    }

    @Override
    public void unbind() {
        SearchNewsActivity target = this.target;
        // Throws on a repeated unbind.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;
        target.etSearch = null;
        target.tagHistory = null;
        target.btnDel = null;

        // Detaching the listeners stops the views from holding the activity through the anonymous
        // classes.
        viewBtnDel.setOnClickListener(null);
        viewBtnDel = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewSearch.setOnClickListener(null);
        viewSearch = null;
    }
}
