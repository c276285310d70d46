/*
 * Shows countries grouped under index letters. Each outer row shows one CountryLetterModel's
 * letter above a vertical list that a new CountrySecondRecyclerAdapter builds over that letter's
 * countries. A tap on a country is reported as two positions, the outer row's adapter position and
 * the inner position, so a caller can index items and then that group's list. Taps are reported
 * only when a listener was set through setOnItemClickListener.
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

public class CountryFirstRecyclerAdapter extends RecyclerView.Adapter<CountryFirstRecyclerAdapter.BaseViewHolder> {
    private Context context;
    private List<CountryLetterModel> items;
    private OnCountryClickListener itemClickListener;

    public CountryFirstRecyclerAdapter(Context context, List<CountryLetterModel> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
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
         * Replaced by a new adapter on each bind, so the inner list matches the letter currently
         * bound.
         */
        CountrySecondRecyclerAdapter secondAdapter;

        public BaseViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        void bind(int position, CountryLetterModel model) {
            itemTvName.setText(model.getLetter());

            // A fresh LinearLayoutManager on each bind gives the nested list a vertical layout
            // whatever it held before.
            itemRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            secondAdapter = new CountrySecondRecyclerAdapter(context, model.getList());
            secondAdapter.setListener(new CountrySecondRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    if(itemClickListener!=null){
                        // getAdapterPosition is read at tap time, not captured at bind, so it
                        // reflects the row's current place, and the inner position parameter hides
                        // the outer bind argument. For example, tapping the third country under
                        // the second letter reports (1, 2).
                        itemClickListener.onItemClick(getAdapterPosition(), position);
                    }
                }
            });
            itemRecyclerView.setAdapter(secondAdapter);
            itemRecyclerView.setFocusableInTouchMode(false);
            itemRecyclerView.requestFocus();
        }


    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.bind(position, items.get(position));
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the caller's list, so additions or removals need a notify
        // call on the adapter.
        return items.size();
    }

    public void setOnItemClickListener(CountryFirstRecyclerAdapter.OnCountryClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnCountryClickListener {
        /**
         * position indexes the outer list of letters, and childPosition indexes that letter's
         * country list.
         */
        void onItemClick(int position, int childPosition);
    }

}
