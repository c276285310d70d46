/*
 * Connects a SelectCountryFirstRecyclerAdapter row holder to its view by filling its parent
 * layout, letter text and nested RecyclerView fields. No click listener is set here, because taps
 * come from the nested list's own adapter. unbind therefore only nulls the three fields and the
 * target, and it throws if run twice.
 */
package com.calsator.investgo.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsator.investgo.R;

public class SelectCountryFirstRecyclerAdapter$BaseViewHolder_ViewBinding implements Unbinder {
    private SelectCountryFirstRecyclerAdapter.BaseViewHolder target;

    public SelectCountryFirstRecyclerAdapter$BaseViewHolder_ViewBinding(SelectCountryFirstRecyclerAdapter.BaseViewHolder target, View source) {
        this.target = target;

        target.itemParent = Utils.findRequiredViewAsType(source, R.id.item_parent, "field 'itemParent'", LinearLayout.class);
        target.itemTvName = Utils.findRequiredViewAsType(source, R.id.item_tv_name, "field 'itemTvName'", TextView.class);
        // The view at item_recycler_view must be an androidx RecyclerView; any other type throws
        // IllegalStateException.
        target.itemRecyclerView = Utils.findRequiredViewAsType(source, R.id.item_recycler_view, "field 'itemRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SelectCountryFirstRecyclerAdapter.BaseViewHolder t = target;
        if (t == null) throw new IllegalStateException("Bindings already cleared.");

        t.itemParent = null;
        t.itemTvName = null;
        t.itemRecyclerView = null;

        target = null;
    }
}
