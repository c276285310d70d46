/*
 * Lists CourseVideoModel chapters as rows of layout_item_course_chapter, showing title, duration
 * and learn count, and reports clicks by adapter position. onCreateViewHolder inflates a row and
 * the holder's constructor binds its views through ButterKnife. onBindViewHolder then passes the
 * position and the model at that index to bind. The list is the caller's own object, so its size
 * and contents at bind time decide what is shown.
 */
package com.calsator.investgo.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calsator.investgo.R;
import com.calsator.investgo.bean.CourseVideoModel;

import java.util.List;

/**
 * 课程视频章节列表
 */
public class CourseChapterRecyclerAdapter extends RecyclerView.Adapter<CourseChapterRecyclerAdapter.BaseViewHolder> {

    private Context context;
    private List<CourseVideoModel> items;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Null until setListener is called; clicks before that are ignored.
     */
    private OnItemClickListener listener;

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public CourseChapterRecyclerAdapter(Context context, List<CourseVideoModel> items) {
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
        // Passing parent with attachToRoot false gives the row the parent's layout params without
        // adding it to the parent; RecyclerView adds it itself.
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_item_course_chapter, parent, false));
    }


    class BaseViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_tv_title)
        TextView itemTvTitle;
        @BindView(R.id.item_tv_time)
        TextView itemTvTime;
        @BindView(R.id.item_tv_count)
        TextView itemTvCount;

        public BaseViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Each text is set only when its value is non-null and non-empty. Otherwise the TextView
         * is cleared, as a recycled holder still shows an earlier row's text.
         */
        void bind(final int position, final CourseVideoModel item) {
            if (item.getName() != null && !item.getName().isEmpty()) {
                itemTvTitle.setText(item.getName());
            } else {
                itemTvTitle.setText("");
            }
            if (item.getLearnTime() != null && !item.getLearnTime().isEmpty()) {
                // The label is prefixed to the raw value, so a learnTime of "12:30" shows as
                // 时长：12:30.
                itemTvTime.setText("时长：" + item.getLearnTime());
            } else {
                itemTvTime.setText("");
            }
            if (item.getLearnCount() != null && !item.getLearnCount().isEmpty()) {
                itemTvCount.setText("学习次数：" + item.getLearnCount());
            } else {
                itemTvCount.setText("");
            }
        }

        @OnClick(R.id.item_parent)
        public void onViewClicked(View view) {
            // Only the item_parent id is handled, so any other view routed here does nothing.
            switch (view.getId()) {
                case R.id.item_parent:
                    if (listener != null) {
                        // The position is read at click time rather than captured in bind, so it
                        // stays right after inserts or removals above the row. It can be
                        // RecyclerView.NO_POSITION (-1) while a removal is pending.
                        listener.onItemClick(getAdapterPosition());
                    }
                    break;
            }
        }
    }


}
