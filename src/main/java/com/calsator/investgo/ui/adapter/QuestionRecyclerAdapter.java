/*
 * Lists QuestionModel items as one-line rows from recycler_item_question, each showing the
 * question name. A tapped row's adapter position goes to a QuestionItemClickListener.
 * onCreateViewHolder creates holders, onBindViewHolder fills them through bindData, and clicks
 * arrive through the ButterKnife binding in onViewClicked.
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
import com.calsator.investgo.bean.QuestionModel;

import java.util.List;

public class QuestionRecyclerAdapter extends RecyclerView.Adapter<QuestionRecyclerAdapter.BaseViewHolder> {

    private Context context;
    private QuestionItemClickListener listener;
    private List<QuestionModel> items;

    public QuestionRecyclerAdapter(Context context, List<QuestionModel> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull QuestionRecyclerAdapter.BaseViewHolder holder, int position) {
        holder.bindData(position, items.get(position));
    }

    @NonNull
    @Override
    public QuestionRecyclerAdapter.BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.recycler_item_question, parent, false));
    }

    class BaseViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_tv_name)
        TextView itemTvName;

        public BaseViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        void bindData(int position, QuestionModel item) {
            // Only the name is bound. It is set on every bind, so a recycled row shows the current
            // item.
            itemTvName.setText(item.getQUESTION_NAME());
        }

        @OnClick({R.id.item_parent})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                // The listener receives getAdapterPosition(), which is RecyclerView.NO_POSITION
                // (-1) if the row was removed before the click was handled.
                case R.id.item_parent:
                    if (listener != null)
                        listener.onItemClick(getAdapterPosition());
                    break;
            }
        }
    }

    public void setOnItemClickListener(QuestionItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the caller's list, so that list must not be null.
        return items.size();
    }

    public interface QuestionItemClickListener {
        void onItemClick(int position);
    }
}
