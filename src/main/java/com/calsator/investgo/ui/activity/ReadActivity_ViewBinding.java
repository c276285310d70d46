/*
 * Binds ReadActivity's title text and reader frame by id, and routes back-button clicks through a
 * DebouncingOnClickListener to onViewClicked. unbind nulls those fields, detaches the listener and
 * throws if called a second time.
 */
package com.calsator.investgo.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calsator.investgo.R;

public class ReadActivity_ViewBinding implements Unbinder {

    private ReadActivity target;
    private View backButtonView;

    public ReadActivity_ViewBinding(ReadActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils
                .findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.flRead = Utils
                .findRequiredViewAsType(source, R.id.fl_read, "field 'flRead'", FrameLayout.class);
        View view = Utils
                .findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        // Kept only so that unbind can remove the listener, since btn_back has no field on the
        // activity.
        backButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ReadActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.flRead = null;
        backButtonView.setOnClickListener(null);
        backButtonView = null;
    }
}
