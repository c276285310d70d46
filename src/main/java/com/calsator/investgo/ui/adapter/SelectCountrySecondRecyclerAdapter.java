/*
 * Shows a list of CountryModel rows in a RecyclerView, each with a checkbox and a name, and
 * reports taps by adapter position. The adapter reads the caller's list at bind time. Each
 * BaseViewHolder gets its views from ButterKnife when it is built and sets the divider, check
 * state and name in bind. A tap on the row or its check area sends the holder's current position
 * to the listener set through setOnItemClickListener. The check state comes only from
 * data.isSelect(), and nothing in this adapter changes it.
 */
package com.calsator.investgo.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calsator.investgo.R;
import com.calsator.investgo.bean.CountryModel;

import java.util.List;

public class SelectCountrySecondRecyclerAdapter extends RecyclerView.Adapter<SelectCountrySecondRecyclerAdapter.BaseViewHolder> {

    private Context context;
    /**
     * The caller's list reference is stored as given, so later changes to it show up in
     * getItemCount and binding only after the caller notifies the adapter.
     */
    private List<CountryModel> countries;
    private SelectCountrySecondRecyclerAdapter.OnItemClickListener itemClickListener;

    public void setOnItemClickListener(SelectCountrySecondRecyclerAdapter.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    public SelectCountrySecondRecyclerAdapter(Context context, List<CountryModel> countries) {
        this.context = context;
        this.countries = countries;
    }

    @Override
    public int getItemCount() {
        return countries.size();
    }



    @Override
    public void onBindViewHolder(SelectCountrySecondRecyclerAdapter.BaseViewHolder holder, int position) {
        holder.bind(position, countries.get(position));
    }


    @Override
    public SelectCountrySecondRecyclerAdapter.BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attach set to false gives the row layout params suited to the
        // RecyclerView without adding it yet.
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_select_country_first, parent, false));
    }

    public interface OnItemClickListener {

        void onItemClick(int position);

    }

    /**
     * This is a non-static inner class so that its click handler can reach the adapter's
     * itemClickListener.
     */
    class BaseViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_check_box)
        CheckBox itemCheckBox;
        @BindView(R.id.item_tv_name)
        TextView itemTvName;
        @BindView(R.id.view_line)
        View viewLine;
        @BindView(R.id.item_parent)
        LinearLayout itemParent;

        public BaseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }


        void bind(int position, CountryModel data) {
            // Both branches are needed because holders are recycled. Without the else branch, a
            // holder first used at position 0 would keep its line hidden at later positions.
            if (position == 0 ){
               viewLine.setVisibility(View.GONE);
            }else {
                viewLine.setVisibility(View.VISIBLE);
            }
            itemCheckBox.setChecked(data.isSelect());
            itemTvName.setText(data.getName());
        }



        @OnClick({R.id.item_parent, R.id.item_check})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                // Both ids fall through to the same handling, so tapping the check area and
                // tapping the row have the same effect.
                case R.id.item_check:
                case R.id.item_parent:
                    if (itemClickListener != null) {
                        // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while the
                        // holder is being removed or rebound; that value is passed on unchanged.
                        itemClickListener.onItemClick(getAdapterPosition());
                    }
                    break;
            }
        }
    }
}
