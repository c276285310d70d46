/*
 * Connects a CoursePdfActivity to its layout. The constructor fills the activity's title, teacher
 * name, web view, document frame and recommendation list fields, then routes clicks on the back
 * and action buttons to the activity's onViewClicked. The binding keeps the activity until unbind,
 * which clears the fields and listeners and can run only once.
 */
package com.calsator.investgo.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calsator.investgo.R;
import com.tencent.smtt.sdk.WebView;

public class CoursePdfActivity_ViewBinding implements Unbinder {
  private CoursePdfActivity target;

  private View btnBack;

  /**
   * Both button views are held so unbind can remove the listeners set on them.
   */
  private View btnAction;

  public CoursePdfActivity_ViewBinding(final CoursePdfActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // Each lookup throws if the id is missing or holds a view of another type, so a layout change
    // fails at bind time.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.flPdf = Utils.findRequiredViewAsType(source, R.id.fl_pdf, "field 'flPdf'", FrameLayout.class);
    target.recommendRecyclerView = Utils.findRequiredViewAsType(source, R.id.recommend_recycler_view, "field 'recommendRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    btnBack = view;
    // The debouncing listener drops a repeat click that comes before the main thread has
    // dispatched the previous one, so a double tap triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_action, "method 'onViewClicked'");
    btnAction = view;
    // The action button goes to the same handler, and the activity branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CoursePdfActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw rather than clear the fields twice.
    this.target = null;

    target.tvTitle = null;
    target.tvName = null;
    target.webView = null;
    target.flPdf = null;
    target.recommendRecyclerView = null;

    btnBack.setOnClickListener(null);
    btnBack = null;
    btnAction.setOnClickListener(null);
    btnAction = null;
  }
}
