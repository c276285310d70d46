/*
 * Binds the title, tab strip and pager fields of AbroadServiceActivity to views in its layout, and
 * forwards back-button clicks to onViewClicked. unbind nulls those fields and detaches the click
 * listener. It throws if it is called after the binding has already been cleared.
 */
package com.calsator.investgo.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calsator.investgo.R;
import com.calsator.investgo.ui.view.SetTouchScrollViewPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class AbroadServiceActivity_ViewBinding implements Unbinder {
    private AbroadServiceActivity target;
    private View clickedView;

    public AbroadServiceActivity_ViewBinding(AbroadServiceActivity target, View source) {
        this.target = target;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.smartTabLayout = Utils.findRequiredViewAsType(source, R.id.smartTabLayout, "field 'smartTabLayout'", SmartTabLayout.class);
        // The pager is looked up as the custom SetTouchScrollViewPager type, so the layout must
        // declare that class for this id or the lookup throws.
        target.tabViewPager = Utils.findRequiredViewAsType(source, R.id.tabViewPager, "field 'tabViewPager'", SetTouchScrollViewPager.class);

        clickedView = Utils.findRequiredView(source, R.id.btnBack, "method 'onViewClicked'");
        // The debouncing listener drops extra taps until the UI thread handles its next message,
        // so a quick double tap on back reaches onViewClicked once.
        clickedView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            AbroadServiceActivity target = this.target;
            // target is nulled first, so a repeated unbind hits the check above.
            this.target = null;
            target.tvTitle = null;
            target.smartTabLayout = null;
            target.tabViewPager = null;
            // Removing the listener drops the anonymous class's captured reference to the
            // activity.
            clickedView.setOnClickListener(null);
            clickedView = null;
        }
    }
}
