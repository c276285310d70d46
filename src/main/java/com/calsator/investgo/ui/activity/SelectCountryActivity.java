/*
 * Shows a country picker split into five continent tabs and holds the list of chosen countries.
 * onCreate binds the views, reads the preselected countries and a selection limit from the
 * launching intent, then builds one SelectCountryFragment page per continent from the continents
 * cached in MyApplication. getSelectedCountries and toggleCountry are the public way to read and
 * change the shared selection. Each accepted toggle posts a SelectedItems event on the default
 * EventBus, so any subscriber can mirror the current choice. Launch it through startPicker so the
 * intent extras match what readIntent reads.
 */
package com.calsator.investgo.ui.activity;

import android.content.Context;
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
import com.calsator.investgo.event.SelectedItems;
import com.calsator.investgo.bean.ContinentModel;
import com.calsator.investgo.util.ToastUtils;
import com.calsator.investgo.config.MyApplication;
import com.calsator.investgo.ui.activity.base.BaseActivity;
import com.calsator.investgo.ui.adapter.TabFragmentPagerAdapter;
import com.calsator.investgo.ui.fragment.SelectCountryFragment;
import com.calsator.investgo.ui.view.SetTouchScrollViewPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectCountryActivity extends BaseActivity {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.smartTabLayout)
    SmartTabLayout smartTabLayout;
    @BindView(R.id.tabViewPager)
    SetTouchScrollViewPager tabViewPager;

    private Unbinder unbinder;
    /**
     * Preselected countries taken from the intent. The same list is changed in place by
     * toggleCountry and returned by getSelectedCountries.
     */
    private List<String> selectedCountries;
    /**
     * Maximum number of countries toggleCountry lets the list hold. It defaults to 1 when the
     * extra is missing.
     */
    private int limit;

    private void loadContinents() {
        List<ContinentModel> continentList = MyApplication.getInstance().getContinents();
        // With a null or empty continent cache no adapter is set, so the screen shows no tabs or
        // pages.
        if (continentList != null && continentList.size() != 0) {
            setupPagers(continentList);
        }
    }

    private void loadData() {
        loadContinents();
    }

    private void readIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            // The key strings here must match the ones startPicker writes.
            selectedCountries = intent.getStringArrayListExtra("select_country_list");
            limit = intent.getIntExtra("limit", 1);
        }
    }

    private void initTitle() {
        tvTitle.setText("选择国家/地区");
    }

    private void updateTabStyle(List<String> titles, int position) {
        if (titles.size() == 0) return;

        // Every tab is first reset to 14sp, grey and normal weight, so that only the tab at
        // position ends up highlighted.
        for (int i = 0; i < titles.size(); i++) {
            View tabView = smartTabLayout.getTabAt(i);
            if (tabView instanceof TextView) {
                TextView tvTab = (TextView) tabView;
                tvTab.setTextSize(14);
                tvTab.setTextColor(getResources().getColor(R.color.color999999));
                tvTab.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
            }
        }
        //设置当前的tab的样式的问题,这里的先后顺序不能错误，否则会导致样式不起效果
        View tabView = smartTabLayout.getTabAt(position);
        if (tabView instanceof TextView) {
            TextView tvTab = (TextView) tabView;
            tvTab.setTextSize(16);
            tvTab.setTextColor(getResources().getColor(R.color.colorPrimary));
            tvTab.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
        }
    }

    private void setupPagers(List<ContinentModel> list) {
        ContinentModel asia = null;
        ContinentModel africa = null;
        ContinentModel europe = null;
        ContinentModel americas = null;
        ContinentModel oceania = null;
        // Each continent is matched by its name into a fixed slot. Unknown names are skipped, and
        // if a name appears twice the later item wins. A continent that is absent from the list
        // stays null and is still passed to its fragment.
        for (ContinentModel item : list) {
            switch (item.getContinent().getName()) {
                case "亚洲":
                    asia = item;
                    break;
                case "非洲":
                    africa = item;
                    break;
                case "欧洲":
                    europe = item;
                    break;
                case "北美洲和南美洲":
                    americas = item;
                    break;
                case "大洋洲":
                    oceania = item;
                    break;
            }
        }
        List<Fragment> fragments = new ArrayList<>();
        // Titles and fragments are added in the same order, so tab index i shows fragments.get(i).
        // For example, index 3 is the americas page under its shorter title.
        List<String> titles = new ArrayList<>();
        titles.add("亚洲");
        titles.add("非洲");
        titles.add("欧洲");
        titles.add("美洲");
        titles.add("大洋洲");
        fragments.add(SelectCountryFragment.newInstance(asia));
        fragments.add(SelectCountryFragment.newInstance(africa));
        fragments.add(SelectCountryFragment.newInstance(europe));
        fragments.add(SelectCountryFragment.newInstance(americas));
        fragments.add(SelectCountryFragment.newInstance(oceania));
        TabFragmentPagerAdapter adapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles);
        // The limit equals the page count (5), so the pager keeps every continent page alive
        // instead of recreating pages while the user swipes.
        tabViewPager.setOffscreenPageLimit(titles.size());
        tabViewPager.setAdapter(adapter);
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
                //根据标签切换的状态，改变他们的样式
                updateTabStyle(titles, position);
            }
        });
        // The tabs are styled for page 0 right away, so the first tab is already highlighted
        // before any page change is reported.
        updateTabStyle(titles, 0);
    }

    /**
     * Opens the picker with the given preselection and limit. SelfProjectAddActivity passes a
     * limit of 1.
     */
    public static void startPicker(Context context, ArrayList<String> selectList, int limit) {
        Intent starter = new Intent(context, SelectCountryActivity.class);
        starter.putStringArrayListExtra("select_country_list", selectList);
        starter.putExtra("limit", limit);
        context.startActivity(starter);
    }

    public List<String> getSelectedCountries() {
        return selectedCountries;
    }

    /**
     * Returns true when the list changed. A country already in the list is always removed. A new
     * country is added only while the list holds fewer than limit entries. For example, with limit
     * 1 and one country selected, picking a second one leaves the list unchanged, shows a toast
     * and returns false.
     */
    public boolean toggleCountry(String country) {
        if (selectedCountries.contains(country)) {
            selectedCountries.remove(country);
            EventBus.getDefault().post(new SelectedItems(selectedCountries));
            return true;
        }
        if (selectedCountries.size() < limit) {
            selectedCountries.add(country);
            EventBus.getDefault().post(new SelectedItems(selectedCountries));
            return true;
        }
        ToastUtils.showAppToast("最多可选" + limit + "个国家");
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before readIntent and initTitle, because initTitle writes to tvTitle and
        // loadData sets up the bound pager and tab layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_country);
        unbinder = ButterKnife.bind(this);

        readIntent();
        initTitle();
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding clears the view fields and the back-button listener set up by the binding.
        if (unbinder != null) unbinder.unbind();
    }

    @OnClick({R.id.btnBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
        }
    }

}
