/*
 * Connects an AccountRecyclerAdapter row holder to its item view. It fills four TextView fields
 * and sends taps on the remove button and on the row container to the same onViewClicked. unbind
 * clears the fields and both listeners, and may run only once.
 */
package com.calsator.investgo.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calsator.investgo.R;

public class AccountRecyclerAdapter$BaseViewHolder_ViewBinding implements Unbinder {
    private AccountRecyclerAdapter.BaseViewHolder target;

    private View itemBtnRemoveView;

    private View itemParentView;

    public AccountRecyclerAdapter$BaseViewHolder_ViewBinding(final AccountRecyclerAdapter.BaseViewHolder target, View source) {
        this.target = target;

        View view;
        target.itemTvLevel = Utils.findRequiredViewAsType(source, R.id.item_tv_level, "field 'itemTvLevel'", TextView.class);
        target.itemTvName = Utils.findRequiredViewAsType(source, R.id.item_tv_name, "field 'itemTvName'", TextView.class);
        target.itemTvNum = Utils.findRequiredViewAsType(source, R.id.item_tv_num, "field 'itemTvNum'", TextView.class);
        // The remove button is both a field and a click target, so it is looked up once and then
        // cast.
        view = Utils.findRequiredView(source, R.id.item_btn_remove, "field 'itemBtnRemove' and method 'onViewClicked'");
        target.itemBtnRemove = Utils.castView(view, R.id.item_btn_remove, "field 'itemBtnRemove'", TextView.class);
        itemBtnRemoveView = view;
        // Both listeners pass the tapped view, and onViewClicked tells the two apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The row container is used only for clicks and gets no field.
        view = Utils.findRequiredView(source, R.id.item_parent, "method 'onViewClicked'");
        itemParentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AccountRecyclerAdapter.BaseViewHolder target = this.target;
        // After the first unbind the target is null, so a repeat call throws here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.itemTvLevel = null;
        target.itemTvName = null;
        target.itemTvNum = null;
        target.itemBtnRemove = null;

        // Both listeners must be removed, since each one refers to the holder.
        itemBtnRemoveView.setOnClickListener(null);
        itemBtnRemoveView = null;
        itemParentView.setOnClickListener(null);
        itemParentView = null;
    }
}
