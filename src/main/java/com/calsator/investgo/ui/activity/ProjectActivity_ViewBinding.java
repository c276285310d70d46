/*
 * Binds ProjectActivity's fields to views in the source by id and routes clicks on the login and
 * back buttons to its onViewClicked. The constructor does every lookup up front. unbind nulls the
 * fields and removes both listeners, and it may run only once.
 */
package com.calsator.investgo.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calsator.investgo.R;
import com.calsator.investgo.ui.view.web.LollipopFixedWebView;

public class ProjectActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, so a second unbind finds null and throws.
   */
  private ProjectActivity target;

  private View btnLoginView;

  private View btnBackView;

  public ProjectActivity_ViewBinding(final ProjectActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws, naming the field, when the id is absent or the view has another
    // type, so a layout mismatch shows up at bind time.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tvCountry'", TextView.class);
    target.tvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tvIndustry'", TextView.class);
    target.tvProjectType = Utils.findRequiredViewAsType(source, R.id.tv_project_type, "field 'tvProjectType'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", LollipopFixedWebView.class);
    target.tvAdvantage = Utils.findRequiredViewAsType(source, R.id.tv_advantage, "field 'tvAdvantage'", TextView.class);
    target.tvCondition = Utils.findRequiredViewAsType(source, R.id.tv_condition, "field 'tvCondition'", TextView.class);
    target.tvLink = Utils.findRequiredViewAsType(source, R.id.tv_link, "field 'tvLink'", TextView.class);
    target.llLink = Utils.findRequiredViewAsType(source, R.id.ll_link, "field 'llLink'", LinearLayout.class);
    // btn_login is both a field and a click source, so the found view is cast into btnLogin and
    // also kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", TextView.class);
    btnLoginView = view;
    // Debounced listener: rapid repeat taps are dropped before onViewClicked runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ProjectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared so the activity no longer points at the views after unbinding.
    target.tvTitle = null;
    target.tvName = null;
    target.tvDate = null;
    target.tvCountry = null;
    target.tvIndustry = null;
    target.tvProjectType = null;
    target.tvMoney = null;
    target.webView = null;
    target.tvAdvantage = null;
    target.tvCondition = null;
    target.tvLink = null;
    target.llLink = null;
    target.btnLogin = null;

    // Listeners are detached as well, which drops the views' reference back to the activity
    // through target.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
