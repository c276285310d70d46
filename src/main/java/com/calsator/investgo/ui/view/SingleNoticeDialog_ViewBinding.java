/*
 * Binds SingleNoticeDialog's three TextView fields and wires the button to the abstract onClick,
 * so taps reach whichever subclass implementation the target has. The button view is kept for
 * unbind, which clears the fields and the listener and throws on a second call.
 */
package com.calsator.investgo.ui.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calsator.investgo.R;

public class SingleNoticeDialog_ViewBinding implements Unbinder {
  private SingleNoticeDialog target;

  private View rightView;

  public SingleNoticeDialog_ViewBinding(SingleNoticeDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    // The button is looked up once for both the field and the listener, and the lookup fails if
    // the layout lacks the id.
    view = Utils.findRequiredView(source, R.id.tvSecond, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tvSecond, "field 'tvRight'", TextView.class);
    rightView = view;
    // The listener calls onClick on the constructor's target parameter, so the call dispatches to
    // the subclass override. After unbind the listener itself is removed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SingleNoticeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.tvRight = null;

    rightView.setOnClickListener(null);
    rightView = null;
  }
}
