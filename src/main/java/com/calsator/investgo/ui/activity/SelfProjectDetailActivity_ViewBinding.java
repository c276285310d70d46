/*
 * Fills the detail screen's view fields from source and connects btnEdit and btnBack to
 * onViewClicked, and unbind reverses both. Each lookup fails at once if the view is missing or has
 * another type, so the layout must contain every id used here.
 */
package com.calsator.investgo.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calsator.investgo.R;
import com.calsator.investgo.ui.view.web.LollipopFixedWebView;

/**
 * Binds SelfProjectDetailActivity's detail views and its back and edit clicks.
 */
public class SelfProjectDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null target marks the bindings as already cleared.
   */
  private SelfProjectDetailActivity target;

  /**
   * Held so that unbind can detach the listeners from exactly these views.
   */
  private View btnEditView;
  private View btnBackView;

  public SelfProjectDetailActivity_ViewBinding(final SelfProjectDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvRefuseReason = Utils.findRequiredViewAsType(source, R.id.tvRefuseReason, "field 'tvRefuseReason'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tvCountry, "field 'tvCountry'", TextView.class);
    target.tvIndustry = Utils.findRequiredViewAsType(source, R.id.tvIndustry, "field 'tvIndustry'", TextView.class);
    target.tvProjectType = Utils.findRequiredViewAsType(source, R.id.tvProjectType, "field 'tvProjectType'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.tvContactName = Utils.findRequiredViewAsType(source, R.id.tvContactName, "field 'tvContactName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'tvEmail'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", LollipopFixedWebView.class);
    // One lookup gives the View used for both the btnEdit field and its listener.
    view = Utils.findRequiredView(source, R.id.btnEdit, "field 'btnEdit' and method 'onViewClicked'");
    target.btnEdit = Utils.castView(view, R.id.btnEdit, "field 'btnEdit'", TextView.class);
    btnEditView = view;
    // After any bound click, other clicks are ignored until the main thread's queue runs again, so
    // a quick double tap opens the editor only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The activity has no field for btnBack, so it gets a listener only.
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onViewClicked'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelfProjectDetailActivity target = this.target;
    // Unbinding twice throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null and must not be used.
    target.tvTitle = null;
    target.tvName = null;
    target.tvStatus = null;
    target.tvRefuseReason = null;
    target.tvDate = null;
    target.tvCountry = null;
    target.tvIndustry = null;
    target.tvProjectType = null;
    target.tvMoney = null;
    target.tvContactName = null;
    target.tvPhone = null;
    target.tvEmail = null;
    target.webView = null;
    target.btnEdit = null;

    // Detaching the listeners drops the references the anonymous listeners hold to the activity.
    btnEditView.setOnClickListener(null);
    btnEditView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
