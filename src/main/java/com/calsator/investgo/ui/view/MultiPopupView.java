package com.calsator.investgo.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calsator.investgo.R;
import com.calsator.investgo.bean.CommonTypeModel;
import com.calsator.investgo.bean.PopupModel;
import com.calsator.investgo.ui.adapter.PopupRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Inline multi-choice filter panel: a three-column grid of options plus Reset and Finish. A tap
 * toggles only the tapped option. Finish hands the options, in the order they were given, to the
 * listener, so index i matches entry i of the caller's list.
 */
public class MultiPopupView extends LinearLayout {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private PopupRecyclerAdapter adapter;
    private SelectionListener listener;
    private List<PopupModel> items = new ArrayList<>();

    public MultiPopupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_multi_popup, this);
        ButterKnife.bind(view);
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new PopupRecyclerAdapter(getContext(), true, items);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(position -> {
            if (position < 0 || position >= items.size()) return;
            items.get(position).toggleSelect();
            adapter.notifyDataSetChanged();
        });
    }

    /**
     * Replaces the options with the given types, keeping their selection, and shows the view.
     */
    public void setMultiTypeData(List<CommonTypeModel> datas) {
        items.clear();
        for (CommonTypeModel ctm : datas) {
            items.add(new PopupModel(ctm.getId() + "", ctm.getName(), ctm.isSelect()));
        }
        adapter.notifyDataSetChanged();
        setVisibility(VISIBLE);
    }

    @OnClick({R.id.tvReset, R.id.tvFinish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvReset:
                // Reset only clears the selections; the listener is told on Finish.
                for (PopupModel item : items) {
                    item.setSelect(false);
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.tvFinish:
                if (listener != null) {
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
