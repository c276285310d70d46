/*
 * Connects a RegisterOrganizationFragment to its inflated layout. The constructor looks up eleven
 * input and display views by id and writes them into the fragment's fields. It then attaches click
 * listeners to six buttons, all forwarding to the fragment's single onViewClicked handler. The
 * button views are kept in this object's own fields so that unbind can later detach their
 * listeners and null every reference, which ties the fragment's view fields to one bind/unbind
 * cycle.
 */
package com.calsator.investgo.ui.fragment.register;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calsator.investgo.R;
import com.calsator.investgo.ui.view.web.LollipopFixedWebView;

public class RegisterOrganizationFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; a null value is how unbind detects that it
   * is being called a second time.
   */
  private RegisterOrganizationFragment target;

  /**
   * Clickable views are held here, not in the fragment, because the fragment only needs the click
   * callback while unbind needs the view itself to remove that listener.
   */
  private View viewSubmit;

  private View viewBack;

  private View viewSendCode;

  private View viewAgreementLink;

  private View viewBtnOrganization;

  private View viewBtnService;

  /**
   * source is the root of the fragment's inflated layout. Each required lookup throws if its id is
   * absent or the view has another type, so a layout missing any of these ids fails at bind time
   * rather than at first use. The quoted string only labels that error.
   */
  public RegisterOrganizationFragment_ViewBinding(final RegisterOrganizationFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvOrganization = Utils.findRequiredViewAsType(source, R.id.tv_organization, "field 'tvOrganization'", TextView.class);
    target.etSocialCreditCode = Utils.findRequiredViewAsType(source, R.id.et_social_credit_code, "field 'etSocialCreditCode'", EditText.class);
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", EditText.class);
    target.etContact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'etContact'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPhoneCode = Utils.findRequiredViewAsType(source, R.id.et_phone_code, "field 'etPhoneCode'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'etConfirmPassword'", EditText.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", LollipopFixedWebView.class);
    // The submit slot is filled from btn_register, and the fragment's handler tells buttons apart
    // by view.getId(), so it must switch on this id, not on the field name.
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'onViewClicked'");
    viewSubmit = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the earlier one has been
    // handled, so a quick double tap on submit reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send_phone_code, "method 'onViewClicked'");
    viewSendCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_agreement, "method 'onViewClicked'");
    viewAgreementLink = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_organization, "method 'onViewClicked'");
    viewBtnOrganization = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_service, "method 'onViewClicked'");
    viewBtnService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterOrganizationFragment target = this.target;
    // Guards against a second unbind, which would otherwise dereference fields already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are touched, so the binding counts as spent even if a later step
    // fails.
    this.target = null;

    target.tvOrganization = null;
    target.etSocialCreditCode = null;
    target.etCompanyName = null;
    target.etContact = null;
    target.etPhone = null;
    target.etPhoneCode = null;
    target.etEmail = null;
    target.etPassword = null;
    target.etConfirmPassword = null;
    target.checkBox = null;
    target.webView = null;

    // Removing each listener drops the anonymous class's captured reference to the fragment, which
    // would otherwise stay reachable from the view hierarchy.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSendCode.setOnClickListener(null);
    viewSendCode = null;
    viewAgreementLink.setOnClickListener(null);
    viewAgreementLink = null;
    viewBtnOrganization.setOnClickListener(null);
    viewBtnOrganization = null;
    viewBtnService.setOnClickListener(null);
    viewBtnService = null;
  }
}
