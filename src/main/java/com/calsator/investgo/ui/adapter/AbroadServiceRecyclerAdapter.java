/*
 * Lists AbroadServiceModel entries, each shown in an item_abroad_service row. The holder binds its
 * views with ButterKnife and sets each row's margins and three texts from the model. A row tap
 * reaches the optional listener as an adapter position.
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
import com.calsator.investgo.bean.AbroadServiceModel;
import com.calsator.investgo.util.DisplayUtils;

import java.util.List;

/**
 * 海外服务页面的数据列表
 *
 */
public class AbroadServiceRecyclerAdapter extends RecyclerView.Adapter<AbroadServiceRecyclerAdapter.BaseViewHolder> {

    /**
     * Stored as passed; the list must not be null, and later changes to it appear only after a
     * notify call.
     */
    private List<AbroadServiceModel> models;
    private Context context;
    /**
     * May stay null, in which case taps are ignored.
     */
    private OnItemClickListener listener;


    public AbroadServiceRecyclerAdapter(Context context, List<AbroadServiceModel> models) {
        this.context = context;
        this.models = models;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Passing the parent keeps the layout params from the XML. attachToRoot is false because
        // RecyclerView adds the view itself.
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_abroad_service, viewGroup, false));

    }

    @Override
    public void onBindViewHolder(BaseViewHolder viewHolder, int position) {
        viewHolder.bind(position, models.get(position));
    }

    @Override
    public int getItemCount() {
        return models.size();
    }


    class BaseViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_parent)
        LinearLayout itemParent;
        @BindView(R.id.item_tv_name)
        TextView itemTvName;
        @BindView(R.id.item_tv_country)
        TextView itemTvCountry;
        @BindView(R.id.item_tv_organization)
        TextView itemTvOrganization;

        public BaseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.item_parent})
        public void onViewClicked(View v) {
            switch (v.getId()) {
                case R.id.item_parent:
                    // getAdapterPosition returns RecyclerView.NO_POSITION (-1) if the row was
                    // removed before the click was dispatched. The listener receives that value
                    // unchanged.
                    if (listener != null && v.getId() == R.id.item_parent)
                        listener.onItemClick(getAdapterPosition());
                    break;
            }
        }

        void bind(int position, AbroadServiceModel model) {
            // The first row gets 14dp above and below, and every other row only 14dp below, so
            // rows are spaced 14dp apart. Both branches set both margins because a recycled holder
            // may have been the first row before.
            if (position == 0) {
                ((RecyclerView.LayoutParams) itemParent.getLayoutParams()).topMargin = DisplayUtils.dp2px(14f);
                ((RecyclerView.LayoutParams) itemParent.getLayoutParams()).bottomMargin = DisplayUtils.dp2px(14f);
            } else {
                ((RecyclerView.LayoutParams) itemParent.getLayoutParams()).topMargin = 0;
                ((RecyclerView.LayoutParams) itemParent.getLayoutParams()).bottomMargin = DisplayUtils.dp2px(14f);
            }

            // The three texts are set on every bind, replacing whatever a recycled holder showed
            // last.
            itemTvName.setText(model.getCenterName());
            itemTvCountry.setText(model.getCountryCity());
            itemTvOrganization.setText(model.getOrganName());
        }
    }


    /**
     * Receives the value of getAdapterPosition() at click time.
     */
    public interface OnItemClickListener {
        void onItemClick(int pos);

    }
}
