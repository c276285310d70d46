/*
 * Shows a list of CommonTypeModel rows, each a check box set from the model's selected flag beside
 * the model's name. The adapter only reads the selection state. A row tap reports the adapter
 * position to the listener, and the caller must change the flag and then call notify before the
 * check box updates.
 */
package com.calsator.investgo.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calsator.investgo.R;
import com.calsator.investgo.bean.CommonTypeModel;

import java.util.List;

public class CommonRecyclerAdapter extends RecyclerView.Adapter<CommonRecyclerAdapter.BaseViewHolder> {
    private Context context;
    private List<CommonTypeModel> items;
    private OnItemClickListener itemClickListener;

    public CommonRecyclerAdapter(Context context, List<CommonTypeModel> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Replaces any earlier listener, and null turns off reporting.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // The size is read from the caller's list on each call, so the list must not change
        // without a matching notify call.
        return items.size();
    }


    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.bind(position, items.get(position));
    }


    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.recycler_item_common, parent, false));
    }


    class BaseViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_check_box)
        CheckBox itemCheckBox;
        @BindView(R.id.item_tv_title)
        TextView itemTvTitle;

        public BaseViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        void bind(int position, CommonTypeModel model) {
            // The check state is set from the model on every bind, so a recycled row never keeps
            // the previous row's tick.
            itemCheckBox.setChecked(model.isSelect());
            itemTvTitle.setText(model.getName());
        }

        @OnClick({R.id.item_parent})
        public void onViewClicked(View view) {
            if (view.getId() == R.id.item_parent) {
                if (itemClickListener != null) {
                    // The position is NO_POSITION (-1) while the row is being removed, so a caller
                    // that indexes items with it should check for that.
                    itemClickListener.onItemClick(getAdapterPosition());
                }
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
