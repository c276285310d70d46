/*
 * Lists articles in rows inflated from recycler_item_news, one BannerModel per row. bind fills in
 * the title, summary, image, country, industry and date. Where the title, summary or image is null
 * or empty it clears the text or hides the image, so a recycled row shows no stale values there. A
 * row tap reports its adapter position to the listener set through setOnItemClickListener, and
 * with none set, taps do nothing.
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
import com.calsator.investgo.bean.BannerModel;
import com.calsator.investgo.util.image.ImageLoader;

import java.util.List;

public class BannerRecyclerAdapter extends RecyclerView.Adapter<BannerRecyclerAdapter.BaseViewHolder> {
    private Context context;
    private List<BannerModel> items;
    private OnItemClickListener itemClickListener;

    public BannerRecyclerAdapter(Context context, List<BannerModel> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.recycler_item_news, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.bind(position, items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class BaseViewHolder extends RecyclerView.ViewHolder{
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

        public BaseViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The industry and country labels are made visible once, at creation, and bind never
            // hides them, so every row shows both.
            itemTvIndustry.setVisibility(View.VISIBLE);
            itemTvCountry.setVisibility(View.VISIBLE);
        }

        void bind(int position, BannerModel model) {
            // A null title and an empty title both become an empty string instead of leaving the
            // recycled row's previous text.
            if (model.getArticleTitle()!= null&&!model.getArticleTitle().isEmpty()){
                itemTvTitle.setText(model.getArticleTitle());
            }else {
                itemTvTitle.setText("");
            }
            if (model.getSummary() != null&&!model.getSummary().isEmpty()){
                itemTvContent.setText(model.getSummary());
            }else {
                itemTvContent.setText("");
            }
            if (model.getImage() != null&&!model.getImage().isEmpty()){
                // The image is made visible again because an earlier bind of this holder may have
                // hidden it.
                ImageLoader.loadCircleUrl(itemImg,model.getImage(),4);
                itemImg.setVisibility(View.VISIBLE);
            }else {
                // GONE rather than INVISIBLE, so the row lays out as if the image were absent.
                itemImg.setVisibility(View.GONE);
            }
            if (model.getCountryName()!= null&&!model.getCountryName().isEmpty()){
                // A name equal to this literal gets the same fallback label as a null or empty
                // name, so both cases read alike.
                if (model.getCountryName().equals("国别（地区）不详"))
                    itemTvCountry.setText("其他");
                else
                    itemTvCountry.setText(model.getCountryName());
            }else {
                itemTvCountry.setText("其他");
            }

            // Industry and date are set straight from the model with no empty check, and a null
            // value leaves the view showing empty text.
            itemTvIndustry.setText(model.getIndustryName());
            itemTvDate.setText(model.getDataTime());
        }

        @OnClick({R.id.item_parent})
        public void onViewClicked(View view) {
            if (view.getId() == R.id.item_parent) {
                if (itemClickListener != null) {
                    // The position is read at tap time, so it is NO_POSITION (-1) if the row is
                    // mid-removal.
                    itemClickListener.onItemClick(getAdapterPosition());
                }
            }
        }
    }

    /**
     * Replaces any earlier listener, and passing null turns off reporting of row taps.
     */
    public void setOnItemClickListener(BannerRecyclerAdapter.OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
