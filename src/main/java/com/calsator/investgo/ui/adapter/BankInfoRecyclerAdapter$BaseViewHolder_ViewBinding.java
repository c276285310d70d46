/*
 * Connects a BankInfoRecyclerAdapter row holder to its inflated row view. The constructor looks up
 * the two images and two text views by id, stores them in the holder's fields, and sends debounced
 * clicks on the row container to the holder's onViewClicked. unbind undoes all of this and works
 * only once.
 */
package com.calsator.investgo.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calsator.investgo.R;

public class BankInfoRecyclerAdapter$BaseViewHolder_ViewBinding implements Unbinder {
  private BankInfoRecyclerAdapter.BaseViewHolder target;

  private View sourceView;

  @UiThread
  public BankInfoRecyclerAdapter$BaseViewHolder_ViewBinding(
      final BankInfoRecyclerAdapter.BaseViewHolder target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the quoted field, when the id is missing from the row or the view
    // has another type, so the layout must contain all four views.
    target.itemImg1 = Utils.findRequiredViewAsType(source, R.id.item_img1, "field 'itemImg1'", ImageView.class);
    target.itemImg2 = Utils.findRequiredViewAsType(source, R.id.item_img2, "field 'itemImg2'", ImageView.class);
    target.itemTvTitle = Utils.findRequiredViewAsType(source, R.id.item_tv_title, "field 'itemTvTitle'", TextView.class);
    target.itemTvContent = Utils.findRequiredViewAsType(source, R.id.item_tv_content, "field 'itemTvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_ll, "method 'onViewClicked'");
    // Kept so that unbind can remove the click listener from this same view.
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
    BankInfoRecyclerAdapter.BaseViewHolder target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemImg1 = null;
    target.itemImg2 = null;
    target.itemTvTitle = null;
    target.itemTvContent = null;

    sourceView.setOnClickListener(null);
    sourceView = null;
  }
}
