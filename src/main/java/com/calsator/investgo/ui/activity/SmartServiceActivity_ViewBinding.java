package com.calsator.investgo.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calsator.investgo.ui.view.RecordTextView;
import com.calsator.investgo.ui.view.RecordTipView;

/**
 * Binds the smart-service screen's views to the activity fields and routes three clickable views
 * to one onViewClicked handler, which gets the clicked view to tell them apart.
 */
public class SmartServiceActivity_ViewBinding implements Unbinder {
  private SmartServiceActivity target;

  /**
   * The three click views are kept so unbind can detach their listeners.
   */
  private View view2131230837;

  private View view2131230873;

  private View view2131231065;

  public SmartServiceActivity_ViewBinding(final SmartServiceActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, 2131231442, "field 'tvTitle'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, 2131231280, "field 'scrollView'", NestedScrollView.class);
    target.hotQuestionRecyclerView = Utils.findRequiredViewAsType(source, 2131231046, "field 'hotQuestionRecyclerView'", RecyclerView.class);
    target.chatRecyclerView = Utils.findRequiredViewAsType(source, 2131230911, "field 'chatRecyclerView'", RecyclerView.class);
    target.btnRecord = Utils.findRequiredViewAsType(source, 2131230866, "field 'btnRecord'", RecordTextView.class);
    target.imgSwitch = Utils.findRequiredViewAsType(source, 2131231065, "field 'imgSwitch'", ImageView.class);
    target.etContent = Utils.findRequiredViewAsType(source, 2131230993, "field 'etContent'", EditText.class);
    target.recordTipView = Utils.findRequiredViewAsType(source, 2131231257, "field 'recordTipView'", RecordTipView.class);
    // Each required lookup fails binding if the id is absent from the layout; the debouncing
    // listener drops rapid repeat clicks.
    view = Utils.findRequiredView(source, 2131230837, "method 'onViewClicked'");
    view2131230837 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, 2131231065, "method 'onViewClicked'");
    view2131231065 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, 2131230873, "method 'onViewClicked'");
    view2131230873 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SmartServiceActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.scrollView = null;
    target.hotQuestionRecyclerView = null;
    target.chatRecyclerView = null;
    target.btnRecord = null;
    target.imgSwitch = null;
    target.etContent = null;
    target.recordTipView = null;

    // Listeners are removed so the views stop holding the captured activity.
    view2131230837.setOnClickListener(null);
    view2131230837 = null;
    view2131231065.setOnClickListener(null);
    view2131231065 = null;
    view2131230873.setOnClickListener(null);
    view2131230873 = null;
  }
}
