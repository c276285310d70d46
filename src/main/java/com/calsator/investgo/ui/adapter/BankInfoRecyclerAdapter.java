/*
 * Shows a list of bank information entries, one row per BankInfoModel, each with a rounded image,
 * a second image, a title and content text. The adapter reads the caller's list for the count and
 * for binding each position. A click on a row's container goes through the holder's onViewClicked
 * to the OnItemClickListener set with setOnItemClickListener, which receives the row's adapter
 * position.
 */
package com.calsator.investgo.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calsator.investgo.R;
import com.calsator.investgo.bean.BankInfoModel;
import com.calsator.investgo.util.image.ImageLoader;

import java.util.List;

/**
 * 描述：银行资讯 列表适配器
 */

public class BankInfoRecyclerAdapter extends RecyclerView.Adapter<BankInfoRecyclerAdapter.BaseViewHolder> {
    /**
     * Held by reference, not copied, so getItemCount and onBindViewHolder read whatever the list
     * holds at that moment.
     */
    private List<BankInfoModel> items;
    private Context context;
    /**
     * Stays null until setOnItemClickListener is called, and row clicks are ignored while it is
     * null.
     */
    private OnItemClickListener listener;

    public BankInfoRecyclerAdapter(Context context, List<BankInfoModel> items) {
        super();
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed so the row gets its layout params, but attachToRoot is false
        // because RecyclerView attaches the view itself.
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.recycler_item_bank_info, parent, false));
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
        @BindView(R.id.item_img1)
        ImageView itemImg1;
        @BindView(R.id.item_img2)
        ImageView itemImg2;
        @BindView(R.id.item_tv_title)
        TextView itemTvTitle;
        @BindView(R.id.item_tv_content)
        TextView itemTvContent;

        public BaseViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields and hooks the row click through the matching view binding
            // class.
            ButterKnife.bind(this, itemView);
        }

        void bindData(int position, BankInfoModel model) {
            // The first image goes through the rounded loader with 12 as its rounding argument,
            // and the second image loads unchanged.
            ImageLoader.loadRoundedResource(itemImg1, model.getImg1(), 12);
            ImageLoader.loadResource(itemImg2, model.getImg2());
            itemTvTitle.setText(model.getTitle());
            itemTvContent.setText(model.getContent());
        }

        @OnClick({R.id.item_ll})
        public void onViewClicked(View view) {
            // The id check matches only the row container that the binding registered.
            // getAdapterPosition is read at click time, so it reflects any moves made since the
            // row was bound.
            if (view.getId() == R.id.item_ll && listener !=  null) {
                listener.onItemClick(getAdapterPosition());
            }
        }
    }

}
