/*
 * Looks up CourseRecommendFragment's six bound views by id in the inflated layout and assigns them
 * to its fields, throwing at bind time when a required view is missing or of another type. unbind
 * reverses this by nulling every field, and the fragment's null check on courseBanner relies on
 * that after the view is destroyed.
 */
package com.calsator.investgo.ui.fragment;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.calsator.investgo.R;
import com.calsator.investgo.ui.view.ChangeHeightView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CourseRecommendFragment_ViewBinding implements Unbinder {
  private CourseRecommendFragment target;

  public CourseRecommendFragment_ViewBinding(CourseRecommendFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    // The banner is found as a plain ConvenientBanner and assigned to a field typed for
    // BannerModel pages; the element type is not checked at run time.
    target.courseBanner = Utils.findRequiredViewAsType(source, R.id.courseBanner, "field 'courseBanner'", ConvenientBanner.class);
    target.changeHeightView = Utils.findRequiredViewAsType(source, R.id.changeHeightView, "field 'changeHeightView'", ChangeHeightView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'recyclerView1'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CourseRecommendFragment target = this.target;
    // Unbinding twice throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.scrollView = null;
    target.courseBanner = null;
    target.changeHeightView = null;
    target.recyclerView = null;
    target.recyclerView1 = null;
  }
}
