/*
 * Connects AboutActivity to its inflated layout. The constructor looks up the title view and back
 * button by id and wires the button to onViewClicked, and unbind reverses both. findRequiredView
 * fails with an exception naming the field or method when an id is missing from the layout.
 */
package com.calsator.investgo.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calsator.investgo.R;

public class AboutActivity_ViewBinding implements Unbinder {
    private AboutActivity target;
    
    private View closeView;

    public AboutActivity_ViewBinding(final AboutActivity target, View source) {
        this.target = target;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_titlte, "field 'tvTitle'", TextView.class);
        closeView = Utils.findRequiredView(source, R.id.btnBack, "method 'onViewClicked'");
        closeView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AboutActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding can be released
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvTitle = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
