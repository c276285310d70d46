/*
 * Binds CountryTabFragment's views. The constructor finds the letter index, the RecyclerView and
 * the header TextView by id, each one required and checked against its type, and stores them in
 * the fragment's fields. unbind clears those fields once; a second call throws
 * IllegalStateException because target is set to null on the first.
 */
package com.calsator.investgo.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsator.investgo.R;
import com.calsator.investgo.ui.view.BrandListView;

public class CountryTabFragment_ViewBinding implements Unbinder {
  private CountryTabFragment target;

  public CountryTabFragment_ViewBinding(CountryTabFragment target, View source) {
    this.target = target;

    target.brandListView = Utils.findRequiredViewAsType(source, R.id.brand_list_view, "field 'brandListView'", BrandListView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    CountryTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.brandListView = null;
    target.recyclerView = null;
    target.tvName = null;
  }
}
