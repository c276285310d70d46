/*
 * Binds the title, three lists, load-more layout and empty view of BankActivity to its layout, and
 * sends back-button clicks to onViewClicked. All six views are looked up as required, so the
 * layout must contain every one of them even though the activity shows one list per type. unbind
 * clears the fields and detaches the listener, and it throws if the binding was already cleared.
 */
package com.calsator.investgo.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calsator.investgo.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class BankActivity_ViewBinding implements Unbinder {
    private BankActivity target;
    private View closeView;

    public BankActivity_ViewBinding(final BankActivity target, View source) {
        this.target = target;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.productRecyclerView = Utils.findRequiredViewAsType(source, R.id.productRecyclerView, "field 'productRecyclerView'", RecyclerView.class);
        target.overseaRecyclerView = Utils.findRequiredViewAsType(source, R.id.overseaRecyclerView, "field 'overseaRecyclerView'", RecyclerView.class);
        target.caseRecyclerView = Utils.findRequiredViewAsType(source, R.id.caseRecyclerView, "field 'caseRecyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // viewEmpty is bound as a plain View, so any view class may carry this id.
        target.viewEmpty = Utils.findRequiredView(source, R.id.viewEmpty, "field 'viewEmpty'");
        closeView = Utils.findRequiredView(source, R.id.btnBack, "method 'onViewClicked'");
        // The debouncing listener means a quick double tap on back reaches onViewClicked once
        // until the UI thread handles its next message.
        closeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BankActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the field writes makes any later unbind call throw instead of
        // clearing the fields twice.
        this.target = null;
        target.tvTitle = null;
        target.productRecyclerView = null;
        target.overseaRecyclerView = null;
        target.caseRecyclerView = null;
        target.refreshLayout = null;
        target.viewEmpty = null;
        // Detaching the listener drops the anonymous class's captured reference to the activity.
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
