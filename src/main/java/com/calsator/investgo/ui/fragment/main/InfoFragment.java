/*
 * Turns a server-fetched section list into a tab strip over a pager, and handles the header
 * buttons. onCreateView binds the views and calls refreshTabs, which starts the section request.
 * Its success callback builds the titles and fragments, installs a new adapter, and wires two
 * listeners. The click listener records currentTabIndex; the page-change listener restyles the
 * titles. The event handlers repeat the same request. When the page is hidden,
 * onUserVisibilityChanged moves the pager back to currentTabIndex.
 */
package com.calsator.investgo.ui.fragment.main;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.calsator.investgo.R;
import com.calsator.investgo.bean.SectionModel;
import com.calsator.investgo.event.PreferenceSavedEvent;
import com.calsator.investgo.event.LoginEvent;
import com.calsator.investgo.event.LogoutEvent;
import com.calsator.investgo.event.ShowMineTabEvent;
import com.calsator.investgo.net.api.BaseModel;
import com.calsator.investgo.net.loding.RetrofitClient;
import com.calsator.investgo.rx.BaseObserver;
import com.calsator.investgo.rx.IoMainTransformer;
import com.calsator.investgo.ui.activity.CountryActivity;
import com.calsator.investgo.ui.activity.LoginActivity;
import com.calsator.investgo.ui.activity.SearchNewsActivity;
import com.calsator.investgo.ui.activity.SmartServiceActivity;
import com.calsator.investgo.ui.adapter.TabFragmentPagerAdapter;
import com.calsator.investgo.ui.fragment.InfoListFragment;
import com.calsator.investgo.ui.fragment.InfoRecommendFragment;
import com.calsator.investgo.ui.fragment.base.LazyFragment;
import com.calsator.investgo.ui.view.SetTouchScrollViewPager;
import com.calsator.investgo.util.SpUtil;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Top tab page: a fixed recommendation tab first, then one tab per section loaded from the server.
 * It is rebuilt from scratch on every login, logout or saved-preference event.
 */
public class InfoFragment extends LazyFragment {
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView; the bound view
     * fields are only usable between those two calls.
     */
    private Unbinder unbinder;

    @BindView(R.id.btn_login)
    ImageView btnLogin;

    @BindView(R.id.stl_layout)
    SmartTabLayout smartTabLayout;

    @BindView(R.id.vp_content)
    SetTouchScrollViewPager tabViewPager;
    /**
     * Pager index last recorded by the tab click listener; clicking a tab whose section key is
     * countryCode leaves it unchanged, and it is pushed back into the pager whenever this page
     * becomes hidden.
     */
    private int currentTabIndex;

    public InfoFragment() {
    }

