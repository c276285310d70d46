/*
 * Shows a single-choice list in a popup panel with reset and finish buttons. setDates and
 * setCommonTypes turn their models into PopupModel entries in the shared items list, refresh the
 * adapter and make the panel visible. A row tap clears every entry and toggles the tapped one,
 * reset clears all entries, and finish hands the items list to the registered SelectionListener.
 */
package com.calsator.investgo.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calsator.investgo.R;
import com.calsator.investgo.bean.CommonTypeModel;
import com.calsator.investgo.bean.DateModel;
import com.calsator.investgo.bean.PopupModel;
import com.calsator.investgo.ui.adapter.PopupRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SinglePopupView extends LinearLayout {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private PopupRecyclerAdapter adapter;
    private SelectionListener listener;
    /**
     * The same list instance goes to the adapter and to the listener and is refilled in place. A
     * list received by onSelected therefore changes on the next setDates or setCommonTypes call.
     */
    private List<PopupModel> items = new ArrayList<>();

    public SinglePopupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_single_popup, this);
        // With this view as root, inflate returns this view, so bind fills recyclerView from the
        // inflated children.
        ButterKnife.bind(view);
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new PopupRecyclerAdapter(getContext(), false, items);
        recyclerView.setAdapter(adapter);
        // 单选：点击某项时先清除其它选中状态
        adapter.setOnItemClickListener(position -> {
            if (position > items.size()) return;
            PopupModel model = items.get(position);
            if (model == null) return;
            // Every entry, the tapped one included, is cleared before toggleSelect, so no other
            // entry keeps its selection after a tap.
            for (PopupModel item : items) {
                item.setSelect(false);
            }
            model.toggleSelect();
            adapter.notifyDataSetChanged();
        });
    }

    public void setDates(List<DateModel> datas) {
        items.clear();
        for (DateModel dm : datas) {
            // Ids become strings through concatenation, so 5 becomes "5", and each entry keeps its
            // source's select flag.
            items.add(new PopupModel(dm.getDateId() + "", dm.getDateName(), dm.isSelect()));
        }
        adapter.notifyDataSetChanged();
        setVisibility(VISIBLE);
    }

    public void setCommonTypes(List<CommonTypeModel> datas) {
        items.clear();
        for (CommonTypeModel ctm : datas) {
            // Same conversion as setDates, using each type's id and name.
            items.add(new PopupModel(ctm.getId() + "", ctm.getName(), ctm.isSelect()));
        }
        adapter.notifyDataSetChanged();
        setVisibility(VISIBLE);
    }

    @OnClick({R.id.tvReset, R.id.tvFinish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvReset:
                // Reset only clears the flags and redraws; the listener is not told until finish.
                for (PopupModel item : items) {
                    item.setSelect(false);
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.tvFinish:
                if (listener != null) {
                    // The live list is passed with its current select flags, and the panel is not
                    // hidden here.
                    listener.onSelected(items);
                }
                break;
        }
    }

    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    public interface SelectionListener {
        void onSelected(List<PopupModel> items);
    }
}
