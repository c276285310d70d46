/*
 * Binds a QuestionRecyclerAdapter row holder to its view: it fills the single itemTvName field and
 * sends clicks on item_parent to onViewClicked. unbind reverses this once and throws on a repeat
 * call.
 */
package com.calsator.investgo.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calsator.investgo.R;

public class QuestionRecyclerAdapter$BaseViewHolder_ViewBinding implements Unbinder {
    private QuestionRecyclerAdapter.BaseViewHolder target;

    private View clickView;

    public QuestionRecyclerAdapter$BaseViewHolder_ViewBinding(final QuestionRecyclerAdapter.BaseViewHolder target, View source) {
        this.target = target;

        // Throws IllegalStateException if the layout lacks item_tv_name or that view is not a
        // TextView.
        target.itemTvName = Utils.findRequiredViewAsType(source, R.id.item_tv_name, "field 'itemTvName'", TextView.class);

        clickView = Utils.findRequiredView(source, R.id.item_parent, "method 'onViewClicked'");
        // The debouncing listener ignores repeat clicks until the main thread re-enables it.
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        QuestionRecyclerAdapter.BaseViewHolder t = target;
        if (t == null) throw new IllegalStateException("Bindings already cleared.");

        t.itemTvName = null;

        clickView.setOnClickListener(null);
        clickView = null;

        target = null;
    }
}
