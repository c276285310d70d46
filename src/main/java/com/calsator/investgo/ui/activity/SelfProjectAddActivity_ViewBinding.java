/*
 * Wires the add-project screen's views into the activity's fields and its clicks into
 * onViewClicked, then undoes all of it in unbind. The constructor looks each view up in source and
 * fails at once if one is missing or has another type. Call unbind only once; afterwards the
 * activity's view fields are null.
 */
package com.calsator.investgo.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calsator.investgo.R;
import com.calsator.investgo.ui.view.web.LollipopFixedWebView;

/**
 * Binds SelfProjectAddActivity's form fields and its four click targets (back, date, country,
 * submit). All clicks go to onViewClicked.
 */
public class SelfProjectAddActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and a null value here is how a second unbind is caught.
   */
  private SelfProjectAddActivity target;

  /**
   * The four clickable views are kept so that unbind can remove their listeners.
   */
  private View tvDateView;
  private View tvCountryView;
  private View btnAddView;
  private View btnBackView;

  public SelfProjectAddActivity_ViewBinding(final SelfProjectAddActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", LollipopFixedWebView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    // Looked up once as a plain View, so the same object both fills tvDate and receives the
    // listener.
    view = Utils.findRequiredView(source, R.id.tvDate, "field 'tvDate' and method 'onViewClicked'");
    target.tvDate = Utils.castView(view, R.id.tvDate, "field 'tvDate'", TextView.class);
    tvDateView = view;
    // ButterKnife's debouncing listener shares one enabled flag across all instances. After any
    // bound click, further clicks on any view are dropped until the main thread next runs its
    // queue.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The captured target is the activity, so this listener keeps the activity reachable until
        // unbind removes it.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCountry, "field 'tvCountry' and method 'onViewClicked'");
    target.tvCountry = Utils.castView(view, R.id.tvCountry, "field 'tvCountry'", TextView.class);
    tvCountryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These lists are only looked up here; filling them is left to the activity.
    target.industryRecyclerView = Utils.findRequiredViewAsType(source, R.id.industryRecyclerView, "field 'industryRecyclerView'", RecyclerView.class);
    target.typeRecyclerView = Utils.findRequiredViewAsType(source, R.id.typeRecyclerView, "field 'typeRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnAdd, "field 'btnAdd' and method 'onViewClicked'");
    target.btnAdd = Utils.castView(view, R.id.btnAdd, "field 'btnAdd'", TextView.class);
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.etMoney, "field 'etMoney'", EditText.class);
    target.etContactName = Utils.findRequiredViewAsType(source, R.id.etContactName, "field 'etContactName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.etDesc, "field 'etDesc'", EditText.class);
    target.tvDescTip = Utils.findRequiredViewAsType(source, R.id.tvDescTip, "field 'tvDescTip'", TextView.class);
    // The activity has no field for btnBack, so only the listener is bound.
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
    SelfProjectAddActivity target = this.target;
    // A second unbind throws IllegalStateException instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field is set to null, so the activity must not touch these fields after
    // unbinding.
    target.tvTitle = null;
    target.webView = null;
    target.etName = null;
    target.tvDate = null;
    target.tvCountry = null;
    target.industryRecyclerView = null;
    target.typeRecyclerView = null;
    target.btnAdd = null;
    target.etMoney = null;
    target.etContactName = null;
    target.etPhone = null;
    target.etEmail = null;
    target.etDesc = null;
    target.tvDescTip = null;

    // Removing the listeners breaks each view's reference back to the activity through its
    // anonymous listener.
    tvDateView.setOnClickListener(null);
    tvDateView = null;
    tvCountryView.setOnClickListener(null);
    tvCountryView = null;
    btnAddView.setOnClickListener(null);
    btnAddView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
