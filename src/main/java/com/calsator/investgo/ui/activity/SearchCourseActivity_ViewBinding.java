/*
 * Links SearchCourseActivity's annotated fields to the views in its layout and routes clicks on
 * the delete, back, and search views to the activity's onViewClicked. The constructor looks up
 * every view, and unbind sets the fields to null and removes the click listeners. Unbind can run
 * only once.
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

public class SearchCourseActivity_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind. A null target means the bindings are already cleared.
     */
    private SearchCourseActivity target;

    /**
     * The clickable views are kept here so that unbind can remove their listeners, including views
     * with no field in the activity.
     */
    private View viewBtnDel;
    private View viewBack;
    private View viewSearch;

    public SearchCourseActivity_ViewBinding(final SearchCourseActivity target, View source) {
        this.target = target;

        View view;
        // Every lookup is required, so a layout missing any of these ids makes the binding fail
        // right away and not later with a null field.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditText.class);
        target.tagHot = Utils.findRequiredViewAsType(source, R.id.tag_hot, "field 'tagHot'", TagContainerLayout.class);
        target.tagHistory = Utils.findRequiredViewAsType(source, R.id.tag_history, "field 'tagHistory'", TagContainerLayout.class);
        // btn_del is both a field and a click target, so one lookup serves both uses.
        view = Utils.findRequiredView(source, R.id.btn_del, "field 'btnDel' and method 'onViewClicked'");
        target.btnDel = Utils.castView(view, R.id.btn_del, "field 'btnDel'", ImageView.class);
        viewBtnDel = view;
        // ButterKnife's debouncing listener ignores rapid repeat taps before forwarding to
        // onViewClicked, which limits repeated submits or deletes.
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
        SearchCourseActivity target = this.target;
        // A second unbind throws and does not silently do nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;
        target.etSearch = null;
        target.tagHot = null;
        target.tagHistory = null;
        target.btnDel = null;

        // Removing the listeners lets the views stop pointing back at the activity through the
        // anonymous listeners.
        viewBtnDel.setOnClickListener(null);
        viewBtnDel = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewSearch.setOnClickListener(null);
        viewSearch = null;
    }
}
