/*
 * Attaches a PersonRecyclerAdapter row holder to its view. It fills the holder's parent, image,
 * name and industry fields and sends clicks on the parent to onViewClicked. unbind nulls the
 * fields, detaches the click listener and clears the target, so a second call throws.
 */
package com.calsator.investgo.ui.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calsator.investgo.R;

public class PersonRecyclerAdapter$BaseViewHolder_ViewBinding implements Unbinder {
    private PersonRecyclerAdapter.BaseViewHolder target;

    private View clickView;

    public PersonRecyclerAdapter$BaseViewHolder_ViewBinding(final PersonRecyclerAdapter.BaseViewHolder target, View source) {
        this.target = target;

        // One lookup serves both the itemParent field and the click handler. castView then checks
        // that the view is a FrameLayout, and a missing id or a different type throws
        // IllegalStateException at holder creation.
        clickView = Utils.findRequiredView(source, R.id.item_parent, "field 'itemParent' and method 'onViewClicked'");
        target.itemParent = Utils.castView(clickView, R.id.item_parent, "field 'itemParent'", FrameLayout.class);
        // The debouncing listener ignores further clicks until the main thread re-enables it.
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.itemImg = Utils.findRequiredViewAsType(source, R.id.item_img, "field 'itemImg'", ImageView.class);
        target.itemTvName = Utils.findRequiredViewAsType(source, R.id.item_tv_name, "field 'itemTvName'", TextView.class);
        target.itemTvIndustry = Utils.findRequiredViewAsType(source, R.id.item_tv_industry, "field 'itemTvIndustry'", TextView.class);
    }

    @Override
    public void unbind() {
        PersonRecyclerAdapter.BaseViewHolder t = target;
        if (t == null) throw new IllegalStateException("Bindings already cleared.");

        t.itemParent = null;
        t.itemImg = null;
        t.itemTvName = null;
        t.itemTvIndustry = null;

        // Clearing the listener drops the anonymous class's reference to the holder.
        clickView.setOnClickListener(null);
        clickView = null;

        target = null;
    }
}
