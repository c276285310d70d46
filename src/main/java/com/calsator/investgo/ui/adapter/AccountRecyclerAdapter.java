/*
 * Lists AccountModel entries in item_account rows. Each row shows a level label, a name and a
 * count, and shows a remove button only for non-main accounts. Taps on the row and on the remove
 * button reach the optional listener as separate callbacks, each given an adapter position.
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
import com.calsator.investgo.bean.AccountModel;

import java.util.List;

public class AccountRecyclerAdapter extends RecyclerView.Adapter<AccountRecyclerAdapter.BaseViewHolder> {

    /**
     * Stored as passed; the list must not be null, and changes to it need a notify call to appear.
     */
    private List<AccountModel> accounts;
    private Context context;
    /**
     * May stay null, in which case both kinds of tap are ignored.
     */
    private OnAccountActionListener listener;


    public AccountRecyclerAdapter(Context context, List<AccountModel> models) {
        this.context = context;
        this.accounts = models;
    }

    public void setOnItemClickListener(OnAccountActionListener listener) {
        this.listener = listener;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent still
        // provides the XML layout params.
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_account, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder viewHolder, int position) {
        viewHolder.bind(position, accounts.get(position));
    }

    @Override
    public int getItemCount() {
        return accounts.size();
    }


    class BaseViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_tv_level)
        TextView itemTvLevel;
        @BindView(R.id.item_tv_name)
        TextView itemTvName;
        @BindView(R.id.item_tv_num)
        TextView itemTvNum;
        @BindView(R.id.item_btn_remove)
        TextView itemBtnRemove;

        public BaseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.item_btn_remove, R.id.item_parent})
        public void onViewClicked(View v) {
            // Both bound views share this method, so the id decides which callback runs.
            switch (v.getId()) {
                case R.id.item_btn_remove:
                    if (listener != null) {
                        // The position can be NO_POSITION (-1) if the row was removed before the
                        // tap was dispatched.
                        listener.onRemoveClick(getAdapterPosition());
                    }
                    break;
                case R.id.item_parent:
                    if (listener != null) {
                        listener.onItemClick(getAdapterPosition());
                    }
                    break;
            }
        }

        void bind(int position, AccountModel model) {
            // true labels the row as main administrator and hides the remove button, while false
            // labels it as sub-administrator and shows the button. Both states are set every time
            // because holders are recycled.
            if (model.getUserType()) {
                itemTvLevel.setText("主管理员");
                itemBtnRemove.setVisibility(View.GONE);
            } else {
                itemTvLevel.setText("子管理员");
                itemBtnRemove.setVisibility(View.VISIBLE);
            }
            itemTvName.setText(model.getName());
            // The count is joined to a fixed suffix; a count of 3, for example, shows as "3条信息".
            itemTvNum.setText(model.getCount() + "条信息");
        }
    }


    /**
     * Both callbacks receive the value of getAdapterPosition() at click time.
     */
    public interface OnAccountActionListener {
        void onItemClick(int pos);
        void onRemoveClick(int pos);
    }
}
