/*
 * Shows PersonModel items as equal-width cards from recycler_item_person. Each holder is sized
 * from the screen width when it is created and filled by bindData on every bind. Taps on a card's
 * parent reach onViewClicked and are forwarded to the listener as the adapter position. The list
 * is the caller's own, read directly by getItemCount and onBindViewHolder.
 */
package com.calsator.investgo.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calsator.investgo.R;
import com.calsator.investgo.bean.PersonModel;
import com.calsator.investgo.util.DisplayUtils;
import com.calsator.investgo.util.image.ImageLoader;

import java.util.List;

public class PersonRecyclerAdapter extends RecyclerView.Adapter<PersonRecyclerAdapter.BaseViewHolder> {

    private Context context;
    private PersonItemClickListener listener;
    private List<PersonModel> items;

    public PersonRecyclerAdapter(Context context, List<PersonModel> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull PersonRecyclerAdapter.BaseViewHolder holder, int position) {
        holder.bindData(position, items.get(position));
    }

    @NonNull
    @Override
    public PersonRecyclerAdapter.BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.recycler_item_person, parent, false));
    }

    class BaseViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_parent)
        FrameLayout itemParent;
        @BindView(R.id.item_img)
        ImageView itemImg;
        @BindView(R.id.item_tv_name)
        TextView itemTvName;
        @BindView(R.id.item_tv_industry)
        TextView itemTvIndustry;

        public BaseViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // three items per row; the image keeps a 213:332 width-to-height ratio
            itemParent.getLayoutParams().width = (DisplayUtils.getScreenWidth() - DisplayUtils.dp2px(44.0F)) / 3;
            // The division by 3 runs before the multiply, so the height follows the truncated
            // width. Example: 316 * 332 / 213 = 104912 / 213, which is 492 in integer division.
            itemImg.getLayoutParams().height = (DisplayUtils.getScreenWidth() - DisplayUtils.dp2px(44.0F)) / 3 * 332 / 213;
        }

        void bindData(int position, PersonModel item) {
            // All three views are overwritten on every bind, so a recycled card carries nothing
            // over. Unlike the news rows, no empty check precedes the image load.
            ImageLoader.loadCircleUrl(itemImg, item.getImage(), 5);
            itemTvName.setText(item.getName());
            itemTvIndustry.setText(item.getIndustry());
        }

        @OnClick({R.id.item_parent})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.item_parent:
                    // The position may be RecyclerView.NO_POSITION (-1) if the card was removed
                    // from the adapter before the click was handled.
                    if (listener != null)
                        listener.onItemClick(getAdapterPosition());
                    break;
            }
        }
    }

    public void setOnItemClickListener(PersonItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Receives an index into the list passed to the adapter's constructor.
     */
    public interface PersonItemClickListener {
        void onItemClick(int position);
    }
}
