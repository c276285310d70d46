/*
 * Lists BankModel entries as item_bank_case rows that show each model's title. A tap on a row
 * reaches the optional listener as an adapter position. Holders bind their views with ButterKnife
 * when they are created.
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
import com.calsator.investgo.bean.BankModel;

import java.util.List;

public class BankCaseRecyclerAdapter extends RecyclerView.Adapter<BankCaseRecyclerAdapter.BaseViewHolder> {

    /**
     * Stored as passed; it must not be null, and edits to it show only after a notify call.
     */
    private List<BankModel> cases;
    private Context context;
    private OnItemClickListener listener;


    public BankCaseRecyclerAdapter(Context context, List<BankModel> models) {
        this.context = context;
        this.cases = models;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent supplies the
        // layout params.
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_bank_case, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder viewHolder, int position) {
        // The position is always below getItemCount, so get does not go out of range.
        viewHolder.bind(position, cases.get(position));
    }

    @Override
    public int getItemCount() {
        return cases.size();
    }


    class BaseViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_tv_title)
        TextView itemTvTitle;

        public BaseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.item_parent})
        public void onViewClicked(View v) {
            switch (v.getId()) {
                case R.id.item_parent:
                    // With no listener set, clicks are ignored. The listener receives the value of
                    // getAdapterPosition().
                    if (listener != null && v.getId() == R.id.item_parent) {
                        listener.onItemClick(getAdapterPosition());
                    }
                    break;
            }
        }

        /**
         * The position is not used; only the title is shown.
         */
        void bind(int position, BankModel model) {
            // Set on every bind, so a recycled holder never shows the title of another row.
            itemTvTitle.setText(model.getTitle());
        }
    }


    public interface OnItemClickListener {
        void onItemClick(int pos);

    }
}
