/*
 * Connects a SelectCountrySecondRecyclerAdapter.BaseViewHolder to its item layout. The constructor
 * looks up the holder's four views by id, stores them in its fields, and routes clicks on
 * item_parent and item_check to the holder's onViewClicked. unbind reverses this once by clearing
 * the fields and both listeners; a second call throws IllegalStateException.
 */
package com.calsator.investgo.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calsator.investgo.R;

public class SelectCountrySecondRecyclerAdapter$BaseViewHolder_ViewBinding implements Unbinder {
  private SelectCountrySecondRecyclerAdapter.BaseViewHolder target;

  /**
   * The clickable views are kept here so that unbind can remove their listeners.
   */
  private View itemParentView;

  private View itemCheckView;

  public SelectCountrySecondRecyclerAdapter$BaseViewHolder_ViewBinding(final SelectCountrySecondRecyclerAdapter.BaseViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the item layout; the quoted text names the
    // missing field or method in that error.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    view = Utils.findRequiredView(source, R.id.item_parent, "field 'itemParent' and method 'onViewClicked'");
    target.itemParent = Utils.castView(view, R.id.item_parent, "field 'itemParent'", LinearLayout.class);
    itemParentView = view;
    // A debouncing listener is used so that rapid repeated taps collapse into a single
    // onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.itemCheckBox = Utils.findRequiredViewAsType(source, R.id.item_check_box, "field 'itemCheckBox'", CheckBox.class);
    target.itemTvName = Utils.findRequiredViewAsType(source, R.id.item_tv_name, "field 'itemTvName'", TextView.class);
    // item_check has no field in the holder, only a click handler, so it is looked up without a
    // cast and held only in itemCheckView.
    view = Utils.findRequiredView(source, R.id.item_check, "method 'onViewClicked'");
    itemCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SelectCountrySecondRecyclerAdapter.BaseViewHolder target = this.target;
    // A null target marks the binding as already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewLine = null;
    target.itemParent = null;
    target.itemCheckBox = null;
    target.itemTvName = null;

    itemParentView.setOnClickListener(null);
    itemParentView = null;
    itemCheckView.setOnClickListener(null);
    itemCheckView = null;
  }
}
