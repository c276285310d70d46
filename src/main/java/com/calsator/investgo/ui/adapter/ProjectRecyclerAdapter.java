/*
 * Displays ProjectModel items as rows from recycler_item_project, showing title, country and
 * publish time. Taps are reported to a ProjectItemClickListener by adapter position. The item's
 * country value is turned into display text through the application's findNameById each time a row
 * is bound, so the row shows whatever that lookup returns at bind time.
 */
package com.calsator.investgo.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calsator.investgo.R;
import com.calsator.investgo.bean.ProjectModel;
import com.calsator.investgo.config.MyApplication;

import java.util.List;

public class ProjectRecyclerAdapter extends RecyclerView.Adapter<ProjectRecyclerAdapter.BaseViewHolder> {

    private Context context;
    private ProjectItemClickListener listener;
    private List<ProjectModel> items;

    /**
     * Keeps a reference to the caller's list; changes to it must be announced with notify calls
     * before RecyclerView reads positions again.
     */
    public ProjectRecyclerAdapter(Context context, List<ProjectModel> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull ProjectRecyclerAdapter.BaseViewHolder holder, int position) {
        holder.bindData(position, items.get(position));
    }

    @NonNull
    @Override
    public ProjectRecyclerAdapter.BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.recycler_item_project, parent, false));
    }

    class BaseViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_tv_title)
        TextView itemTvTitle;
        @BindView(R.id.item_tv_country)
        TextView itemTvCountry;
        @BindView(R.id.item_tv_date)
        TextView itemTvDate;

        public BaseViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        void bindData(int position, ProjectModel item) {
            // Title and date go straight to the text views, with no empty checks.
            itemTvTitle.setText(item.getName());
            // The lookup runs on every bind, including rebinds of recycled rows, and relies on
            // MyApplication.getInstance() returning the application object.
            itemTvCountry.setText(MyApplication.getInstance().findNameById(item.getCountry()));
            itemTvDate.setText(item.getPublishTime());
        }

        @OnClick({R.id.item_parent})
        public void onViewClicked(View view) {
            // The position may be RecyclerView.NO_POSITION (-1) if the row was removed before the
            // click was handled.
            switch (view.getId()) {
                case R.id.item_parent:
                    if (listener != null)
                        listener.onItemClick(getAdapterPosition());
                    break;
            }
        }
    }

    public void setOnItemClickListener(ProjectItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface ProjectItemClickListener {
        void onItemClick(int position);
    }
}
