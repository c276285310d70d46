/*
 * Finds the fragment's RecyclerView by id when the view is created and clears the field on unbind.
 * A second unbind throws IllegalStateException, because target is set to null on the first call.
 */
package com.calsator.investgo.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsator.investgo.R;

public class AbroadServiceTabFragment_ViewBinding implements Unbinder {
  private AbroadServiceTabFragment target;

  public AbroadServiceTabFragment_ViewBinding(AbroadServiceTabFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AbroadServiceTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
