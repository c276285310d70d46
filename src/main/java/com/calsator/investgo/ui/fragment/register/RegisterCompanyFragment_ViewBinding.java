/*
 * Connects a RegisterCompanyFragment to its inflated layout. The constructor fills the fragment's
 * ten view fields by id and type, then gives five buttons a click listener that forwards to
 * onViewClicked. The button views are kept here so unbind can detach their listeners. unbind also
 * resets the fragment's fields to null and may run only once.
 */
package com.calsator.investgo.ui.fragment.register;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calsator.investgo.R;
import com.calsator.investgo.ui.view.web.LollipopFixedWebView;

public class RegisterCompanyFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the binding as cleared.
   */
  private RegisterCompanyFragment target;

  private View viewBtnRegister;

  private View viewBtnBack;

  private View viewBtnSendPhoneCode;

  private View viewBtnAgreement;

  private View viewBtnService;

  /**
   * Every lookup is required: a missing id or a view of the wrong type throws here, with the
   * quoted field name in the message. A layout change that drops or retypes one of these views
   * therefore fails when the view is created, not on later use.
   */
  public RegisterCompanyFragment_ViewBinding(final RegisterCompanyFragment target, View source) {
    this.target = target;

    View view;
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
    // All five buttons share onViewClicked, which receives the clicked view and switches on its
    // id. DebouncingOnClickListener drops extra clicks that arrive before the current one is
    // handled, so a rapid double tap on register counts as one click.
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'onViewClicked'");
    viewBtnRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send_phone_code, "method 'onViewClicked'");
    viewBtnSendPhoneCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_agreement, "method 'onViewClicked'");
    viewBtnAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // btn_service is wired here too, although onViewClicked has no case for it and ends in
    // default.
    view = Utils.findRequiredView(source, R.id.btn_service, "method 'onViewClicked'");
    viewBtnService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * After this runs, the fragment's view fields read null, so fragment code that reads them after
   * onDestroyView gets null.
   */
  @Override
  public void unbind() {
    // Copies target to a local so its fields can still be reset after this.target is nulled.
    RegisterCompanyFragment target = this.target;
    // A second unbind throws here instead of failing on the already-null view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Detaching the listeners stops clicks on the old views from reaching the unbound fragment.
    viewBtnRegister.setOnClickListener(null);
    viewBtnRegister = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewBtnSendPhoneCode.setOnClickListener(null);
    viewBtnSendPhoneCode = null;
    viewBtnAgreement.setOnClickListener(null);
    viewBtnAgreement = null;
    viewBtnService.setOnClickListener(null);
    viewBtnService = null;
  }
}
