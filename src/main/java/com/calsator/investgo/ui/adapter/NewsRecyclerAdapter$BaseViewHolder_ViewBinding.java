/*
 * Connects a NewsRecyclerAdapter row holder to its inflated row view. The constructor fills the
 * holder's six view fields and routes clicks on item_parent into the holder's onViewClicked, and
 * unbind undoes both. The holder and the click view are kept in fields so that unbind can clear
 * them, and unbind may run only once per binding.
 */
package com.calsator.investgo.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calsator.investgo.R;

public class NewsRecyclerAdapter$BaseViewHolder_ViewBinding implements Unbinder {
    private NewsRecyclerAdapter.BaseViewHolder target;

    private View clickView;

    public NewsRecyclerAdapter$BaseViewHolder_ViewBinding(final NewsRecyclerAdapter.BaseViewHolder target, View source) {
        this.target = target;

        // Each required lookup throws IllegalStateException naming the field when the layout lacks
        // the id or the view has another type. A layout change therefore fails when the holder is
        // created rather than later during a bind.
        target.itemImg = Utils.findRequiredViewAsType(source, R.id.item_img, "field 'itemImg'", ImageView.class);
        target.itemTvTitle = Utils.findRequiredViewAsType(source, R.id.item_tv_title, "field 'itemTvTitle'", TextView.class);
        target.itemTvContent = Utils.findRequiredViewAsType(source, R.id.item_tv_content, "field 'itemTvContent'", TextView.class);
        target.itemTvCountry = Utils.findRequiredViewAsType(source, R.id.item_tv_country, "field 'itemTvCountry'", TextView.class);
        target.itemTvIndustry = Utils.findRequiredViewAsType(source, R.id.item_tv_industry, "field 'itemTvIndustry'", TextView.class);
        target.itemTvDate = Utils.findRequiredViewAsType(source, R.id.item_tv_date, "field 'itemTvDate'", TextView.class);

        clickView = Utils.findRequiredView(source, R.id.item_parent, "method 'onViewClicked'");
        // The debouncing listener drops clicks that arrive before the main thread re-enables it,
        // then forwards the accepted click to the holder.
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        NewsRecyclerAdapter.BaseViewHolder t = target;
        // The first unbind nulls target, so a second call finds null here and throws.
        if (t == null) throw new IllegalStateException("Bindings already cleared.");

        t.itemImg = null;
        t.itemTvTitle = null;
        t.itemTvContent = null;
        t.itemTvCountry = null;
        t.itemTvIndustry = null;
        t.itemTvDate = null;

        // Removing the listener lets the row view stop referencing the holder through the
        // anonymous listener class.
        clickView.setOnClickListener(null);
        clickView = null;

        target = null;
    }
}
