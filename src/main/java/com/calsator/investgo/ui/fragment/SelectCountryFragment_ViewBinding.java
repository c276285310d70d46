/*
 * Fills SelectCountryFragment's index view, list and header text fields with the views found by id
 * in the inflated layout, and sets them back to null on unbind. ButterKnife's required lookups
 * throw if a view is missing or has the wrong type.
 */
package com.calsator.investgo.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsator.investgo.R;
import com.calsator.investgo.ui.view.BrandListView;

public class SelectCountryFragment_ViewBinding implements Unbinder {
  private SelectCountryFragment target;

  public SelectCountryFragment_ViewBinding(SelectCountryFragment target, View source) {
    this.target = target;

    target.brandListView = Utils.findRequiredViewAsType(source, R.id.brandListView, "field 'brandListView'", BrandListView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectCountryFragment target = this.target;
    // Unbinding twice throws, which is why the fragment checks its unbinder before calling unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.brandListView = null;
    target.recyclerView = null;
    target.tvName = null;
  }
}
