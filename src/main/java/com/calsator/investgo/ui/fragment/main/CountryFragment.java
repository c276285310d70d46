/*
 * Shows one tab per named continent from the application-wide continent list, above a pager that
 * holds one CountryTabFragment per tab, plus header buttons for smart service, search and login.
 * onCreateView binds the views first and then builds the tabs at once, so the tabs show the list
 * as it was when the view was created. Every page selection restyles the tabs through
 * highlightTab. Login and logout events arrive through the EventBus registration made in
 * LazyFragment.onCreate, and each time the fragment is shown the status bar colour is set again.
 */
package com.calsator.investgo.ui.fragment.main;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.calsator.investgo.R;
import com.calsator.investgo.bean.ContinentModel;
import com.calsator.investgo.bean.CountryModel;
import com.calsator.investgo.event.LoginEvent;
import com.calsator.investgo.event.LogoutEvent;
import com.calsator.investgo.event.ShowMineTabEvent;
import com.calsator.investgo.config.MyApplication;
import com.calsator.investgo.ui.activity.LoginActivity;
import com.calsator.investgo.ui.activity.SearchNewsActivity;
import com.calsator.investgo.ui.activity.SmartServiceActivity;
import com.calsator.investgo.ui.adapter.TabFragmentPagerAdapter;
import com.calsator.investgo.ui.fragment.CountryTabFragment;
import com.calsator.investgo.ui.fragment.base.LazyFragment;
import com.calsator.investgo.ui.view.SetTouchScrollViewPager;
import com.calsator.investgo.util.SpUtil;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CountryFragment extends LazyFragment {

    @BindView(R.id.btn_search)
    LinearLayout btnSearch;
    @BindView(R.id.btn_login)
    ImageView btnLogin;
    @BindView(R.id.img_search)
    ImageView imgSearch;
    @BindView(R.id.smartTabLayout)
    SmartTabLayout smartTabLayout;
    @BindView(R.id.tab_view_pager)
    SetTouchScrollViewPager tabViewPager;
    /**
     * Set in onCreateView and released in onDestroyView; it holds the generated binding for the
     * current view.
     */
    private Unbinder unbinder;


    /**
     * Takes no arguments; the tab data comes from MyApplication when the view is built.
     */
    public static CountryFragment newInstance() {
        CountryFragment fragment = new CountryFragment();
        return fragment;
    }

    /**
     * Builds one tab per continent that has a name.
     */
    private void populateTabs() {
        List<ContinentModel> continentList = MyApplication.getInstance().getContinents();
        // With a null or empty list the pager gets no adapter and the tab strip stays empty.
        if (continentList == null || continentList.size() == 0) {
            return;
        }

        MyApplication.getInstance().setContinents(continentList);

        List<Fragment> fragmentList = new ArrayList<>();
        List<String> tabTitles = new ArrayList<>();

        for (ContinentModel continent : continentList) {
            CountryModel continentMain = continent.getContinent();
            // A continent with no main entry or a null or empty name is skipped, so fragmentList
            // and tabTitles grow together and stay aligned by index; five entries with one unnamed
            // give four tabs.
            if (continentMain != null && continentMain.getName() != null && !continentMain.getName().isEmpty()) {
                fragmentList.add(CountryTabFragment.newInstance(continent));

                // The combined Americas entry gets a shorter tab title
                String tabTitle = continentMain.getName();
                if ("\u5357\u7f8e\u6d32\u548c\u5317\u7f8e\u6d32".equals(tabTitle)) tabTitle = "\u7f8e\u6d32";
                tabTitles.add(tabTitle);
            }
        }

        TabFragmentPagerAdapter adapter = new TabFragmentPagerAdapter(
                getChildFragmentManager(), fragmentList, tabTitles);

        // The limit equals the tab count so every tab fragment stays alive; four tabs give a limit
        // of 4.
        tabViewPager.setOffscreenPageLimit(tabTitles.size());
        tabViewPager.setAdapter(adapter);
        tabViewPager.setScanScroll(false);
        // Must run after setAdapter, because the tab strip builds its tab views from the adapter
        // titles, and highlightTab reads those views.
        smartTabLayout.setViewPager(tabViewPager);

        // Only onPageSelected does any work here. It restyles all tabs using the position it is given.
        smartTabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                // position is the page index, which matches the tab index because both lists were
                // built together.
                highlightTab(tabTitles, position);
            }
        });

        // The first page is styled directly, because no page-selected callback reports the
        // starting page.
        highlightTab(tabTitles, 0);
    }

    /**
     * Each call resets every tab to 14sp, normal weight and the legend colour, then makes the
     * selected tab 16sp, bold and the main colour. With four tabs and position 2, tabs 0, 1 and 3
     * are plain and tab 2 is highlighted. Tab views that are not TextViews are left untouched.
     */
    private void highlightTab(List<String> tabTitles, int selectedPosition) {
        if (tabTitles.size() == 0) {
            return;
        }

        for (int i = 0; i < tabTitles.size(); i++) {
            View tabView = smartTabLayout.getTabAt(i);
            if (tabView instanceof TextView) {
                TextView textView = (TextView) tabView;
                textView.setTextSize(14);
                textView.setTextColor(getResources().getColor(R.color.menu_item_legend));
                textView.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
            }
        }

        View selectedView = smartTabLayout.getTabAt(selectedPosition);
        if (selectedView instanceof TextView) {
            TextView selectedTextView = (TextView) selectedView;
            selectedTextView.setTextSize(16);
            selectedTextView.setTextColor(getResources().getColor(R.color.main));
            selectedTextView.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_country, container, false);

        // Binding comes first because populateTabs uses smartTabLayout and tabViewPager.
        unbinder = ButterKnife.bind(this, view);
        initData();
        setupTabs();
        return view;
    }

    private void setupTabs() {
        populateTabs();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding clears the view fields and throws if unbind is called a second time.
        unbinder.unbind();
    }

    /**
     * img_smart_service has no field; it is bound only for this click.
     */
    @OnClick({R.id.img_smart_service, R.id.btn_search, R.id.btn_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_smart_service:
                startActivity(new Intent(getContext(), SmartServiceActivity.class));
                break;
            case R.id.btn_search:
                startActivity(new Intent(getContext(), SearchNewsActivity.class));
                break;
            case R.id.btn_login:
                // An empty stored token opens the login screen. Otherwise a ShowMineTabEvent is
                // posted.
                if (SpUtil.getString("token").isEmpty()) {
                    LoginActivity.launch(getContext());
                } else {
                    // the token is not empty
                    EventBus.getDefault().post(new ShowMineTabEvent());
                }
                break;
        }
    }

    private void initData() {
        refreshData();
    }

    /**
     * Delivered on the main thread; EventBus picks this notify overload by the LoginEvent type,
     * separate from the String overload in LazyFragment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(LoginEvent event) {
        refreshData();
    }

    private void refreshData() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(LogoutEvent event) {
        refreshData();
    }

    @Override
    protected void onUserVisibilityChanged(boolean visible) {
        super.onUserVisibilityChanged(visible);
        if (visible) {
            // Runs on every resume, since LazyFragment reports visible each time; the value passed
            // is a colour resource id.
            setStatusBarColor(R.color.app_bg);
        }
    }
}
