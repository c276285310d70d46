/*
 * Binds BankCaseActivity's title TextView and web view by resource id. Clicks on the back image go
 * through a debouncing listener to the activity's onViewClicked. unbind undoes all of this and
 * throws IllegalStateException if it is called a second time.
 */
package com.calsator.investgo.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calsator.investgo.R;
import com.calsator.investgo.ui.view.web.LollipopFixedWebView;

public class BankCaseActivity_ViewBinding implements Unbinder {
  private BankCaseActivity target;

  private View backView;

  public BankCaseActivity_ViewBinding(final BankCaseActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails if the id is absent from the layout or the view has another type, so
    // the layout and the fields must stay in step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", LollipopFixedWebView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BankCaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.webView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
