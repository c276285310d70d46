/*
 * Binds ForgetPasswordActivity's title, four input fields and WebView. Clicks on the back,
 * send-code and submit views all go to one onViewClicked method, which tells them apart by view
 * id. Each listener is a DebouncingOnClickListener, so a repeat tap that arrives before the main
 * thread has handled the previous one is dropped. unbind nulls the six fields, removes the three
 * listeners, and throws if called a second time.
 */
package com.calsator.investgo.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calsator.investgo.R;
import com.calsator.investgo.ui.view.web.LollipopFixedWebView;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  private View sendCodeView;

  private View submitView;

  private View backView;

  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPhoneCode = Utils.findRequiredViewAsType(source, R.id.et_phone_code, "field 'etPhoneCode'", EditText.class);
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etNewPassword'", EditText.class);
    target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'etConfirmPassword'", EditText.class);
    // The layout must declare this view as a LollipopFixedWebView or a subclass, or the lookup
    // throws.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", LollipopFixedWebView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_code, "method 'onViewClicked'");
    sendCodeView = view;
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
  }

  @Override
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes every later unbind fail the check above.
    this.target = null;

    target.tvTitle = null;
    target.etPhone = null;
    target.etPhoneCode = null;
    target.etNewPassword = null;
    target.etConfirmPassword = null;
    target.webView = null;

    // The clickable views are kept in this object's own fields because the activity has no fields
    // for them. These are the only references through which their listeners can be removed.
    backView.setOnClickListener(null);
    backView = null;
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
