package com.calsator.investgo.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.c.b;
import butterknife.c.c_2;

import co.lujun.androidtagview.TagContainerLayout;

import com.calsator.investgo.R;
import com.calsator.investgo.ui.view.ClearEditText;

/**
 * Connects the layout views and click handlers to SearchCourseActivity. unbind undoes all of it.
 */
public class SearchCourseActivity_ViewBinding implements Unbinder {
    private SearchCourseActivity target;

    /**
     * The clickable views are kept so unbind can remove their listeners.
     */
    private View viewBtnDel;
    private View viewBack;
    private View viewSearch;

    public SearchCourseActivity_ViewBinding(final SearchCourseActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = c_2.c(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.etSearch = c_2.c(source, R.id.et_search, "field 'etSearch'", ClearEditText.class);
        target.tagHot = c_2.c(source, R.id.tag_hot, "field 'tagHot'", TagContainerLayout.class);
        target.tagHistory = c_2.c(source, R.id.tag_history, "field 'tagHistory'", TagContainerLayout.class);
        // btnDel is looked up once and used both for the field and for the click handler.
        view = c_2.b(source, R.id.btn_del, "field 'btnDel' and method 'onViewClicked'");
        target.btnDel = c_2.a(view, R.id.btn_del, "field 'btnDel'", ImageView.class);
        viewBtnDel = view;
        view.setOnClickListener(new b() {
            @Override
            public void a(View p) {
                target.onViewClicked(p);
            }
        });
        view = c_2.b(source, R.id.iv_back, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new b() {
            @Override
            public void a(View p) {
                target.onViewClicked(p);
            }
        });
        view = c_2.b(source, R.id.iv_search, "method 'onViewClicked'");
        viewSearch = view;
        view.setOnClickListener(new b() {
            @Override
            public void a(View p) {
                target.onViewClicked(p);
            }
        });
    }

    /**
     * A second call throws, because target is cleared on the first call.
     */
    @Override
    public void unbind() {
        SearchCourseActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;
        target.etSearch = null;
        target.tagHot = null;
        target.tagHistory = null;
        target.btnDel = null;

        // Removing the listeners stops the views from keeping the activity reachable through
        // target.
        viewBtnDel.setOnClickListener(null);
        viewBtnDel = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewSearch.setOnClickListener(null);
        viewSearch = null;
    }
}
