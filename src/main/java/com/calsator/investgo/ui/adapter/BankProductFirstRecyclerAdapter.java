/*
 * Shows financial product groups, one row per BankProductModel, each with a category name and a
 * nested single-column list of BankOverseaModel entries. BankProductSecondRecyclerAdapter renders
 * the nested entries. Each bind replaces the nested list's layout manager and adapter with new
 * ones built for that group, so a recycled row shows only its current group.
 */
package com.calsator.investgo.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calsator.investgo.R;
import com.calsator.investgo.bean.BankClassifyModel;
import com.calsator.investgo.bean.BankOverseaModel;
import com.calsator.investgo.bean.BankProductModel;
import com.calsator.investgo.ui.view.LastItemSkipDividerDecoration;

import java.util.List;

/**
 * 描述：理财产品-父级 列表适配器
 */

public class BankProductFirstRecyclerAdapter extends RecyclerView.Adapter<BankProductFirstRecyclerAdapter.BaseViewHolder> {
    /**
     * Held by reference, so the count and each bind read the caller's current list.
     */
    private List<BankProductModel> items;
    private Context context;
    private OnItemClickListener listener;

    public BankProductFirstRecyclerAdapter(Context context, List<BankProductModel> items) {
        super();
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent supplies the layout params, and attachToRoot is false so that RecyclerView
        // can attach the row.
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.recycler_item_bank_product_first, parent, false));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.bindData(position, items.get(position));
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    class BaseViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_tv_name)
        TextView itemTvName;
        @BindView(R.id.item_recycler_view)
        RecyclerView itemRecyclerView;

        public BaseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bindData(int position, BankProductModel model) {
            BankClassifyModel classifyModel = model.getClassify();
            // When the classify entry is null, the name text keeps its previous value.
            if (classifyModel != null) {
                itemTvName.setText(classifyModel.getClassifyName());
            }
            // The group's own list, which shadows the adapter field of the same name.
            List<BankOverseaModel> items = model.getList();
            itemRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            // With nested scrolling off, the inner list scrolls along with the outer list.
            itemRecyclerView.setNestedScrollingEnabled(false);
            // The count check keeps recycled rows from adding a divider on every rebind.
            if (itemRecyclerView.getItemDecorationCount() == 0) itemRecyclerView.addItemDecoration(new LastItemSkipDividerDecoration(context, 10F, RecyclerView.VERTICAL));
            // A new adapter is created for each bind because every group brings its own list.
            BankProductSecondRecyclerAdapter adapter = new BankProductSecondRecyclerAdapter(context, items);
            itemRecyclerView.setAdapter(adapter);
        }

        @OnClick(R.id.item_ll)
        public void onViewClicked(View view) {
            // Reports the row's current adapter position only when a listener is present.
            if (view.getId() == R.id.item_ll && listener !=  null) {
                listener.onItemClick(getAdapterPosition());
            }
        }
    }

}
