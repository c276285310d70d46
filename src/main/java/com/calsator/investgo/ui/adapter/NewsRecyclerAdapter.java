/*
 * Shows NewsModel items as rows inflated from recycler_item_news. Each holder shows or hides its
 * country and industry labels once, from the adapter's two flags. onBindViewHolder then hands the
 * item at each position to the holder's bindData. A tap on a row reaches onViewClicked through the
 * ButterKnife binding and is passed to the listener as the row's adapter position. The adapter
 * keeps a reference to the caller's list, so counts and binds reflect that list's contents
 * whenever RecyclerView asks.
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
import com.calsator.investgo.bean.NewsModel;
import com.calsator.investgo.util.image.ImageLoader;

import java.util.List;

public class NewsRecyclerAdapter extends RecyclerView.Adapter<NewsRecyclerAdapter.BaseViewHolder> {

    private Context context;
    private NewsItemClickListener listener;
    private List<NewsModel> items;
    /**
     * Read only in the holder constructor and never changed in this class, so they fix label
     * visibility for every row this adapter creates.
     */
    private boolean showCountry;
    private boolean showIndustry;

    public NewsRecyclerAdapter(Context context, List<NewsModel> items, boolean showCountry, boolean showIndustry) {
        this.context = context;
        this.items = items;
        this.showCountry = showCountry;
        this.showIndustry = showIndustry;
    }

    @Override
    public void onBindViewHolder(@NonNull NewsRecyclerAdapter.BaseViewHolder holder, int position) {
        // The position is valid for items only while every change to the caller's list is followed
        // by the matching notify call.
        holder.bindData(position, items.get(position));
    }

    @NonNull
    @Override
    public NewsRecyclerAdapter.BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.recycler_item_news, parent, false));
    }

    class BaseViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_img)
        ImageView itemImg;
        @BindView(R.id.item_tv_title)
        TextView itemTvTitle;
        @BindView(R.id.item_tv_content)
        TextView itemTvContent;
        @BindView(R.id.item_tv_country)
        TextView itemTvCountry;
        @BindView(R.id.item_tv_industry)
        TextView itemTvIndustry;
        @BindView(R.id.item_tv_date)
        TextView itemTvDate;

        public BaseViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Visibility is set per holder rather than per bind because both flags are constant,
            // so recycling never needs to reset it.
            if (showCountry)
                itemTvCountry.setVisibility(View.VISIBLE);
            else
                itemTvCountry.setVisibility(View.GONE);

            if (showIndustry)
                itemTvIndustry.setVisibility(View.VISIBLE);
            else
                itemTvIndustry.setVisibility(View.GONE);
        }

        void bindData(int position, NewsModel item) {
            // Each view gets a value on every bind, including empty text or GONE. Otherwise a
            // recycled holder would keep showing the previous item's values.
            if (item.getTitle() != null && !item.getTitle().isEmpty())
                itemTvTitle.setText(item.getTitle());
            else
                itemTvTitle.setText("");
            if (item.getSummary() != null && !item.getSummary().isEmpty())
                itemTvContent.setText(item.getSummary());
            else
                itemTvContent.setText("");
            // With a thumbnail, the image is set back to VISIBLE because this holder may have
            // hidden it for an earlier item that had none.
            if (item.getThumbnail() != null && !item.getThumbnail().isEmpty()) {
                ImageLoader.loadCircleUrl(itemImg, item.getThumbnail(), 4);
                itemImg.setVisibility(View.VISIBLE);
            } else
                itemImg.setVisibility(View.GONE);
            // a missing or unknown country is shown as "other"
            if (item.getCountryName() != null && !item.getCountryName().isEmpty()) {
                // Example: a null or empty country name and a name equal to the fixed
                // unknown-region string all produce the same fixed label. Any other name is shown
                // as given.
                if (item.getCountryName().equals("国别（地区）不详"))
                    itemTvCountry.setText("其他");
                else
                    itemTvCountry.setText(item.getCountryName());
            } else
                itemTvCountry.setText("其他");
            // Industry and date go straight to the views, without the null and empty checks used
            // above.
            itemTvIndustry.setText(item.getIndustryName());
            itemTvDate.setText(item.getCreateTime());
        }

        @OnClick({R.id.item_parent})
        public void onViewClicked(View view) {
            // Only item_parent is wired to this handler, so the switch has one case.
            // getAdapterPosition() is RecyclerView.NO_POSITION (-1) when the holder is no longer
            // tied to an item.
            switch (view.getId()) {
                case R.id.item_parent:
                    if (listener != null)
                        listener.onItemClick(getAdapterPosition());
                    break;
            }
        }
    }

    /**
     * Holders read the field at click time, so the listener can be set before or after rows exist;
     * while it is null, taps are ignored.
     */
    public void setOnItemClickListener(NewsItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Receives the tapped row's adapter position, an index into the list given to the constructor.
     */
    public interface NewsItemClickListener {
        void onItemClick(int position);
    }
}
