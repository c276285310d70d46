/*
 * Abstract base for a RecyclerView adapter whose view holders each bind one text view,
 * item_parent, through ButterKnife and forward taps on it to onViewClicked.
 */
package com.calsator.investgo.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calsator.investgo.R;

/**
 * 行业列表
 */
public abstract class IndustryRecyclerAdapter extends RecyclerView.Adapter<IndustryRecyclerAdapter.BaseViewHolder> {

    abstract static class BaseViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_parent)
        TextView itemParent;

        protected BaseViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Each concrete holder decides what a tap does; the tapped view arrives as view.
         */
        @OnClick(R.id.item_parent)
        public abstract void onViewClicked(View view);
    }
}
