/*
 * Connects an InfoRecommendFragment to its inflated layout. The constructor looks up each required
 * view by id, casts it into the fragment's field, and gives the nine clickable views a debouncing
 * listener that forwards to onViewClicked. The clickable views are also kept in this object's own
 * fields so unbind can later detach their listeners. unbind nulls the fragment's view fields and
 * these references and may run only once per binding; the fragment calls it from onDestroyView.
 */
package com.calsator.investgo.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.calsator.investgo.R;
import com.calsator.investgo.ui.view.ChangeHeightView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ezy.ui.view.NoticeView;

public class InfoRecommendFragment_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind, which is how a second unbind call is detected.
   */
  private InfoRecommendFragment target;

  /**
   * These references let unbind detach click listeners even after the fragment's own fields are
   * nulled.
   */
  private View btn1View;

  private View btn2View;

  private View btn3View;

  private View btn4View;

  private View courseListView;

  private View eventView;

  private View abroadServiceView;

  private View searchProjectView;

  private View searchPersonView;

  public InfoRecommendFragment_ViewBinding(final InfoRecommendFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws an exception that names the field, so a layout
    // change fails at bind time instead of surfacing later as a null.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.homeBannerShow = Utils.findRequiredViewAsType(source, R.id.homeBannerShow, "field 'homeBannerShow'", ConvenientBanner.class);
    target.changeHeightView = Utils.findRequiredViewAsType(source, R.id.changeHeightView, "field 'changeHeightView'", ChangeHeightView.class);
    target.noticeView = Utils.findRequiredViewAsType(source, R.id.noticeView, "field 'noticeView'", NoticeView.class);
    // Views that are both a field and a click target are found once, cast for the field, then
    // given the listener; the description names both for the error message.
    view = Utils.findRequiredView(source, R.id.btn_1, "field 'btn1' and method 'onViewClicked'");
    target.btn1 = Utils.castView(view, R.id.btn_1, "field 'btn1'", LinearLayout.class);
    btn1View = view;
    // The debouncing listener drops clicks that arrive right after one it has just handled, so a
    // quick double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_2, "field 'btn2' and method 'onViewClicked'");
    target.btn2 = Utils.castView(view, R.id.btn_2, "field 'btn2'", LinearLayout.class);
    btn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_3, "field 'btn3' and method 'onViewClicked'");
    target.btn3 = Utils.castView(view, R.id.btn_3, "field 'btn3'", LinearLayout.class);
    btn3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_4, "field 'btn4' and method 'onViewClicked'");
    target.btn4 = Utils.castView(view, R.id.btn_4, "field 'btn4'", LinearLayout.class);
    btn4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.investRecyclerView = Utils.findRequiredViewAsType(source, R.id.investRecyclerView, "field 'investRecyclerView'", RecyclerView.class);
    target.hotRecyclerView = Utils.findRequiredViewAsType(source, R.id.hotRecyclerView, "field 'hotRecyclerView'", RecyclerView.class);
    target.recommendRecyclerView = Utils.findRequiredViewAsType(source, R.id.recommendRecyclerView, "field 'recommendRecyclerView'", RecyclerView.class);
    target.llRecommend = Utils.findRequiredViewAsType(source, R.id.ll_recommend, "field 'llRecommend'", LinearLayout.class);
    // The next five views are click targets only, so no fragment field is set for them.
    view = Utils.findRequiredView(source, R.id.ll_course_list, "method 'onViewClicked'");
    courseListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_event, "method 'onViewClicked'");
    eventView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_abroad_service, "method 'onViewClicked'");
    abroadServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search_project, "method 'onViewClicked'");
    searchProjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search_person, "method 'onViewClicked'");
    searchPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    InfoRecommendFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields is what the fragment's null checks on refreshLayout and homeBannerShow
    // rely on once its view is gone.
    target.refreshLayout = null;
    target.scrollView = null;
    target.homeBannerShow = null;
    target.changeHeightView = null;
    target.noticeView = null;
    target.btn1 = null;
    target.btn2 = null;
    target.btn3 = null;
    target.btn4 = null;
    target.investRecyclerView = null;
    target.hotRecyclerView = null;
    target.recommendRecyclerView = null;
    target.llRecommend = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // fragment through anonymous listeners that capture target.
    btn1View.setOnClickListener(null);
    btn1View = null;
    btn2View.setOnClickListener(null);
    btn2View = null;
    btn3View.setOnClickListener(null);
    btn3View = null;
    btn4View.setOnClickListener(null);
    btn4View = null;
    courseListView.setOnClickListener(null);
    courseListView = null;
    eventView.setOnClickListener(null);
    eventView = null;
    abroadServiceView.setOnClickListener(null);
    abroadServiceView = null;
    searchProjectView.setOnClickListener(null);
    searchProjectView = null;
    searchPersonView.setOnClickListener(null);
    searchPersonView = null;
  }
}
