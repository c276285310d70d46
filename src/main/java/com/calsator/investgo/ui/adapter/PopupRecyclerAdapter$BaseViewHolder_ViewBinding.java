/*
 * Binds a PopupRecyclerAdapter row holder to its view. The item_parent view is both the
 * AutofitTextView stored in itemParent and the click source for onViewClicked. unbind clears that
 * field and the listener, and can run only once.
 */
package com.calsator.investgo.ui.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calsator.investgo.R;

import me.grantland.widget.AutofitTextView;

public class PopupRecyclerAdapter$BaseViewHolder_ViewBinding implements Unbinder {
    private PopupRecyclerAdapter.BaseViewHolder target;

    private View clickView;

    public PopupRecyclerAdapter$BaseViewHolder_ViewBinding(final PopupRecyclerAdapter.BaseViewHolder target, View source) {
        this.target = target;

        clickView = Utils.findRequiredView(source, R.id.item_parent, "field 'itemParent' and method 'onViewClicked'");
        // castView throws IllegalStateException if the view at item_parent is not an
        // AutofitTextView.
        target.itemParent = Utils.castView(clickView, R.id.item_parent, "field 'itemParent'", AutofitTextView.class);
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        PopupRecyclerAdapter.BaseViewHolder t = target;
        // A null target means unbind already ran on this binding.
        if (t == null) throw new IllegalStateException("Bindings already cleared.");

        t.itemParent = null;

        clickView.setOnClickListener(null);
        clickView = null;

        target = null;
    }
}
