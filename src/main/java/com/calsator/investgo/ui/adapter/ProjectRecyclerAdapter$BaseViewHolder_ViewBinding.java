/*
 * Links a ProjectRecyclerAdapter row holder to its view. It fills the title, country and date text
 * fields and sends clicks on item_parent to the holder's onViewClicked. item_parent is looked up
 * only for the click and is not stored on the holder. unbind therefore clears the three text
 * fields and the listener before nulling the target.
 */
package com.calsator.investgo.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calsator.investgo.R;

public class ProjectRecyclerAdapter$BaseViewHolder_ViewBinding implements Unbinder {
    private ProjectRecyclerAdapter.BaseViewHolder target;

    private View clickView;

    public ProjectRecyclerAdapter$BaseViewHolder_ViewBinding(final ProjectRecyclerAdapter.BaseViewHolder target, View source) {
        this.target = target;

        // Each required lookup throws IllegalStateException if the id is absent or the view is not
        // a TextView, which stops holder creation.
        target.itemTvTitle = Utils.findRequiredViewAsType(source, R.id.item_tv_title, "field 'itemTvTitle'", TextView.class);
        target.itemTvCountry = Utils.findRequiredViewAsType(source, R.id.item_tv_country, "field 'itemTvCountry'", TextView.class);
        target.itemTvDate = Utils.findRequiredViewAsType(source, R.id.item_tv_date, "field 'itemTvDate'", TextView.class);

        clickView = Utils.findRequiredView(source, R.id.item_parent, "method 'onViewClicked'");
        // Clicks pass through a debouncing listener that ignores repeats until the main thread
        // re-enables it.
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        ProjectRecyclerAdapter.BaseViewHolder t = target;
        // The first unbind nulls target, so a second call throws here.
        if (t == null) throw new IllegalStateException("Bindings already cleared.");

        t.itemTvTitle = null;
        t.itemTvCountry = null;
        t.itemTvDate = null;

        clickView.setOnClickListener(null);
        clickView = null;

        target = null;
    }
}
