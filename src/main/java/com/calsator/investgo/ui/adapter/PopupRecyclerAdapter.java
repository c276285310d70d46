/*
 * Lists PopupModel options as single text rows from recycler_item_popup, styling each row from the
 * item's isSelect flag. The highlightSelection flag chooses the styling. With it, selected and
 * unselected rows differ in both background drawable and text colour; without it, only the text
 * colour changes. A tap is forwarded to the listener as the row's adapter position, and this class
 * never changes the items' selection flags.
 */
package com.calsator.investgo.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calsator.investgo.R;
import com.calsator.investgo.bean.PopupModel;

import java.util.List;

import me.grantland.widget.AutofitTextView;

public class PopupRecyclerAdapter extends RecyclerView.Adapter<PopupRecyclerAdapter.BaseViewHolder> {

    private Context context;
    private PopupItemClickListener listener;
    private List<PopupModel> items;
    /**
     * When false, bindData never touches the background, so rows keep the background the layout
     * gives them.
     */
    private boolean highlightSelection;

    public PopupRecyclerAdapter(Context context, boolean highlightSelection, List<PopupModel> items) {
        this.context = context;
        this.items = items;
        this.highlightSelection = highlightSelection;
    }

    @Override
    public void onBindViewHolder(@NonNull PopupRecyclerAdapter.BaseViewHolder holder, int position) {
        holder.bindData(position, items.get(position));
    }

    @NonNull
    @Override
    public PopupRecyclerAdapter.BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.recycler_item_popup, parent, false));
    }

    class BaseViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_parent)
        AutofitTextView itemParent;

        public BaseViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        void bindData(int position, PopupModel item) {
            itemParent.setText(item.getName());
            // Selected with highlighting gives the selected drawable and colorPrimary text;
            // selected without highlighting gives colorTopBar text. Unselected gives c_333333
            // text, plus the normal drawable when highlighting. Every branch sets the text colour,
            // and with highlighting every branch sets the background, so a recycled row drops the
            // previous item's style.
            if (item.isSelect()) {
                if (highlightSelection) {
                    itemParent.setBackgroundResource(R.drawable.shape_popup_item_selected);
                    itemParent.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                } else
                    itemParent.setTextColor(context.getResources().getColor(R.color.colorTopBar));
            } else {
                if (highlightSelection)
                    itemParent.setBackgroundResource(R.drawable.shape_popup_item_normal);
                itemParent.setTextColor(context.getResources().getColor(R.color.c_333333));
            }
        }

        @OnClick({R.id.item_parent})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.item_parent:
                    // The position may be RecyclerView.NO_POSITION (-1) if the row was removed
                    // before the click was handled.
                    if (listener != null)
                        listener.onItemClick(getAdapterPosition());
                    break;
            }
        }
    }

    /**
     * Replaces any earlier listener; with null, taps have no effect.
     */
    public void setOnItemClickListener(PopupItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface PopupItemClickListener {
        void onItemClick(int position);
    }
}
