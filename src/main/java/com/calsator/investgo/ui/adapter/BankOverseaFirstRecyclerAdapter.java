/*
 * Shows overseas bank groups, one row per BankOverseaModel, each with a category name and a nested
 * list of BankModel entries. On each bind the row builds a new BankOverseaRecyclerAdapter for that
 * group's list. The first group is laid out as a three-column grid and every later group as a
 * single column. Clicking an inner entry opens WebActivity with the entry's title and link.
 */
package com.calsator.investgo.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calsator.investgo.R;
import com.calsator.investgo.bean.BankClassifyModel;
import com.calsator.investgo.bean.BankModel;
import com.calsator.investgo.bean.BankOverseaModel;
import com.calsator.investgo.ui.activity.html.WebActivity;
import com.calsator.investgo.ui.view.LastItemSkipDividerDecoration;

import java.util.List;

/**
 * 描述：海外-父级 列表适配器
 */

public class BankOverseaFirstRecyclerAdapter extends RecyclerView.Adapter<BankOverseaFirstRecyclerAdapter.BaseViewHolder> {
    /**
     * Held by reference, so the count and each bind read the caller's current list.
     */
    private List<BankOverseaModel> items;
    private Context context;
    private OnItemClickListener listener;

    public BankOverseaFirstRecyclerAdapter(Context context, List<BankOverseaModel> items) {
        super();
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself, while the parent still
        // supplies the layout params.
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.recycler_item_bank_oversea_first, parent, false));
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

        void bindData(int position, BankOverseaModel model) {
            BankClassifyModel classifyModel = model.getClassify();
            // When the classify entry is null, the name text is left as it was.
            if (classifyModel != null) {
                itemTvName.setText(classifyModel.getClassifyName());
            }
            // 第一组以三列网格展示，其余组以列表展示
            if (position == 0) {
                // This local items is the group's own list and shadows the adapter field. The
                // click lambda captures it, so position1 indexes this group's entries.
                List<BankModel> items = model.getList();
                // A new layout manager is set on every bind, replacing the one left from the row's
                // previous group. For example, 7 entries fill grid rows of 3, 3 and 1.
                itemRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
                // With nested scrolling off, the inner list moves with the outer one instead of
                // scrolling on its own.
                itemRecyclerView.setNestedScrollingEnabled(false);
                // The count check stops a recycled row from gaining another divider each time it
                // is rebound.
                if (itemRecyclerView.getItemDecorationCount() == 0) itemRecyclerView.addItemDecoration(new LastItemSkipDividerDecoration(context, 10F, RecyclerView.VERTICAL));
                // A new adapter is created per bind because each group has its own list.
                BankOverseaRecyclerAdapter adapter = new BankOverseaRecyclerAdapter(context, items);
                itemRecyclerView.setAdapter(adapter);
                adapter.setOnItemClickListener((position1) -> {
                    WebActivity.start(context, items.get(position1).getTitle(), items.get(position1).getLink());
                });
            } else {
                // Same setup as the first group, except for the single-column vertical layout and
                // the link check in the click handler.
                List<BankModel> items = model.getList();
                itemRecyclerView.setLayoutManager(new LinearLayoutManager(context));
                itemRecyclerView.setNestedScrollingEnabled(false);
                if (itemRecyclerView.getItemDecorationCount() == 0) itemRecyclerView.addItemDecoration(new LastItemSkipDividerDecoration(context, 10F, RecyclerView.VERTICAL));
                BankOverseaRecyclerAdapter adapter = new BankOverseaRecyclerAdapter(context, items);
                itemRecyclerView.setAdapter(adapter);
                adapter.setOnItemClickListener((position2) -> {
                    // 链接为空时不跳转
                    if (!items.get(position2).getLink().isEmpty()) {
                        WebActivity.start(context, items.get(position2).getTitle(), items.get(position2).getLink());
                    }
                });
            }
        }

        @OnClick(R.id.item_ll)
        public void onViewClicked(View view) {
            // Reports the current adapter position of the row when its container is clicked and a
            // listener exists.
            if (view.getId() == R.id.item_ll && listener !=  null) {
                listener.onItemClick(getAdapterPosition());
            }
        }
    }

}
