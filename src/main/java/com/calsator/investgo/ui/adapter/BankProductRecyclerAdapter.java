/*
 * Shows a list of BankModel entries by title only. A click on a row container goes through the
 * holder's onViewClicked to the listener set with setOnItemClickListener. The listener receives
 * the row's adapter position, which the caller can use as an index into the list it passed in.
 */
package com.calsator.investgo.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calsator.investgo.R;
import com.calsator.investgo.bean.BankModel;

import java.util.List;

import me.grantland.widget.AutofitTextView;

/**
 * 描述：理财产品 列表适配器
 */

public class BankProductRecyclerAdapter extends RecyclerView.Adapter<BankProductRecyclerAdapter.BaseViewHolder> {
    /**
     * Held by reference, and read again on every count and bind.
     */
    private List<BankModel> items;
    private Context context;
    /**
     * Null until setOnItemClickListener is called, and clicks do nothing while it is null.
     */
    private OnItemClickListener listener;

    public BankProductRecyclerAdapter(Context context, List<BankModel> items) {
        super();
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the inflated row itself.
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.recycler_item_bank_product, parent, false));
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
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
        @BindView(R.id.item_tv_title)
        AutofitTextView itemTvTitle;

        public BaseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bindData(int position, BankModel model) {
            // Only the title is shown, and the auto-fit view shrinks long titles to fit.
            itemTvTitle.setText(model.getTitle());
        }

        @OnClick({R.id.item_ll})
        public void onViewClicked(View view) {
            // The position is taken at click time, so it matches the list after any changes made
            // since binding.
            if (view.getId() == R.id.item_ll && listener !=  null) {
                listener.onItemClick(getAdapterPosition());
            }
        }
    }

}
