/*
 * Binds a BannerRecyclerAdapter.BaseViewHolder to its row. The constructor resolves the image,
 * title, content, country, industry and date views by id and hooks the parent view's click to the
 * holder's onViewClicked. unbind nulls those fields, detaches the click listener and throws if
 * called a second time.
 */
package com.calsator.investgo.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calsator.investgo.R;

public class BannerRecyclerAdapter$BaseViewHolder_ViewBinding implements Unbinder {
    private BannerRecyclerAdapter.BaseViewHolder target;

    private View itemParentView;

    @UiThread
    public BannerRecyclerAdapter$BaseViewHolder_ViewBinding(final BannerRecyclerAdapter.BaseViewHolder target, View source) {
        this.target = target;

        View view;
        // Each lookup throws when its id is missing or the view has another type, so the layout
        // must contain all six views plus item_parent.
        target.itemImg = Utils.findRequiredViewAsType(source, R.id.item_img, "field 'itemImg'", ImageView.class);
        target.itemTvTitle = Utils.findRequiredViewAsType(source, R.id.item_tv_title, "field 'itemTvTitle'", TextView.class);
        target.itemTvContent = Utils.findRequiredViewAsType(source, R.id.item_tv_content, "field 'itemTvContent'", TextView.class);
        target.itemTvCountry = Utils.findRequiredViewAsType(source, R.id.item_tv_country, "field 'itemTvCountry'", TextView.class);
        target.itemTvIndustry = Utils.findRequiredViewAsType(source, R.id.item_tv_industry, "field 'itemTvIndustry'", TextView.class);
        target.itemTvDate = Utils.findRequiredViewAsType(source, R.id.item_tv_date, "field 'itemTvDate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.item_parent, "method 'onViewClicked'");
        itemParentView = view;
        // Clicks pass through a debouncing listener, so taps in quick succession trigger
        // onViewClicked once, and p0 is the clicked parent view.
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
        BannerRecyclerAdapter.BaseViewHolder target = this.target;
        // A null target means unbind already ran for this binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemImg = null;
        target.itemTvTitle = null;
        target.itemTvContent = null;
        target.itemTvCountry = null;
        target.itemTvIndustry = null;
        target.itemTvDate = null;

        // The listener is removed before the reference is dropped, because this field is the
        // binding's only handle on the parent view.
        itemParentView.setOnClickListener(null);
        itemParentView = null;
    }
}
