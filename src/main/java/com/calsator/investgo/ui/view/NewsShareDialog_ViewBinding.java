/*
 * Connects a NewsShareDialog to its layout by routing taps on the WeChat, Moments and cancel views
 * to target.onClick; unbind removes those listeners again. Each view is looked up as required, so
 * a layout lacking one of the ids fails as soon as binding starts rather than on a later tap.
 */
package com.calsator.investgo.ui.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calsator.investgo.R;

public class NewsShareDialog_ViewBinding implements Unbinder {
  private NewsShareDialog target;

  private View wechatView;

  private View momentsView;

  private View cancelView;

  /**
   * The three choices are required and share target.onClick, which tells them apart by id.
   */
  public NewsShareDialog_ViewBinding(NewsShareDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvWechat, "method 'onClick'");
    wechatView = view;
    // Debounced: a rapid second tap is ignored until the first has been handled, so one tap cannot
    // trigger two shares.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMoments, "method 'onClick'");
    momentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Cancel goes to the same onClick, which only dismisses for this id.
    view = Utils.findRequiredView(source, R.id.tvCancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws because target is cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each anonymous listener captured the dialog, so clearing it drops that reference.
    wechatView.setOnClickListener(null);
    wechatView = null;
    momentsView.setOnClickListener(null);
    momentsView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
