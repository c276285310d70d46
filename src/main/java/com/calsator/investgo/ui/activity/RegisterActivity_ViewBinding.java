/*
 * Binds RegisterActivity's title, radio group and pager by id, and fails at once if the layout
 * lacks one of them or one has another type. Debounced back-button clicks are forwarded to
 * onViewClicked. unbind nulls the three fields, detaches the back listener, and throws
 * IllegalStateException on a second call because target is cleared the first time.
 */
package com.calsator.investgo.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calsator.investgo.R;
import com.calsator.investgo.ui.view.CompoundRadioGroup;
import com.calsator.investgo.ui.view.SetTouchScrollViewPager;

public class RegisterActivity_ViewBinding implements Unbinder {

    /**
     * Cleared by unbind; its null state is what makes a repeated unbind fail.
     */
    private RegisterActivity target;
    private View backButtonView;

    public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils
                .findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.compoundRadioGroup = Utils
                .findRequiredViewAsType(source, R.id.compound_radio_group, "field 'compoundRadioGroup'", CompoundRadioGroup.class);
        target.tabViewPager = Utils
                .findRequiredViewAsType(source, R.id.tab_view_pager, "field 'tabViewPager'", SetTouchScrollViewPager.class);
        View view = Utils
                .findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        // Stored so that unbind can detach the listener, because btn_back has no field of its own.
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
        RegisterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.compoundRadioGroup = null;
        target.tabViewPager = null;
        backButtonView.setOnClickListener(null);
        backButtonView = null;
    }
}
