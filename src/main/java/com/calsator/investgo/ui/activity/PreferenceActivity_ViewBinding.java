/*
 * Connects PreferenceActivity's annotated fields to views in the given source by id, and routes
 * clicks on the back, country, reset and submit buttons to its onViewClicked. The constructor
 * fills the fields and attaches the listeners, and unbind undoes both. unbind may run only once,
 * because a second call throws IllegalStateException.
 */
package com.calsator.investgo.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.lujun.androidtagview.TagContainerLayout;

import com.calsator.investgo.R;

public class PreferenceActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which marks this binding as spent.
   */
  private PreferenceActivity target;

  /**
   * The button views are kept so that unbind can remove their listeners.
   */
  private View btnDynamicView;

  private View btnBackView;

  private View btnCountryView;

  private View btnSubmitView;

  public PreferenceActivity_ViewBinding(final PreferenceActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field when the id is missing or the view
    // has another type, instead of leaving a null field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_dynamic, "field 'btnDynamic' and method 'onViewClicked'");
    // btn_dynamic is both a field and a click source, so the same view is cast into the field and
    // also given a listener.
    target.btnDynamic = Utils.castView(view, R.id.btn_dynamic, "field 'btnDynamic'", TextView.class);
    btnDynamicView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tvCountry'", TextView.class);
    target.tagCountry = Utils.findRequiredViewAsType(source, R.id.tag_country, "field 'tagCountry'", TagContainerLayout.class);
    target.tagInfoType = Utils.findRequiredViewAsType(source, R.id.tag_info_type, "field 'tagInfoType'", TagContainerLayout.class);
    target.tagIndustry = Utils.findRequiredViewAsType(source, R.id.tag_industry, "field 'tagIndustry'", TagContainerLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_country, "method 'onViewClicked'");
    btnCountryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PreferenceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.btnDynamic = null;
    target.tvCountry = null;
    target.tagCountry = null;
    target.tagInfoType = null;
    target.tagIndustry = null;

    // Listeners are removed as well, so the views no longer reach the activity through them.
    btnDynamicView.setOnClickListener(null);
    btnDynamicView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnCountryView.setOnClickListener(null);
    btnCountryView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
