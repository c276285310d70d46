/*
 * Connects CountrySecondRecyclerAdapter.BaseViewHolder to its inflated row. The constructor looks
 * up three views by id into the holder's fields and routes clicks on item_parent to the holder's
 * onViewClicked; unbind undoes both. ButterKnife.bind in the holder finds this class by its name,
 * so the name must match the holder's binary class name.
 */
package com.calsator.investgo.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calsator.investgo.R;

public class CountrySecondRecyclerAdapter$BaseViewHolder_ViewBinding implements Unbinder {
  private CountrySecondRecyclerAdapter.BaseViewHolder target;

  private View clickedView;

  public CountrySecondRecyclerAdapter$BaseViewHolder_ViewBinding(
      CountrySecondRecyclerAdapter.BaseViewHolder target, View source) {
    this.target = target;

    View view;
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    // item_parent is fetched once as a plain View. That one object becomes the itemParent field
    // after the cast and is kept in clickedView so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.item_parent, "field 'itemParent' and method 'onViewClicked'");
    target.itemParent = Utils.castView(view, R.id.item_parent, "field 'itemParent'", LinearLayout.class);
    clickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.itemTvName = Utils.findRequiredViewAsType(source, R.id.item_tv_name, "field 'itemTvName'", TextView.class);
  }

  @Override
  public void unbind() {
    CountrySecondRecyclerAdapter.BaseViewHolder target = this.target;
    // A second unbind throws here, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewLine = null;
    target.itemParent = null;
    target.itemTvName = null;

    clickedView.setOnClickListener(null);
    clickedView = null;
  }
}
