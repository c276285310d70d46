/*
 * Fills RecordTipView's eight bar fields and two frame fields from its inflated view tree, and
 * clears them again in unbind. The bars are looked up as plain views and the frames as
 * FrameLayout, and no click listeners are wired. unbind may run only once, because a second call
 * finds the target already cleared and throws.
 */
package com.calsator.investgo.ui.view;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsator.investgo.R;

public class RecordTipView_ViewBinding implements Unbinder {
  private RecordTipView target;

  /**
   * Every id is required, so a layout that lacks any of them fails here rather than later in
   * setDegree or setRecordState.
   */
  public RecordTipView_ViewBinding(RecordTipView target, View view) {
    this.target = target;

    target.view1 = Utils.findRequiredView(view, R.id.view1, "field 'view1'");
    target.view2 = Utils.findRequiredView(view, R.id.view2, "field 'view2'");
    target.view3 = Utils.findRequiredView(view, R.id.view3, "field 'view3'");
    target.view4 = Utils.findRequiredView(view, R.id.view4, "field 'view4'");
    target.view5 = Utils.findRequiredView(view, R.id.view5, "field 'view5'");
    target.view6 = Utils.findRequiredView(view, R.id.view6, "field 'view6'");
    target.view7 = Utils.findRequiredView(view, R.id.view7, "field 'view7'");
    target.view8 = Utils.findRequiredView(view, R.id.view8, "field 'view8'");
    // The typed lookup also checks the class, so flRecord and flBack must be FrameLayouts or
    // subclasses of it.
    target.flRecord = Utils.findRequiredViewAsType(view, R.id.flRecord, "field 'flRecord'", FrameLayout.class);
    target.flBack = Utils.findRequiredViewAsType(view, R.id.flBack, "field 'flBack'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    RecordTipView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as used, which the check above depends on.
    this.target = null;

    target.view1 = null;
    target.view2 = null;
    target.view3 = null;
    target.view4 = null;
    target.view5 = null;
    target.view6 = null;
    target.view7 = null;
    target.view8 = null;
    target.flRecord = null;
    target.flBack = null;
  }
}
