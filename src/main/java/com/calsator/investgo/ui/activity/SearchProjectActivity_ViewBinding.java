/*
 * Links SearchProjectActivity's annotated view fields to views inside a given root and sends
 * clicks on seven views to its onViewClicked. The constructor looks up each view by id, fails if
 * one is missing or of the wrong type, and attaches debouncing click listeners for delete, back,
 * date, country, project type, industry and search. unbind sets the fields to null and detaches
 * those listeners, and it may be called only once.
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
import com.calsator.investgo.ui.view.SinglePopupView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SearchProjectActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also marks the bindings as already cleared.
     */
    private SearchProjectActivity target;

    /**
     * Click views are kept here so that unbind can remove their listeners later.
     */
    private View btnDelView;
    private View backView;
    private View dateView;
    private View countryView;
    private View projectTypeView;
    private View industryView;
    private View searchView;

    /**
     * Each required lookup throws when the id is missing from view or the type does not match, and
     * the description string names the field or method in that error.
     */
    public SearchProjectActivity_ViewBinding(final SearchProjectActivity target, View view) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.etKeyword = Utils.findRequiredViewAsType(view, R.id.etKeyword, "field 'etKeyword'", EditText.class);
        target.tvDate = Utils.findRequiredViewAsType(view, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvCountry = Utils.findRequiredViewAsType(view, R.id.tv_country, "field 'tvCountry'", TextView.class);
        target.tvProjectType = Utils.findRequiredViewAsType(view, R.id.tv_project_type, "field 'tvProjectType'", TextView.class);
        target.tvIndustry = Utils.findRequiredViewAsType(view, R.id.tv_industry, "field 'tvIndustry'", TextView.class);
        // btn_del is both a bound field and a click source, so it is found once, cast for the
        // field, kept for unbind and given a listener.
        View delView = Utils.findRequiredView(view, R.id.btn_del, "field 'btnDel' and method 'onViewClicked'");
        target.btnDel = Utils.castView(delView, R.id.btn_del, "field 'btnDel'", ImageView.class);
        btnDelView = delView;
        // DebouncingOnClickListener drops clicks that arrive in quick succession before passing
        // the view on to onViewClicked.
        delView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tagHistory = Utils.findRequiredViewAsType(view, R.id.tag_history, "field 'tagHistory'", TagContainerLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(view, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.viewEmpty = Utils.findRequiredView(view, R.id.view_empty, "field 'viewEmpty'");
        target.imgDate = Utils.findRequiredViewAsType(view, R.id.img_date, "field 'imgDate'", ImageView.class);
        target.imgCountry = Utils.findRequiredViewAsType(view, R.id.img_country, "field 'imgCountry'", ImageView.class);
        target.imgProjectType = Utils.findRequiredViewAsType(view, R.id.img_project_type, "field 'imgProjectType'", ImageView.class);
        target.imgIndustry = Utils.findRequiredViewAsType(view, R.id.img_industry, "field 'imgIndustry'", ImageView.class);
        target.datePopupView = Utils.findRequiredViewAsType(view, R.id.date_popup_view, "field 'datePopupView'", SinglePopupView.class);
        target.projectTypePopupView = Utils.findRequiredViewAsType(view, R.id.project_type_popup_view, "field 'projectTypePopupView'", SinglePopupView.class);
        target.industryPopupView = Utils.findRequiredViewAsType(view, R.id.industry_popup_view, "field 'industryPopupView'", MultiPopupView.class);
        // back, date, country, project type, industry and search are click sources only and have
        // no field in the activity.
        backView = Utils.findRequiredView(view, R.id.back, "method 'onViewClicked'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        dateView = Utils.findRequiredView(view, R.id.date, "method 'onViewClicked'");
        dateView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        countryView = Utils.findRequiredView(view, R.id.country, "method 'onViewClicked'");
        countryView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        projectTypeView = Utils.findRequiredView(view, R.id.project_type, "method 'onViewClicked'");
        projectTypeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        industryView = Utils.findRequiredView(view, R.id.industry, "method 'onViewClicked'");
        industryView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        searchView = Utils.findRequiredView(view, R.id.search, "method 'onViewClicked'");
        searchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SearchProjectActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments the activity's view fields are null, which its request callbacks
        // guard against by checking refreshLayout.
        target.tvTitle = null;
        target.etKeyword = null;
        target.tvDate = null;
        target.tvCountry = null;
        target.tvProjectType = null;
        target.tvIndustry = null;
        target.btnDel = null;
        target.tagHistory = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.viewEmpty = null;
        target.imgDate = null;
        target.imgCountry = null;
        target.imgProjectType = null;
        target.imgIndustry = null;
        target.datePopupView = null;
        target.projectTypePopupView = null;
        target.industryPopupView = null;

        // Removing the listeners means the views no longer hold a path back to the activity
        // through target.
        btnDelView.setOnClickListener(null);
        btnDelView = null;
        backView.setOnClickListener(null);
        backView = null;
        dateView.setOnClickListener(null);
        dateView = null;
        countryView.setOnClickListener(null);
        countryView = null;
        projectTypeView.setOnClickListener(null);
        projectTypeView = null;
        industryView.setOnClickListener(null);
        industryView = null;
        searchView.setOnClickListener(null);
        searchView = null;
    }
}
