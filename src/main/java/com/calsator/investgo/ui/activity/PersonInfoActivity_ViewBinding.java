/*
 * Binds PersonInfoActivity's views and click handlers for ButterKnife. The constructor looks up
 * each view by id in source, assigns it to the activity's matching field, and gives the back,
 * submit and region views a debouncing listener that calls onViewClicked. unbind reverses both
 * steps and may run only once.
 */
package com.calsator.investgo.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calsator.investgo.R;

public class PersonInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as cleared.
   */
  private PersonInfoActivity target;

  /**
   * The clickable views are kept so unbind can detach their listeners after the activity's fields
   * are cleared.
   */
  private View backView;

  private View submitView;

  private View headquarterView;

  public PersonInfoActivity_ViewBinding(final PersonInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is missing from source or the
    // view has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAccountTitle = Utils.findRequiredViewAsType(source, R.id.tv_account_title, "field 'tvAccountTitle'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.llCompanyName = Utils.findRequiredViewAsType(source, R.id.ll_company_name, "field 'llCompanyName'", LinearLayout.class);
    target.tvProvince = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tvProvince'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvZone = Utils.findRequiredViewAsType(source, R.id.tv_zone, "field 'tvZone'", TextView.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.llOrganizationType = Utils.findRequiredViewAsType(source, R.id.ll_organization_type, "field 'llOrganizationType'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.etContact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'etContact'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.etCompanyAddress = Utils.findRequiredViewAsType(source, R.id.et_company_address, "field 'etCompanyAddress'", EditText.class);
    target.llCompanyAddress = Utils.findRequiredViewAsType(source, R.id.ll_company_address, "field 'llCompanyAddress'", LinearLayout.class);
    target.etCompanyDesc = Utils.findRequiredViewAsType(source, R.id.et_company_desc, "field 'etCompanyDesc'", EditText.class);
    target.llCompanyDesc = Utils.findRequiredViewAsType(source, R.id.ll_company_desc, "field 'llCompanyDesc'", LinearLayout.class);
    // These fields are plain View, so no cast is needed and findRequiredView is enough.
    target.viewCompanyName = Utils.findRequiredView(source, R.id.view_company_name, "field 'viewCompanyName'");
    target.viewOrganizationType = Utils.findRequiredView(source, R.id.view_organization_type, "field 'viewOrganizationType'");
    target.viewEmail = Utils.findRequiredView(source, R.id.view_email, "field 'viewEmail'");
    target.viewCompanyAddress = Utils.findRequiredView(source, R.id.view_company_address, "field 'viewCompanyAddress'");
    // The description names the method, so a missing id reports which click binding failed.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap on submit does not
    // start two saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_headquarter, "method 'onViewClicked'");
    headquarterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PersonInfoActivity target = this.target;
    // A second unbind throws instead of clearing twice; the activity calls it once, from
    // onDestroy.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields so the guard above trips on any later call.
    this.target = null;

    target.tvTitle = null;
    target.tvAccountTitle = null;
    target.tvAccount = null;
    target.tvCompanyName = null;
    target.llCompanyName = null;
    target.tvProvince = null;
    target.tvCity = null;
    target.tvZone = null;
    target.etAddress = null;
    target.llOrganizationType = null;
    target.recyclerView = null;
    target.etContact = null;
    target.etPhone = null;
    target.etEmail = null;
    target.etCompanyAddress = null;
    target.llCompanyAddress = null;
    target.etCompanyDesc = null;
    target.llCompanyDesc = null;
    target.viewCompanyName = null;
    target.viewOrganizationType = null;
    target.viewEmail = null;
    target.viewCompanyAddress = null;

    // Removing the listeners stops these views from keeping references back to the activity.
    backView.setOnClickListener(null);
    backView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    headquarterView.setOnClickListener(null);
    headquarterView = null;
  }
}
