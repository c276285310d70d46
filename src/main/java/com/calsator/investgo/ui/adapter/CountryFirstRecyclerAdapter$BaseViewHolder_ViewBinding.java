/*
 * Binds a CountryFirstRecyclerAdapter.BaseViewHolder by looking up its LinearLayout parent, letter
 * text and nested country list by id. It attaches no listeners, so unbind only nulls those three
 * fields, and it throws if run twice.
 */
package com.calsator.investgo.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsator.investgo.R;

public class CountryFirstRecyclerAdapter$BaseViewHolder_ViewBinding implements Unbinder {
    private CountryFirstRecyclerAdapter.BaseViewHolder target;

    @UiThread
    public CountryFirstRecyclerAdapter$BaseViewHolder_ViewBinding(CountryFirstRecyclerAdapter.BaseViewHolder target,
            View source) {
        this.target = target;

        // Each lookup throws if its id is missing or the view is not of the stated class, for
        // example if item_parent is not a LinearLayout.
        target.itemParent = Utils.findRequiredViewAsType(source, R.id.item_parent, "field 'itemParent'", LinearLayout.class);
        target.itemTvName = Utils.findRequiredViewAsType(source, R.id.item_tv_name, "field 'itemTvName'", TextView.class);
        target.itemRecyclerView = Utils.findRequiredViewAsType(source, R.id.item_recycler_view, "field 'itemRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CountryFirstRecyclerAdapter.BaseViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemParent = null;
        target.itemTvName = null;
        target.itemRecyclerView = null;
    }
}
