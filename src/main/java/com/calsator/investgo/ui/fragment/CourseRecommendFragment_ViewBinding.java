package com.calsator.investgo.ui.fragment;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.c.c_2;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.calsator.investgo.R;
import com.calsator.investgo.ui.view.ChangeHeightView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Fills each bound field of the fragment, including the banner and both lists, from the view with
 * the matching id.
 */
public class CourseRecommendFragment_ViewBinding implements Unbinder {
  private CourseRecommendFragment target;

  public CourseRecommendFragment_ViewBinding(CourseRecommendFragment target, View source) {
    this.target = target;

    target.refreshLayout = c_2.c(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.scrollView = c_2.c(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.courseBanner = c_2.c(source, R.id.courseBanner, "field 'courseBanner'", ConvenientBanner.class);
    target.changeHeightView = c_2.c(source, R.id.changeHeightView, "field 'changeHeightView'", ChangeHeightView.class);
    target.recyclerView = c_2.c(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerView1 = c_2.c(source, R.id.recyclerView1, "field 'recyclerView1'", RecyclerView.class);
  }

  /**
   * Clearing target first makes a second call throw IllegalStateException. Afterwards every view
   * field is null, so code still running must check before use.
   */
  @Override
  public void a() {
    CourseRecommendFragment target = this.target;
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
