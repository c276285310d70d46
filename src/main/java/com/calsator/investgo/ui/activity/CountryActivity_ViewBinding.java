/*
 * Binds CountryActivity's title, image, country name, description, tab strip and pager views by
 * id. Back-image clicks go through a debouncing listener to onViewClicked. unbind nulls those
 * fields and the listener, and a second call throws IllegalStateException because target is
 * cleared first.
 */
package com.calsator.investgo.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calsator.investgo.R;
import com.calsator.investgo.ui.view.SetTouchScrollViewPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class CountryActivity_ViewBinding implements Unbinder {
  private CountryActivity target;

  private View backView;

  public CountryActivity_ViewBinding(final CountryActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgCountry = Utils.findRequiredViewAsType(source, R.id.img_country, "field 'imgCountry'", ImageView.class);
    target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tvCountry'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    // Each lookup checks the view's class as well as its presence, so changing a widget type in
    // activity_country without changing the field makes binding fail when the activity is created.
    target.smartTabLayout =  Utils.findRequiredViewAsType(source, R.id.smart_tab_layout_at, "field 'smartTabLayout'", SmartTabLayout.class);
    target.tabViewPager = Utils.findRequiredViewAsType(source, R.id.tab_view_pager_at, "field 'tabViewPager'", SetTouchScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CountryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imgCountry = null;
    target.tvCountry = null;
    target.tvDesc = null;
    target.smartTabLayout=  null;
    target.tabViewPager = null;

    // Removing the listener cuts the click path back into the finished activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
