/*
 * Binds SplashActivity's skip button: one lookup fills the btnSkip field and attaches a debounced
 * click listener that calls onViewClicked, and unbind, allowed once, clears both.
 */
package com.calsator.investgo.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calsator.investgo.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  private View btnSkipView;

  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    // A single required lookup serves both the field and the click, so a layout without btn_skip
    // fails at bind time.
    view = Utils.findRequiredView(source, R.id.btn_skip, "field 'btnSkip' and method 'onViewClicked'");
    target.btnSkip = Utils.castView(view, R.id.btn_skip, "field 'btnSkip'", TextView.class);
    btnSkipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSkip = null;

    btnSkipView.setOnClickListener(null);
    btnSkipView = null;
  }
}
