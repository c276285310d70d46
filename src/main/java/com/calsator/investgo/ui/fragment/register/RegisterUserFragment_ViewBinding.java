/*
 * Connects a RegisterUserFragment to its inflated layout. The constructor writes eight views found
 * by id into the fragment's fields and attaches debounced click listeners to five views, each
 * forwarding to onViewClicked, which branches on the clicked id. The clickable views stay in this
 * object so unbind can remove their listeners and clear every field. unbind is meant to run once,
 * after which the fragment's view fields are null.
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

public class RegisterUserFragment_ViewBinding implements Unbinder {
  /**
   * A null value marks that unbind has already run.
   */
  private RegisterUserFragment target;

  /**
   * Kept only so unbind can remove this view's listener later.
   */
  private View viewSubmit;

  private View viewBack;

  private View viewSendCode;

  private View viewAgreementLink;

  private View viewLogin;

  /**
   * Each required lookup throws if the id is missing or the view has another type, so every id
   * listed here must exist in the fragment's layout. The quoted text only names the member in that
   * error.
   */
  public RegisterUserFragment_ViewBinding(final RegisterUserFragment target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPhoneCode = Utils.findRequiredViewAsType(source, R.id.et_phone_code, "field 'etPhoneCode'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'etConfirmPassword'", EditText.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", LollipopFixedWebView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back control is the iv_back view; its click reaches the same handler as submit and is
    // told apart only by its id.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send_code, "method 'onViewClicked'");
    viewSendCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_agreement_link, "method 'onViewClicked'");
    viewAgreementLink = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_login and btn_agreement_link are bound even though the fragment's switch has no case for
    // them, so their clicks are accepted and then ignored there.
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterUserFragment target = this.target;
    // A second call throws. RegisterUserFragment.onDestroyView reaches this method through its
    // stored unbinder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etEmail = null;
    target.etPhone = null;
    target.etPhoneCode = null;
    target.etPassword = null;
    target.etConfirmPassword = null;
    target.checkBox = null;
    target.webView = null;

    // Removing each listener releases the fragment reference that the anonymous listener captured.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSendCode.setOnClickListener(null);
    viewSendCode = null;
    viewAgreementLink.setOnClickListener(null);
    viewAgreementLink = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
  }
}
