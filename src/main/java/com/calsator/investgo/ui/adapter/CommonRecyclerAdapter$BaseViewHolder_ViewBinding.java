/*
 * Connects a CommonRecyclerAdapter.BaseViewHolder to its row. It resolves the check box and title
 * by id and sends item_parent clicks to the holder's onViewClicked. unbind undoes both steps and
 * throws if the bindings were already cleared.
 */
package com.calsator.investgo.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calsator.investgo.R;

public class CommonRecyclerAdapter$BaseViewHolder_ViewBinding implements Unbinder {
    private CommonRecyclerAdapter.BaseViewHolder target;

    private View itemParentView;

    @UiThread
    public CommonRecyclerAdapter$BaseViewHolder_ViewBinding(final CommonRecyclerAdapter.BaseViewHolder target, View source) {
        this.target = target;

        View view;
        // These lookups throw if item_check_box or item_tv_title is missing or is not the expected
        // widget class.
        target.itemCheckBox = Utils.findRequiredViewAsType(source, R.id.item_check_box, "field 'itemCheckBox'", CheckBox.class);
        target.itemTvTitle = Utils.findRequiredViewAsType(source, R.id.item_tv_title, "field 'itemTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.item_parent, "method 'onViewClicked'");
        itemParentView = view;
        // The check box gets no listener here; only item_parent is routed, through a debouncing
        // listener that collapses rapid taps.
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
        CommonRecyclerAdapter.BaseViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemCheckBox = null;
        target.itemTvTitle = null;

        // The parent's listener is cleared before its reference is dropped.
        itemParentView.setOnClickListener(null);
        itemParentView = null;
    }
}
