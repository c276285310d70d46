/*
 * Shows CourseModel entries as PDF course rows from layout_item_pdf_course, each with a title, an
 * optional image and a teacher name. The adapter keeps the caller's list without copying and reads
 * items.get(position) on each bind, so the list must not shrink without notifying the adapter. Row
 * taps go from the ButterKnife binding to onViewClicked, which forwards the current adapter
 * position to the listener.
 */
package com.calsator.investgo.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calsator.investgo.R;
import com.calsator.investgo.bean.CourseModel;
import com.calsator.investgo.util.image.ImageLoader;

import java.util.List;

/**
 * 课程PDF列表
 */
public class CoursePdfRecyclerAdapter extends RecyclerView.Adapter<CoursePdfRecyclerAdapter.BaseViewHolder> {

    private Context context;
    private List<CourseModel> items;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private OnItemClickListener listener;

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public CoursePdfRecyclerAdapter(Context context, List<CourseModel> items) {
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
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_item_pdf_course, parent, false));
    }


    class BaseViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_parent)
        RelativeLayout itemParent;
        @BindView(R.id.item_img)
        ImageView itemImg;
        @BindView(R.id.item_tv_title)
        TextView itemTvTitle;
        @BindView(R.id.item_tv_name)
        TextView itemTvName;

        public BaseViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        void bind(final int position, final CourseModel item) {
            if (item.getName() != null && !item.getName().isEmpty()) {
                itemTvTitle.setText(item.getName());
            }
            // The image view is hidden when there is no URL and shown again when there is one, so
            // a recycled holder toggles correctly. ImageLoader.loadCircleUrl gets 4 as its last
            // argument.
            if (item.getImage() != null && !item.getImage().isEmpty()) {
                ImageLoader.loadCircleUrl(itemImg, item.getImage(), 4);
                itemImg.setVisibility(View.VISIBLE);
            } else {
                itemImg.setVisibility(View.GONE);
            }

            // A null teacher leaves the TextView empty, as TextView.setText treats null as an
            // empty string.
            itemTvName.setText(item.getTeacher());
        }

        @OnClick(R.id.item_parent)
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.item_parent:
                    if (listener != null) {
                        // The position is read when tapped, so it reflects moves since bind; it
                        // may be RecyclerView.NO_POSITION (-1).
                        listener.onItemClick(getAdapterPosition());
                    }
                    break;
            }
        }
    }


}