    /**
     * Fetches sections on an IO thread and delivers them on the main thread, dropping the result
     * if the fragment reaches DESTROY first. Each success builds titles, fragments and adapter
     * from new lists, so repeated calls replace the tabs instead of appending to them.
     */
    private void loadSectionTabs() {
        RetrofitClient.getApi().getSections()
                .compose(IoMainTransformer.ioMainTransformer())
                .compose(
                        bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new BaseObserver<BaseModel<List<SectionModel>>>(getContext()) {
                    @Override
                    public void onSuccess(BaseModel<List<SectionModel>> model) {
                        List<SectionModel> sections = model.getData();
                        List<Fragment> fragments = new ArrayList<>();
                        List<String> titles = new ArrayList<>();

                        // The fixed first tab is added before the loop so section i lands at pager
                        // index i + 1, which both listeners undo with position - 1.
                        titles.add("推荐");
                        fragments.add(InfoRecommendFragment.newInstance());
                        for (SectionModel section : sections) {
                            titles.add(section.getName());
                            // Each list tab is created with an empty first argument and the
                            // section's value.
                            fragments.add(InfoListFragment.newInstance("", section.getValue()));
                        }

                        TabFragmentPagerAdapter adapter = new TabFragmentPagerAdapter(getChildFragmentManager(), fragments, titles);
                        // Setting the limit to the tab count keeps every tab fragment alive once
                        // built; with 5 sections the count is 6, so all 6 stay created.
                        tabViewPager.setOffscreenPageLimit(titles.size());
                        tabViewPager.setAdapter(adapter);
                        tabViewPager.setScanScroll(false);
                        // Attaching must come before the listeners and the first updateTabStyles,
                        // because getTabAt reads the tab views the layout creates from the adapter
                        // here.
                        smartTabLayout.setViewPager(tabViewPager);
                        smartTabLayout.setOnTabClickListener(position -> {
                            // Tab 0 is the recommendation page, section tabs start at index 1
                            if (position > 0) {
                                int selectPosition = position - 1;
                                // Example: clicking tab 3 reads sections.get(2); if its key is
                                // countryCode, CountryActivity opens with that section's value and
                                // currentTabIndex keeps its old value.
                                String key = sections.get(selectPosition).getKey();
                                if (key != null && key.equals("countryCode")) {
                                    CountryActivity.start(getContext(), sections.get(selectPosition).getValue());
                                } else {
                                    currentTabIndex = position;
                                }
                            } else {
                                currentTabIndex = 0;
                            }
                        });

                        // Only page selection is acted on; the scroll callbacks stay empty.
                        smartTabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                            }

                            @Override
                            public void onPageScrollStateChanged(int state) {

                            }

                            @Override
                            public void onPageSelected(int position) {
                                // Same shift as the click listener: pager page n maps to section n
                                // - 1, so page 2 reads sections.get(1).
                                if (position > 0) {
                                    String key = sections.get(position - 1).getKey();
                                    if (key != null && key.equals("countryCode")) {
                                        // country tabs leave the tab styling unchanged
                                    } else {
                                        updateTabStyles(titles, position);
                                    }
                                } else {
                                    updateTabStyles(titles, 0);
                                }
                            }
                        });
                        // Marks tab 0 as selected, matching the first page a new adapter shows.
                        updateTabStyles(titles, 0);
                    }
                });
    }

    /**
     * The one reload path used by onCreateView and all three event handlers.
     */
    private void refreshTabs() {
        loadSectionTabs();
    }

    private void initViews() {
        initExtras();
    }

    public static InfoFragment newInstance() {
        InfoFragment fragment = new InfoFragment();
        return fragment;
    }

    private void initExtras() {
    }

    /**
     * Resets every title to 14sp, grey and normal weight, then makes the one at position 16sp,
     * dark and bold. Example: with 4 titles and position 2, tabs 0 to 3 are reset, then tab 2 is
     * restyled. Tab views that are not TextView are skipped, and an empty list returns at once.
     */
    private void updateTabStyles(List<String> titles, int position) {
        if (titles.size() == 0) {
            return;
        }

        for (int i = 0; i < titles.size(); i++) {
            View tabView = smartTabLayout.getTabAt(i);
            if (tabView instanceof TextView) {
                TextView tabTextView = (TextView) tabView;
                tabTextView.setTextSize(14);
                tabTextView.setTextColor(getResources().getColor(R.color.c_999999));
                tabTextView.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
            }
        }

        View selectedTabView = smartTabLayout.getTabAt(position);
        if (selectedTabView instanceof TextView) {
            TextView selectedTextView = (TextView) selectedTabView;
            selectedTextView.setTextSize(16);
            selectedTextView.setTextColor(getResources().getColor(R.color.c_222222));
            selectedTextView.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
        }
    }

    /**
     * When shown, sets the status bar color; when hidden, moves the pager to the last index the
     * click listener recorded.
     */
    @Override
    protected void onUserVisibilityChanged(boolean isVisible) {
        super.onUserVisibilityChanged(isVisible);
        if (isVisible) {
            setStatusBarColor(R.color.c_F6F3F2);
        } else {
            tabViewPager.setCurrentItem(currentTabIndex);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must precede refreshTabs, since its callback writes to tabViewPager and
        // smartTabLayout.
        View rootView = inflater.inflate(R.layout.fragment_main_info, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initViews();
        refreshTabs();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and the click listeners installed by the binding.
        unbinder.unbind();
    }

    /**
     * Login, logout and saved-preference events each reload the sections and rebuild the whole
     * pager.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(LoginEvent value) {
        refreshTabs();
    }

    @OnClick({R.id.btn_search, R.id.btn_service, R.id.btn_login})
    public void onViewClicked(View view) {
        // Search and service open their screens directly; only login depends on stored state.
        switch (view.getId()) {
            case R.id.btn_search:
                startActivity(new Intent(getContext(), SearchNewsActivity.class));
                break;
            case R.id.btn_service:
                startActivity(new Intent(getContext(), SmartServiceActivity.class));
                break;
            // Without a stored token this opens login; with one it posts ShowMineTabEvent to other
            // subscribers.
            case R.id.btn_login:
                // An empty stored token counts as logged out.
                String token = SpUtil.getString("token");
                if (token.isEmpty()) {
                    LoginActivity.launch(getContext());
                } else {
                    EventBus.getDefault().post(new ShowMineTabEvent());
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(LogoutEvent value) {
        refreshTabs();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(PreferenceSavedEvent value) {
        refreshTabs();
    }
}
