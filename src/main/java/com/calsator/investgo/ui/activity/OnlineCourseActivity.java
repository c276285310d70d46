/*
 * Builds a tabbed course browser whose tabs come from a directions request. On success, setupTabs
 * makes one CourseListFragment per non-null direction, after a fixed first tab with id 0, and
 * attaches them to the pager and tab strip. updateTabStyles gives the selected tab a larger bold
 * style and every other tab the normal style. It runs once for tab 0 and again on each page
 * change. The back and search buttons are handled in onViewClicked.
 */
package com.calsator.investgo.ui.activity;

import android.content.Intent;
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
import com.calsator.investgo.rx.BaseObserver;
import com.calsator.investgo.rx.IoMainTransformer;
import com.calsator.investgo.bean.CommonTypeModel;
import com.calsator.investgo.net.api.BaseModel;
import com.calsator.investgo.net.loding.RetrofitClient;
import com.calsator.investgo.ui.activity.base.BaseActivity;
import com.calsator.investgo.ui.adapter.TabFragmentPagerAdapter;
import com.calsator.investgo.ui.fragment.CourseListFragment;
import com.calsator.investgo.ui.view.SetTouchScrollViewPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.trello.rxlifecycle3.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

public class OnlineCourseActivity extends BaseActivity {
    private Unbinder unbinder;

    @BindView(R.id.smartTabLayout)
    SmartTabLayout smartTabLayout;
    @BindView(R.id.tabViewPager)
    SetTouchScrollViewPager tabViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_course);
        unbinder = ButterKnife.bind(this);
        initView();
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    private void loadData() {
        loadCourseTypes();
    }

    /**
     * Fetches all directions, observed through IoMainTransformer and disposed at DESTROY. The
     * empty onFailure override means a failed response builds no tabs.
     */
    private void loadCourseTypes() {
        RetrofitClient.getApi().getAllDirections()
                .compose(IoMainTransformer.ioMainTransformer())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseModel<List<CommonTypeModel>>>(this) {
                    @Override
                    public void onSuccess(BaseModel<List<CommonTypeModel>> baseModel) {
                        setupTabs(baseModel.getData());
                    }

                    @Override
                    public void onFailure(BaseModel baseModel) {
                    }
                });
    }

    private void setupTabs(List<CommonTypeModel> types) {
        // A null list builds no tabs at all, not even the fixed first one.
        if (types == null) return;
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        String title = "建行课程";
        titles.add(title);
        // The fixed first tab is always present and uses id 0 for its fragment.
        fragments.add(CourseListFragment.newInstance(0));
        for (CommonTypeModel typeModel : types) {
            // Null entries are skipped, so titles and fragments stay the same length and in the
            // same order.
            if (typeModel != null) {
                title = typeModel.getName();
                titles.add(title);
                fragments.add(CourseListFragment.newInstance(typeModel.getId()));
            }
        }
        TabFragmentPagerAdapter pagerAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles);
        // The offscreen limit equals the tab count, so every fragment stays alive. For example,
        // three directions give four tabs and a limit of 4.
        tabViewPager.setOffscreenPageLimit(titles.size());
        tabViewPager.setAdapter(pagerAdapter);
        tabViewPager.setScanScroll(false);
        smartTabLayout.setViewPager(tabViewPager);
        smartTabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                // Restyles every tab, treating position as the current one.
                updateTabStyles(titles, position);
            }
        });
        // The initial style has to be applied by hand for tab 0, since no page change has happened
        // yet.
        updateTabStyles(titles, 0);
    }

    /**
     * 更新tab样式
     */
    private void updateTabStyles(List<String> titles, int current) {
        // Every tab is first reset to 14sp normal text, then the current tab is raised to 16sp
        // bold. Tabs that are not TextViews are left unstyled.
        if (titles.size() == 0) return;
        for (int i = 0; i < titles.size(); i++) {
            View tabView = smartTabLayout.getTabAt(i);
            if (tabView instanceof TextView) {
                TextView textView = (TextView) tabView;
                textView.setTextSize(14);
                textView.setTextColor(getResources().getColor(R.color.text_high_level_color));
                textView.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
            }
        }
        View tabView = smartTabLayout.getTabAt(current);
        if (tabView instanceof TextView) {
            TextView textView = (TextView) tabView;
            textView.setTextSize(16);
            textView.setTextColor(getResources().getColor(R.color.text_title_color));
            textView.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
        }
    }

    private void initView() {

    }

    /**
     * Back closes the screen, and search opens SearchCourseActivity.
     */
    @OnClick({R.id.ic_back, R.id.search_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.search_view:
                startActivity(new Intent(this, SearchCourseActivity.class));
            default:
                break;
        }
    }
}
