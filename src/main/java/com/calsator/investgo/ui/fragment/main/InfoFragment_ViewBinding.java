/*
 * Connects InfoFragment's annotated view fields and click method to the views under a root view.
 * The constructor looks up each required view, assigns the fields, and installs click listeners
 * that forward to onViewClicked. It keeps each clicked view so unbind can detach its listener.
 * unbind may run only once; a second call throws.
 */
package com.calsator.investgo.ui.fragment.main;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calsator.investgo.R;
import com.calsator.investgo.ui.view.SetTouchScrollViewPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class InfoFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which is how a repeated unbind is detected.
   */
  private InfoFragment target;

  private View serviceView;

  private View searchView;

  private View loginView;

  public InfoFragment_ViewBinding(final InfoFragment target, View source) {
    this.target = target;

    View view;
    // The quoted text only appears in the exception thrown when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", ImageView.class);
    loginView = view;
    // A debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so one quick double tap triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.smartTabLayout = Utils.findRequiredViewAsType(source, R.id.stl_layout, "field 'smartTabLayout'", SmartTabLayout.class);
    target.tabViewPager = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'tabViewPager'", SetTouchScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onViewClicked'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_service, "method 'onViewClicked'");
    serviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    InfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLogin = null;
    target.smartTabLayout = null;
    target.tabViewPager = null;

    // The anonymous listeners capture target, so clearing them stops these views from holding the
    // fragment.
    loginView.setOnClickListener(null);
    loginView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    serviceView.setOnClickListener(null);
    serviceView = null;
  }
}
