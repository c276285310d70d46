/*
 * Connects a BankProductFirstRecyclerAdapter row holder to its row view. It sets the name text and
 * the nested RecyclerView fields by id and sends debounced clicks on the row container to the
 * holder's onViewClicked. unbind clears the fields and the listener, and a second call throws.
 */
package com.calsator.investgo.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calsator.investgo.R;

public class BankProductFirstRecyclerAdapter$BaseViewHolder_ViewBinding implements Unbinder {
  private BankProductFirstRecyclerAdapter.BaseViewHolder target;

  private View sourceView;

  @UiThread
  public BankProductFirstRecyclerAdapter$BaseViewHolder_ViewBinding(
      final BankProductFirstRecyclerAdapter.BaseViewHolder target, View source) {
    this.target = target;

    View view;
    target.itemTvName = Utils.findRequiredViewAsType(source, R.id.item_tv_name, "field 'itemTvName'", TextView.class);
    // Must be a RecyclerView, because the holder gives it a layout manager and an adapter on every
    // bind.
    target.itemRecyclerView = Utils.findRequiredViewAsType(source, R.id.item_recycler_view, "field 'itemRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.item_ll, "method 'onViewClicked'");
    // Stored so that unbind can remove the listener from the same view.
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
    BankProductFirstRecyclerAdapter.BaseViewHolder target = this.target;
    // The null check makes a second unbind fail rather than clear the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTvName = null;
    target.itemRecyclerView = null;

    sourceView.setOnClickListener(null);
    sourceView = null;
  }
}
