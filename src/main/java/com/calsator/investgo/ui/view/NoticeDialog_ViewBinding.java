/*
 * Performs the view lookups and click wiring that NoticeDialog's annotations declare. The
 * constructor fills the four TextView fields from the dialog's view tree and sends taps on both
 * buttons to NoticeDialog.onClick. The two button views are kept so that unbind can detach their
 * listeners. unbind clears every field it set and may run only once, because a second call throws.
 */
package com.calsator.investgo.ui.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calsator.investgo.R;

public class NoticeDialog_ViewBinding implements Unbinder {
  private NoticeDialog target;

  private View leftView;

  private View rightView;

  public NoticeDialog_ViewBinding(NoticeDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    // Each button view is looked up once and serves as both the field and the click source. If the
    // layout lacks the id, the lookup fails with the field and method named in its message.
    view = Utils.findRequiredView(source, R.id.tvFirst, "field 'tvLeft' and method 'onClick'");
    target.tvLeft = Utils.castView(view, R.id.tvFirst, "field 'tvLeft'", TextView.class);
    leftView = view;
    // The debouncing listener drops taps that arrive too close together, then passes the view to
    // onClick, which tells the two buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSecond, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tvSecond, "field 'tvRight'", TextView.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    NoticeDialog target = this.target;
    // A null target means the binding was already cleared, so a repeated unbind fails at once
    // instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.tvLeft = null;
    target.tvRight = null;

    leftView.setOnClickListener(null);
    leftView = null;
    rightView.setOnClickListener(null);
    rightView = null;
  }
}
