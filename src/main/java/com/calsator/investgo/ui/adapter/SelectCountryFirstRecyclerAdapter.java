/*
 * Shows countries grouped by letter. Each outer row is a CountryLetterModel: its letter heads the
 * row, and its country list fills a nested vertical RecyclerView driven by
 * SelectCountrySecondRecyclerAdapter. A tap inside a nested list reaches the
 * CountryLetterItemClickListener as two indexes: the outer row's adapter position and the inner
 * position reported by the nested adapter. The nested adapter and its layout manager are built
 * anew on every bind.
 */
package com.calsator.investgo.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calsator.investgo.R;
import com.calsator.investgo.bean.CountryLetterModel;

import java.util.List;

public class SelectCountryFirstRecyclerAdapter extends RecyclerView.Adapter<SelectCountryFirstRecyclerAdapter.BaseViewHolder> {

    private Context context;
    private CountryLetterItemClickListener listener;
    private List<CountryLetterModel> items;

    public SelectCountryFirstRecyclerAdapter(Context context, List<CountryLetterModel> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull SelectCountryFirstRecyclerAdapter.BaseViewHolder holder, int position) {
        holder.bindData(position, items.get(position));
    }

    @NonNull
    @Override
    public SelectCountryFirstRecyclerAdapter.BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.recycler_item_country_first, parent, false));
    }

    class BaseViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_parent)
        LinearLayout itemParent;
        @BindView(R.id.item_tv_name)
        TextView itemTvName;
        @BindView(R.id.item_recycler_view)
        RecyclerView itemRecyclerView;

        /**
         * Replaced in each bindData call, so it belongs to the item most recently bound to this
         * holder.
         */
        SelectCountrySecondRecyclerAdapter secondAdapter;

        public BaseViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        void bindData(int position, CountryLetterModel item) {
            itemTvName.setText(item.getLetter());

            // A new layout manager and adapter on each bind make a recycled row's nested list show
            // only the current letter's countries.
            itemRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            secondAdapter = new SelectCountrySecondRecyclerAdapter(context, item.getList());
            // Example: if the nested adapter reports index 2 for a tap under the second letter,
            // the listener gets onItemClick(1, 2). The outer index is read at click time through
            // getAdapterPosition(), not taken from bindData's position parameter, so it follows
            // later shifts of rows.
            secondAdapter.setOnItemClickListener(new SelectCountrySecondRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int secondPosition) {
                    if (listener != null)
                        listener.onItemClick(getAdapterPosition(), secondPosition);
                }
            });
            itemRecyclerView.setAdapter(secondAdapter);
            itemRecyclerView.setFocusableInTouchMode(false);
            itemRecyclerView.requestFocus();
        }
    }

    public void setOnItemClickListener(CountryLetterItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * firstPosition indexes this adapter's list; secondPosition indexes the tapped letter's
     * item.getList().
     */
    public interface CountryLetterItemClickListener {
        void onItemClick(int firstPosition, int secondPosition);
    }
}
