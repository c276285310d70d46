/*
 * Binds SingleEmailNoticeDialog's title, content and button fields from the dialog's view tree and
 * sends button taps to its onClick. The button view is kept so that unbind can remove its
 * listener. unbind clears the fields and the listener, and it throws if called a second time.
 */
package com.calsator.investgo.ui.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calsator.investgo.R;

public class SingleEmailNoticeDialog_ViewBinding implements Unbinder {
  private SingleEmailNoticeDialog target;

  private View rightView;

  public SingleEmailNoticeDialog_ViewBinding(SingleEmailNoticeDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    // The button view is found once and serves as both the tvRight field and the click source. The
    // lookup fails if the layout lacks the id.
    view = Utils.findRequiredView(source, R.id.tvSecond, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tvSecond, "field 'tvRight'", TextView.class);
    rightView = view;
    // Taps that arrive too close together are dropped before onClick, which dismisses the dialog,
    // ever sees them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SingleEmailNoticeDialog target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.tvRight = null;

    rightView.setOnClickListener(null);
    rightView = null;
  }
}
