/*
 * Connects an AbroadServiceRecyclerAdapter row holder to its item view. It fills four holder
 * fields and sends clicks on the row container to onViewClicked. unbind clears the fields and the
 * listener, and throws on a second call.
 */
package com.calsator.investgo.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calsator.investgo.R;

public class AbroadServiceRecyclerAdapter$BaseViewHolder_ViewBinding implements Unbinder {
    private AbroadServiceRecyclerAdapter.BaseViewHolder target;

    private View itemParentView;

    public AbroadServiceRecyclerAdapter$BaseViewHolder_ViewBinding(final AbroadServiceRecyclerAdapter.BaseViewHolder target, View source) {
        this.target = target;

        View view;
        // One view serves both as a field and as a click target. It is looked up once here and
        // then checked as a LinearLayout by castView.
        view = Utils.findRequiredView(source, R.id.item_parent, "field 'itemParent' and method 'onViewClicked'");
        target.itemParent = Utils.castView(view, R.id.item_parent, "field 'itemParent'", LinearLayout.class);
        itemParentView = view;
        // Debounced, so a fast double tap on a row reaches the holder once. The tapped view is
        // passed on, and the holder switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Each lookup throws if the row layout lacks the id or the view is not a TextView.
        target.itemTvName = Utils.findRequiredViewAsType(source, R.id.item_tv_name, "field 'itemTvName'", TextView.class);
        target.itemTvCountry = Utils.findRequiredViewAsType(source, R.id.item_tv_country, "field 'itemTvCountry'", TextView.class);
        target.itemTvOrganization = Utils.findRequiredViewAsType(source, R.id.item_tv_organization, "field 'itemTvOrganization'", TextView.class);
    }

    @Override
    public void unbind() {
        AbroadServiceRecyclerAdapter.BaseViewHolder target = this.target;
        if (target == null) {
            // Prevents a second unbind, because the target was already set to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.itemParent = null;
        target.itemTvName = null;
        target.itemTvCountry = null;
        target.itemTvOrganization = null;

        // Removes the click listener so the recycled row view no longer points at this holder.
        itemParentView.setOnClickListener(null);
        itemParentView = null;
    }
}
