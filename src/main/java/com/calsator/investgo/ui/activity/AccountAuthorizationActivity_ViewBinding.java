/*
 * Binds the title, account input and list fields of AccountAuthorizationActivity. Both the back
 * and add buttons are routed to one onViewClicked method, which tells them apart by view id.
 * unbind clears the three fields and detaches both listeners, and it throws an
 * IllegalStateException if it is called a second time.
 */
package com.calsator.investgo.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calsator.investgo.R;
import com.calsator.investgo.ui.view.ClearEditText;

public class AccountAuthorizationActivity_ViewBinding implements Unbinder {
    private AccountAuthorizationActivity target;
    private View closeView;
    private View bindView;

    public AccountAuthorizationActivity_ViewBinding(final AccountAuthorizationActivity target, View source) {
        this.target = target;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        // The input must be of the app's ClearEditText type. findRequiredViewAsType throws, naming
        // 'etAccount', if the id is missing or the view has another class.
        target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", ClearEditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        closeView = Utils.findRequiredView(source, R.id.btnBack, "method 'onViewClicked'");
        closeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        bindView = Utils.findRequiredView(source, R.id.btnAdd, "method 'onViewClicked'");
        // The add button also debounces, so rapid taps send one add request until the UI thread
        // moves on to its next message.
        bindView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AccountAuthorizationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the field writes, so a repeated unbind trips the check above.
        this.target = null;
        target.tvTitle = null;
        target.etAccount = null;
        target.recyclerView = null;
        closeView.setOnClickListener(null);
        closeView = null;
        // Both listeners are removed so that neither anonymous class keeps a reference to the
        // activity.
        bindView.setOnClickListener(null);
        bindView = null;
    }
}
