/*
 * Binds MainActivity's bottom-tab views from its layout and routes clicks on the five tab buttons
 * and the smart-service entry to its onViewClicked. The constructor fills the activity's fields
 * and attaches a debouncing listener to each clickable view. It keeps its own reference to each of
 * those views so unbind can detach the listener later. unbind reverses all of this once and throws
 * if it is called again.
 */
package com.calsator.investgo.ui.activity;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calsator.investgo.R;
import com.calsator.investgo.ui.view.CompoundRadioGroup;
import com.calsator.investgo.ui.view.SetTouchScrollViewPager;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; a null value is the signal that the bindings were
     * already cleared.
     */
    private MainActivity target;
    private View viewRb1;
    private View viewRb2;
    private View viewRb3;
    private View viewRb4;
    private View viewRb5;
    private View viewSmartService;

    public MainActivity_ViewBinding(final MainActivity mainActivity, View view) {
        this.target = mainActivity;
        // A missing id or a wrong view type makes the lookup throw with the quoted field name, so
        // the layout must contain all these ids.
        mainActivity.compoundRadioGroup = Utils.findRequiredViewAsType(view, R.id.crg_bottom, "field 'compoundRadioGroup'", CompoundRadioGroup.class);
        mainActivity.tabViewPager = Utils.findRequiredViewAsType(view, R.id.vp_bottom_tab, "field 'tabViewPager'", SetTouchScrollViewPager.class);
        // Each radio button is fetched once and serves both as the activity field and as the click
        // source; castView checks that it is a RadioButton.
        View rb1View = Utils.findRequiredView(view, R.id.rb1, "field 'rb1' and method 'onViewClicked'");
        mainActivity.rb1 = Utils.castView(rb1View, R.id.rb1, "field 'rb1'", RadioButton.class);
        this.viewRb1 = rb1View;
        // The listener only forwards the tap. Which page to show, and whether tab 4 needs a login
        // first, is decided in onViewClicked from the view id.
        rb1View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                mainActivity.onViewClicked(v);
            }
        });
        View rb2View = Utils.findRequiredView(view, R.id.rb2, "field 'rb2' and method 'onViewClicked'");
        mainActivity.rb2 = Utils.castView(rb2View, R.id.rb2, "field 'rb2'", RadioButton.class);
        this.viewRb2 = rb2View;
        rb2View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                mainActivity.onViewClicked(v);
            }
        });
        View rb3View = Utils.findRequiredView(view, R.id.rb3, "field 'rb3' and method 'onViewClicked'");
        mainActivity.rb3 = Utils.castView(rb3View, R.id.rb3, "field 'rb3'", RadioButton.class);
        this.viewRb3 = rb3View;
        rb3View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                mainActivity.onViewClicked(v);
            }
        });
        View rb4View = Utils.findRequiredView(view, R.id.rb4, "field 'rb4' and method 'onViewClicked'");
        mainActivity.rb4 = Utils.castView(rb4View, R.id.rb4, "field 'rb4'", RadioButton.class);
        this.viewRb4 = rb4View;
        rb4View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                mainActivity.onViewClicked(v);
            }
        });
        View rb5View = Utils.findRequiredView(view, R.id.rb5, "field 'rb5' and method 'onViewClicked'");
        mainActivity.rb5 = Utils.castView(rb5View, R.id.rb5, "field 'rb5'", RadioButton.class);
        this.viewRb5 = rb5View;
        rb5View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                mainActivity.onViewClicked(v);
            }
        });
        // smartService gets a listener but no activity field, so this binding's own reference is
        // the only one kept.
        View smartServiceView = Utils.findRequiredView(view, R.id.smartService, "method 'onViewClicked'");
        this.viewSmartService = smartServiceView;
        smartServiceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                mainActivity.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        MainActivity mainActivity = target;
        if (mainActivity != null) {
            target = null;
            mainActivity.compoundRadioGroup = null;
            mainActivity.tabViewPager = null;
            mainActivity.rb1 = null;
            mainActivity.rb2 = null;
            mainActivity.rb3 = null;
            mainActivity.rb4 = null;
            mainActivity.rb5 = null;
            // Listeners are detached so the views no longer reach the activity through the
            // anonymous listener classes.
            this.viewRb1.setOnClickListener(null);
            this.viewRb1 = null;
            this.viewRb2.setOnClickListener(null);
            this.viewRb2 = null;
            this.viewRb3.setOnClickListener(null);
            this.viewRb3 = null;
            this.viewRb4.setOnClickListener(null);
            this.viewRb4 = null;
            this.viewRb5.setOnClickListener(null);
            this.viewRb5 = null;
            this.viewSmartService.setOnClickListener(null);
            this.viewSmartService = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
