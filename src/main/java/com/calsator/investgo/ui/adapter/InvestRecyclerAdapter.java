/*
 * Lists ActivityModel investment activities as rows of layout_item_invest, each with a cover
 * image, title and description. onCreateViewHolder inflates each row and ButterKnife binds it in
 * the holder's constructor. onBindViewHolder hands bind the model at that index of the caller's
 * list. Taps on item_ll go through onViewClicked to the listener as the row's adapter position.
 */
package com.calsator.investgo.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calsator.investgo.R;
import com.calsator.investgo.bean.ActivityModel;
import com.calsator.investgo.util.image.ImageLoader;

import java.util.List;

/**
 * 投资活动列表
 */
public class InvestRecyclerAdapter extends RecyclerView.Adapter<InvestRecyclerAdapter.BaseViewHolder> {

    private Context context;
    private List<ActivityModel> items;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Stays null until setListener is called; taps are ignored meanwhile.
     */
    private OnItemClickListener listener;

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public InvestRecyclerAdapter(Context context, List<ActivityModel> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // The list is read here and in onBindViewHolder without a copy, so it must be non-null and
        // every change needs a matching notify call.
        return items.size();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.bind(position, items.get(position));

    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_item_invest, parent, false));
    }


    class BaseViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_img)
        ImageView itemImg;
        @BindView(R.id.item_tv_title)
        TextView itemTvTitle;
        @BindView(R.id.item_tv_content)
        TextView itemTvContent;

        public BaseViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        void bind(final int position, final ActivityModel item) {
            // Values go to the views without null or empty checks. The loader gets
            // getFile_save_name() as its source argument and 4 as its last argument.
            ImageLoader.loadRoundedUrlCorners(itemImg, item.getFile_save_name(), 4);
            itemTvTitle.setText(item.getActive_title());
            // A null title or description shows as empty text, since TextView.setText treats null
            // that way.
            itemTvContent.setText(item.getActive_desc_no());
        }

        @OnClick(R.id.item_ll)
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.item_ll:
                    if (listener != null) {
                        // The position is read when tapped and may be RecyclerView.NO_POSITION
                        // (-1) for a row being removed.
                        listener.onItemClick(getAdapterPosition());
                    }
                    break;
            }
        }
    }


}
