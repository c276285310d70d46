/*
 * Binds a BankProductRecyclerAdapter row holder to its view. The title field is taken as an
 * AutofitTextView, and a debounced click on the row container goes to the holder's onViewClicked.
 * unbind reverses both and throws if it is called again.
 */
package com.calsator.investgo.ui.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calsator.investgo.R;

import me.grantland.widget.AutofitTextView;

public class BankProductRecyclerAdapter$BaseViewHolder_ViewBinding implements Unbinder {
  private BankProductRecyclerAdapter.BaseViewHolder target;

  private View sourceView;

  @UiThread
  public BankProductRecyclerAdapter$BaseViewHolder_ViewBinding(
      final BankProductRecyclerAdapter.BaseViewHolder target, View source) {
    this.target = target;

    View view;
    // The type is checked, so the layout's title view must be an AutofitTextView.
    target.itemTvTitle = Utils.findRequiredViewAsType(source, R.id.item_tv_title, "field 'itemTvTitle'", AutofitTextView.class);
    view = Utils.findRequiredView(source, R.id.item_ll, "method 'onViewClicked'");
    // Kept so that unbind can clear the listener on this view.
    sourceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BankProductRecyclerAdapter.BaseViewHolder target = this.target;
    // Guards against a repeated unbind once target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTvTitle = null;

    sourceView.setOnClickListener(null);
    sourceView = null;
  }
}
