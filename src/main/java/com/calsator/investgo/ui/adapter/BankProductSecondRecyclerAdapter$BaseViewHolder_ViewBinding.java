/*
 * Connects a BankProductSecondRecyclerAdapter.BaseViewHolder to the views of its row. The
 * constructor looks up the name text, the nested list and the clickable parent by id, and routes
 * parent clicks to the holder's onViewClicked. unbind reverses this and may run only once per
 * binding.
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

public class BankProductSecondRecyclerAdapter$BaseViewHolder_ViewBinding implements Unbinder {
    private BankProductSecondRecyclerAdapter.BaseViewHolder target;

    private View itemParentView;

    @UiThread
    public BankProductSecondRecyclerAdapter$BaseViewHolder_ViewBinding(final BankProductSecondRecyclerAdapter.BaseViewHolder target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent from source or the view is not of the
        // given class, and the quoted string names the field in that error.
        target.itemTvName = Utils.findRequiredViewAsType(source, R.id.item_tv_name, "field 'itemTvName'", TextView.class);
        target.itemRecyclerView = Utils.findRequiredViewAsType(source, R.id.item_recycler_view, "field 'itemRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.item_parent, "method 'onViewClicked'");
        itemParentView = view;
        // The debouncing listener drops clicks that arrive too soon after an earlier one, so rapid
        // taps reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BankProductSecondRecyclerAdapter.BaseViewHolder target = this.target;
        // Clearing target first makes a second unbind fail here instead of nulling the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemTvName = null;
        target.itemRecyclerView = null;

        // itemParentView is kept in a field so the click listener can be detached here.
        itemParentView.setOnClickListener(null);
        itemParentView = null;
    }
}
