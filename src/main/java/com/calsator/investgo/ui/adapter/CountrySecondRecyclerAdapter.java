/*
 * Shows a list of CountryModel entries as rows of layout_item_country_second, each with a name and
 * a divider line above every row except the first. The adapter holds the caller's list by
 * reference, so changes made elsewhere must be followed by the usual notify calls. Row clicks
 * reach the holder's onViewClicked through the ButterKnife binding and are passed on to the
 * listener set with setListener, as an adapter position.
 */
package com.calsator.investgo.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calsator.investgo.R;
import com.calsator.investgo.bean.CountryModel;

import java.util.List;

/**
 * 次级区域列表
 */
public class CountrySecondRecyclerAdapter extends RecyclerView.Adapter<CountrySecondRecyclerAdapter.BaseViewHolder> {

    private Context context;
    private List<CountryModel> items;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Optional; while it is null, clicks are dropped.
     */
    private OnItemClickListener listener;

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public CountrySecondRecyclerAdapter(Context context, List<CountryModel> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // items must be non-null; an empty list shows no rows.
        return items.size();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.bind(position, items.get(position));

    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_item_country_second, parent, false));
    }


    class BaseViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view_line)
        View viewLine;
        @BindView(R.id.item_parent)
        LinearLayout itemParent;
        @BindView(R.id.item_tv_name)
        TextView itemTvName;

        public BaseViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        void bind(final int position, final CountryModel item) {
            // Both branches set visibility because holders are recycled. A holder first bound at
            // position 3 may later show position 0 and must hide the line again.
            if (position == 0) {
                viewLine.setVisibility(View.GONE);
            } else {
                viewLine.setVisibility(View.VISIBLE);
            }

            itemTvName.setText(item.getName());

        }

        @OnClick(R.id.item_parent)
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.item_parent:
                    if (listener != null) {
                        // getAdapterPosition gives the row's current position. It can be
                        // RecyclerView.NO_POSITION (-1) if the row was removed and layout has not
                        // yet run, and the listener gets that value unchanged.
                        listener.onItemClick(getAdapterPosition());
                    }
                    break;
            }
        }
    }


}
