/*
 * Shows CourseModel entries as video course cards from layout_item_video_course, each with a cover
 * image, title and teacher name. Each holder sizes its image once, when it is created, from the
 * screen width; bind then sets per-position margins and the texts. The adapter reads the caller's
 * list directly. Clicks go through the ButterKnife binding and onViewClicked and reach the
 * listener as the row's adapter position.
 */
package com.calsator.investgo.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calsator.investgo.R;
import com.calsator.investgo.bean.CourseModel;
import com.calsator.investgo.util.DisplayUtils;
import com.calsator.investgo.util.image.ImageLoader;

import java.util.List;

/**
 * 课程视频列表
 */
public class CourseVideoRecyclerAdapter extends RecyclerView.Adapter<CourseVideoRecyclerAdapter.BaseViewHolder> {

    private Context context;
    private List<CourseModel> items;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private OnItemClickListener listener;

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public CourseVideoRecyclerAdapter(Context context, List<CourseModel> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.bind(position, items.get(position));

    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_item_video_course, parent, false));
    }


    class BaseViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_parent)
        LinearLayout itemParent;
        @BindView(R.id.item_img)
        ImageView itemImg;
        @BindView(R.id.item_tv_title)
        TextView itemTvTitle;
        @BindView(R.id.item_tv_chapter)
        TextView itemTvChapter;
        @BindView(R.id.item_tv_name)
        TextView itemTvName;

        public BaseViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Runs after ButterKnife.bind, which fills itemImg; before that call it would be null.
            ViewGroup.LayoutParams imgLayoutParams = itemImg.getLayoutParams();
            // Gives the image a 22:15 width-to-height ratio over the screen width minus dp2px(56).
            // With getScreenWidth() returning 1080 and dp2px(56) returning 168, the height is
            // (1080 - 168) * 15 / 22 = 13680 / 22 = 621 after integer division. Multiplying first
            // keeps precision, since 912 / 22 * 15 would give 615. The params object is edited
            // before the holder's first layout, so the new height applies there.
            imgLayoutParams.height = (DisplayUtils.getScreenWidth() - DisplayUtils.dp2px(56)) * 15 / 22;

        }

        void bind(final int position, final CourseModel item) {
            // Every row gets a dp2px(14) bottom margin, and only the first row also gets a top
            // margin. Both branches set both margins because recycled holders keep old values. The
            // casts require itemParent to be the row's root, whose params come from RecyclerView;
            // otherwise they throw ClassCastException.
            if (position == 0) {
                ((RecyclerView.LayoutParams) itemParent.getLayoutParams()).topMargin = DisplayUtils.dp2px(14);
                ((RecyclerView.LayoutParams) itemParent.getLayoutParams()).bottomMargin = DisplayUtils.dp2px(14);
            } else {
                ((RecyclerView.LayoutParams) itemParent.getLayoutParams()).topMargin = 0;
                ((RecyclerView.LayoutParams) itemParent.getLayoutParams()).bottomMargin = DisplayUtils.dp2px(14);
            }

            if (item.getName() != null && !item.getName().isEmpty()) {
                itemTvTitle.setText(item.getName());
            } else {
                itemTvTitle.setText("");
            }
            // Hides the image when the URL is null or empty and shows it again otherwise, which
            // matters for recycled holders.
            if (item.getImage() != null && !item.getImage().isEmpty()) {
                ImageLoader.loadCircleUrl(itemImg, item.getImage(), 4);
                itemImg.setVisibility(View.VISIBLE);
            } else {
                itemImg.setVisibility(View.GONE);
            }

            // A null teacher shows as empty text, since TextView.setText treats null that way.
            itemTvName.setText(item.getTeacher());
        }

        @OnClick(R.id.item_parent)
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.item_parent:
                    if (listener != null) {
                        // The position is read at tap time and can be RecyclerView.NO_POSITION
                        // (-1) while a removal is pending.
                        listener.onItemClick(getAdapterPosition());
                    }
                    break;
            }
        }
    }


}
