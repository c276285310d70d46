/*
 * Connects a BankCaseRecyclerAdapter row holder to its item view. It fills the title TextView and
 * sends taps on the row container to onViewClicked. unbind clears both and throws if it is called
 * a second time.
 */
package com.calsator.investgo.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calsator.investgo.R;

public class BankCaseRecyclerAdapter$BaseViewHolder_ViewBinding implements Unbinder {

    private BankCaseRecyclerAdapter.BaseViewHolder target;

    private View itemParentView;

    public BankCaseRecyclerAdapter$BaseViewHolder_ViewBinding(final BankCaseRecyclerAdapter.BaseViewHolder target, View source) {
        this.target = target;

        View view;
        // Throws with the field name in its message if the view is missing or is not a TextView.
        target.itemTvTitle = Utils.findRequiredViewAsType(source, R.id.item_tv_title, "field 'itemTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.item_parent, "method 'onViewClicked'");
        itemParentView = view;
        // Debounced, so a double tap delivers one click, passing the tapped view to the holder.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BankCaseRecyclerAdapter.BaseViewHolder target = this.target;
        // The target was nulled by the first unbind, so a later call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.itemTvTitle = null;

        // Clearing the listener removes the last reference from the row view to this holder.
        itemParentView.setOnClickListener(null);
        itemParentView = null;
    }
}
