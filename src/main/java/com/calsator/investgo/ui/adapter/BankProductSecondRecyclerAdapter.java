/*
 * Shows a list of groups, each a classification name above a two-column grid of products. The
 * outer adapter binds one BankOverseaModel per row, and each bind builds a fresh
 * BankProductRecyclerAdapter over that group's product list. Tapping a product with a non-empty
 * link opens it in WebActivity with the product title. Taps on a whole row go to onViewClicked,
 * which passes the row's adapter position to itemClickListener when that field is not null.
 */
package com.calsator.investgo.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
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

public class BankProductSecondRecyclerAdapter extends RecyclerView.Adapter<BankProductSecondRecyclerAdapter.BaseViewHolder> {
    private Context context;
    private List<BankOverseaModel> items;
    private OnItemClickListener itemClickListener;

    public BankProductSecondRecyclerAdapter(Context context, List<BankOverseaModel> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView can add the row itself, while parent still
        // supplies the layout params.
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.recycler_item_bank_product_second, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // items is read live, so a change to the list needs a notify call on the adapter before it
        // shows.
        holder.bind(position, items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class BaseViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_tv_name)
        TextView itemTvName;
        @BindView(R.id.item_recycler_view)
        RecyclerView itemRecyclerView;

        public BaseViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind(int position, BankOverseaModel model) {

            BankClassifyModel classifyModel = model.getClassify();
            if (classifyModel != null) {
                itemTvName.setText(classifyModel.getClassifyName());
            }
            List<BankModel> list = model.getList();

            // A new two-column GridLayoutManager and adapter are set on every bind, so a recycled
            // row never keeps the previous group's products.
            itemRecyclerView.setLayoutManager(new GridLayoutManager(context, 2));
            // Nested scrolling is off so the inner grid does not scroll on its own inside the
            // outer list.
            itemRecyclerView.setNestedScrollingEnabled(false);

            // The count check stops a recycled row from stacking another decoration each time it
            // is bound.
            if (itemRecyclerView.getItemDecorationCount() == 0) itemRecyclerView.addItemDecoration(new LastItemSkipDividerDecoration(context, 10F, RecyclerView.VERTICAL));

            BankProductRecyclerAdapter recyclerAdapter = new BankProductRecyclerAdapter(context, list);
            itemRecyclerView.setAdapter(recyclerAdapter);

            recyclerAdapter.setOnItemClickListener(position1 -> {
                // position1 indexes list, the same list the inner adapter was built from, and
                // getLink must not return null because isEmpty is called on it.
                if (!list.get(position1).getLink().isEmpty()) {
                    WebActivity.start(context, list.get(position1).getTitle(), list.get(position1).getLink());
                }
            });

        }

        @OnClick({R.id.item_parent})
        public void onViewClicked(View view) {
            // Only item_parent is routed to this method by the binding, so the id check passes for
            // clicks that come from it.
            if (view.getId() == R.id.item_parent) {
                if (itemClickListener != null) {
                    // getAdapterPosition returns RecyclerView.NO_POSITION (-1) if the row is being
                    // removed or the data changed without a new layout pass.
                    itemClickListener.onItemClick(getAdapterPosition());
                }
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
