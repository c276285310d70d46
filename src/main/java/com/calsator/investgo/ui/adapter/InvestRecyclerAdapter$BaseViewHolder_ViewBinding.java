/*
 * Binds InvestRecyclerAdapter.BaseViewHolder to its row. The image and two TextViews are looked up
 * by id into the holder's fields. item_ll, kept only as clickedView, gets a click listener that
 * calls the holder's onViewClicked. unbind nulls those fields and detaches the listener.
 */
package com.calsator.investgo.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calsator.investgo.R;

public class InvestRecyclerAdapter$BaseViewHolder_ViewBinding implements Unbinder {
  private InvestRecyclerAdapter.BaseViewHolder target;

  private View clickedView;

  public InvestRecyclerAdapter$BaseViewHolder_ViewBinding(InvestRecyclerAdapter.BaseViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.itemImg = Utils.findRequiredViewAsType(source, R.id.item_img, "field 'itemImg'", ImageView.class);
    target.itemTvTitle = Utils.findRequiredViewAsType(source, R.id.item_tv_title, "field 'itemTvTitle'", TextView.class);
    target.itemTvContent = Utils.findRequiredViewAsType(source, R.id.item_tv_content, "field 'itemTvContent'", TextView.class);
    // item_ll has no holder field, so clickedView is the only reference unbind can use to remove
    // the listener.
    view = Utils.findRequiredView(source, R.id.item_ll, "method 'onViewClicked'");
    clickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    InvestRecyclerAdapter.BaseViewHolder target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemImg = null;
    target.itemTvTitle = null;
    target.itemTvContent = null;

    clickedView.setOnClickListener(null);
    clickedView = null;
  }
}
