/*
 * Shows a pager of five AbroadServiceTabFragment pages under a SmartTabLayout tab strip, each page
 * created with its own string argument. onCreate binds the views, then initTabs builds parallel
 * title and fragment lists and hands them to the pager adapter. It then links the strip to the
 * pager and restyles the tabs whenever a page is selected. The back button finishes the activity.
 */
package com.calsator.investgo.ui.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.calsator.investgo.R;
import com.calsator.investgo.ui.activity.base.BaseActivity;
import com.calsator.investgo.ui.adapter.TabFragmentPagerAdapter;
import com.calsator.investgo.ui.fragment.AbroadServiceTabFragment;
import com.calsator.investgo.ui.view.SetTouchScrollViewPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.ArrayList;
import java.util.List;

public class AbroadServiceActivity extends BaseActivity {
    private Unbinder unbinder;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.smartTabLayout)
    SmartTabLayout smartTabLayout;

    @BindView(R.id.tabViewPager)
    SetTouchScrollViewPager tabViewPager;

    private void initTabs() {
        tvTitle.setText("\u5883\u5916\u670d\u52A1\u4E2D\u5FC3");

        // mTitles and mFragments are matched by index, so an entry added to one list needs its
        // partner at the same position in the other.
        List<String> mTitles = new ArrayList<>();
        List<Fragment> mFragments = new ArrayList<>();

        mTitles.add("亚洲");
        mTitles.add("非洲");
        mTitles.add("欧洲");
        mTitles.add("美洲");
        mTitles.add("大洋洲");

        mFragments.add(AbroadServiceTabFragment.newInstance("9"));
        mFragments.add(AbroadServiceTabFragment.newInstance("60"));
        mFragments.add(AbroadServiceTabFragment.newInstance("112"));
        mFragments.add(AbroadServiceTabFragment.newInstance("154"));
        mFragments.add(AbroadServiceTabFragment.newInstance("183"));

        TabFragmentPagerAdapter tabAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        // With the offscreen limit equal to the tab count (5), every page's fragment is kept alive
        // instead of being recreated when its tab scrolls out of range.
        tabViewPager.setOffscreenPageLimit(mTitles.size());
        tabViewPager.setAdapter(tabAdapter);

        tabViewPager.setScanScroll(false);
        // setViewPager comes after setAdapter, since the strip builds its tab views from the
        // adapter that is already on the pager.
        smartTabLayout.setViewPager(tabViewPager);
        // The listener is set on the strip rather than on the pager, and SmartTabLayout forwards
        // the pager's page-change events to it.
        smartTabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                updateTabStyles(mTitles, position);
            }
        });

        // ViewPager does not call onPageSelected for the page shown first, so tab 0 is styled by
        // hand. This must run after setViewPager has created the tab views.
        updateTabStyles(mTitles, 0);
    }

    /**
     * Resets every tab to grey, normal-weight 14sp text, then sets the selected tab to bold 16sp
     * in the primary colour. For example, selecting position 2 leaves tabs 0, 1, 3 and 4 at 14sp
     * and makes tab 2 16sp bold. Tab views that are not TextViews are left as they are.
     */
    private void updateTabStyles(List<String> mTitles, int selectPosition) {
        // With no titles there are no tabs, so the method returns before getTabAt is asked for the
        // selected position.
        if (mTitles.size() == 0) {
            return;
        }
        for (int i = 0; i < mTitles.size(); i++) {
            View tabView = this.smartTabLayout.getTabAt(i);
            if (tabView instanceof TextView) {
                TextView tab = (TextView) tabView;
                tab.setTextSize(14);
                tab.setTextColor(getResources().getColor(R.color.color999999));
                tab.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
            }
        }
        View tabSelectView = this.smartTabLayout.getTabAt(selectPosition);
        if (tabSelectView instanceof TextView) {
            TextView tab = (TextView) tabSelectView;
            tab.setTextSize(16);
            tab.setTextColor(getResources().getColor(R.color.colorPrimary));
            tab.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abroad_service);
        unbinder = ButterKnife.bind(this);
        initTabs();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) unbinder.unbind();
    }

    @OnClick({R.id.btnBack})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btnBack) finish();
    }

}
