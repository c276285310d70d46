/*
 * Connects SearchPersonActivity to its layout. The constructor looks up each required view in
 * source, stores it in the activity's fields, and sends clicks on five views to onViewClicked.
 * unbind reverses this by nulling those fields and detaching the listeners, and it can succeed
 * only once.
 */
package com.calsator.investgo.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.lujun.androidtagview.TagContainerLayout;

import com.calsator.investgo.R;
import com.calsator.investgo.ui.view.MultiPopupView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SearchPersonActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets it to null, which is how a second unbind call is detected.
     */
    private SearchPersonActivity target;

    /**
     * Views that hold click listeners, kept so unbind can detach them; btnDel is both an activity
     * field and one of these.
     */
    private View btnDelView;
    private View backView;
    private View searchView;
    private View industryView;
    private View filedView;

    public SearchPersonActivity_ViewBinding(final SearchPersonActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView and findRequiredViewAsType throw IllegalStateException naming the field
        // or method if the id is missing from source. The typed variant also fails when the view
        // is not of the given class.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.etKeyword = Utils.findRequiredViewAsType(source, R.id.etKeyword, "field 'etKeyword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btnDel, "field 'btnDel' and method 'onViewClicked'");
        target.btnDel = Utils.castView(view, R.id.btnDel, "field 'btnDel'", ImageView.class);
        btnDelView = view;
        // DebouncingOnClickListener ignores repeat clicks until its re-enable step, posted to the
        // main thread, has run, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tagHistory = Utils.findRequiredViewAsType(source, R.id.tagHistory, "field 'tagHistory'", TagContainerLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.viewEmpty = Utils.findRequiredView(source, R.id.viewEmpty, "field 'viewEmpty'");
        target.tvIndustry = Utils.findRequiredViewAsType(source, R.id.tvIndustry, "field 'tvIndustry'", TextView.class);
        target.imgIndustry = Utils.findRequiredViewAsType(source, R.id.imgIndustry, "field 'imgIndustry'", ImageView.class);
        target.tvFiled = Utils.findRequiredViewAsType(source, R.id.tvFiled, "field 'tvFiled'", TextView.class);
        target.imgFiled = Utils.findRequiredViewAsType(source, R.id.imgFiled, "field 'imgFiled'", ImageView.class);
        target.industryPopupView = Utils.findRequiredViewAsType(source, R.id.industryPopupView, "field 'industryPopupView'", MultiPopupView.class);
        target.filedPopupView = Utils.findRequiredViewAsType(source, R.id.filedPopupView, "field 'filedPopupView'", MultiPopupView.class);
        // back, industry, filed and search are not fields of the activity; only their click
        // routing is set up here.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.industry, "method 'onViewClicked'");
        industryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.filed, "method 'onViewClicked'");
        filedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.search, "method 'onViewClicked'");
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Throws if the bindings are already cleared. Otherwise it nulls the activity's view fields
     * first, then detaches and drops each stored listener view.
     */
    @Override
    public void unbind() {
        SearchPersonActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.etKeyword = null;
        target.btnDel = null;
        target.tagHistory = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.viewEmpty = null;
        target.tvIndustry = null;
        target.imgIndustry = null;
        target.tvFiled = null;
        target.imgFiled = null;
        target.industryPopupView = null;
        target.filedPopupView = null;

        // Removing the listeners stops these views from calling back into the activity after
        // unbinding.
        btnDelView.setOnClickListener(null);
        btnDelView = null;
        backView.setOnClickListener(null);
        backView = null;
        industryView.setOnClickListener(null);
        industryView = null;
        filedView.setOnClickListener(null);
        filedView = null;
        searchView.setOnClickListener(null);
        searchView = null;
    }
}
