/*
 * Wires a SmartServiceActivity to its layout: the constructor looks up eight views by id, assigns
 * them to the activity's fields and attaches click listeners to three views, all of which forward
 * to the activity's single onViewClicked. unbind reverses this by nulling the fields and detaching
 * the listeners, and it may run only once per binding.
 */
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

import com.calsator.investgo.R;
import com.calsator.investgo.ui.view.RecordTextView;
import com.calsator.investgo.ui.view.RecordTipView;

public class SmartServiceActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private SmartServiceActivity target;

  /**
   * The clicked views are kept separately so unbind can still detach their listeners after the
   * activity's fields are nulled.
   */
  private View btnBackView;

  private View btnSendView;

  private View imgSwitchView;

  public SmartServiceActivity_ViewBinding(final SmartServiceActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is absent from source or the view has another type, so a
    // layout missing any of these ids fails at bind time.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.hotQuestionRecyclerView = Utils.findRequiredViewAsType(source, R.id.hotQuestionRecyclerView, "field 'hotQuestionRecyclerView'", RecyclerView.class);
    target.chatRecyclerView = Utils.findRequiredViewAsType(source, R.id.chatRecyclerView, "field 'chatRecyclerView'", RecyclerView.class);
    target.btnRecord = Utils.findRequiredViewAsType(source, R.id.btnRecord, "field 'btnRecord'", RecordTextView.class);
    target.imgSwitch = Utils.findRequiredViewAsType(source, R.id.imgSwitch, "field 'imgSwitch'", ImageView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.recordTipView = Utils.findRequiredViewAsType(source, R.id.recordTipView, "field 'recordTipView'", RecordTipView.class);
    // btnBack has no field; it is looked up only to receive a click listener.
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onViewClicked'");
    btnBackView = view;
    // The debouncing listener drops rapid repeat taps; onViewClicked receives the tapped view,
    // which is the only way it can tell the three buttons apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // imgSwitch is looked up a second time, reaching the same view as the field, to attach its
    // click handler.
    view = Utils.findRequiredView(source, R.id.imgSwitch, "method 'onViewClicked'");
    imgSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSend, "method 'onViewClicked'");
    btnSendView = view;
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
    // A second unbind call throws instead of running again.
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

    // Removing the listeners drops the anonymous classes' references to the activity that the
    // views hold.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    imgSwitchView.setOnClickListener(null);
    imgSwitchView = null;
    btnSendView.setOnClickListener(null);
    btnSendView = null;
  }
}
