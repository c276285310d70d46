/*
 * Shows a country or region sub-site. The country id from the Intent is looked up through
 * MyApplication to fill the header's name, description and image. The section list is then
 * requested and turned into one NewsListFragment per section inside a tabbed ViewPager, each
 * fragment receiving the country id and its section value. The selected tab is drawn larger, bold
 * and in the primary color while the others are smaller, plain and grey, and this styling is
 * reapplied on every page change.
 */
package com.calsator.investgo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.calsator.investgo.R;
import com.calsator.investgo.bean.CountryModel;
import com.calsator.investgo.bean.SectionModel;
import com.calsator.investgo.config.MyApplication;
import com.calsator.investgo.net.api.BaseModel;
import com.calsator.investgo.net.loding.RetrofitClient;
import com.calsator.investgo.rx.BaseObserver;
import com.calsator.investgo.rx.IoMainTransformer;
import com.calsator.investgo.ui.activity.base.BaseActivity;
import com.calsator.investgo.ui.adapter.TabFragmentPagerAdapter;
import com.calsator.investgo.ui.fragment.NewsListFragment;
import com.calsator.investgo.ui.view.SetTouchScrollViewPager;
import com.calsator.investgo.util.image.ImageLoader;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.trello.rxlifecycle3.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

public class CountryActivity extends BaseActivity {

    private Unbinder binding;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_country)
    ImageView imgCountry;
    @BindView(R.id.tv_country)
    TextView tvCountry;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.smart_tab_layout_at)
    SmartTabLayout smartTabLayout;
    @BindView(R.id.tab_view_pager_at)
    SetTouchScrollViewPager tabViewPager;
    /**
     * Read from the "countryId" extra and passed unchanged to findCountryByCode and to every
     * NewsListFragment; it is null if the extra is missing.
     */
    private String countryId;

    private void loadSections() {
        RetrofitClient.getApi().getIndexSections().compose(IoMainTransformer.ioMainTransformer()).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new BaseObserver<BaseModel<List<SectionModel>>>(this) {
            @Override
            public void onSuccess(BaseModel<List<SectionModel>> listBaseModel) {
                // titles and fragments are filled in step, so index i in the pager, the tab strip
                // and titles all refer to the same section. An empty list gives an empty pager,
                // and highlightTab then returns at once.
                List<SectionModel> data= listBaseModel.getData();
                List<Fragment> fragments=new ArrayList<>();
                List<String> titles  = new ArrayList<>();
                for (SectionModel item:data) {
                    titles.add(item.getName());
                    NewsListFragment newsListFragment=NewsListFragment.newInstance(countryId,item.getValue());
                    fragments.add(newsListFragment);
                }

                TabFragmentPagerAdapter adapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles);
                // The offscreen limit equals the tab count, so every section fragment stays alive
                // after it is created instead of being rebuilt when swiped away. For example, with
                // 5 sections the limit is 5.
                tabViewPager.setOffscreenPageLimit(titles.size());
                tabViewPager.setAdapter(adapter);
                tabViewPager.setScanScroll(false);
                smartTabLayout.setViewPager(tabViewPager);

                // The listener is set on SmartTabLayout, which passes on the pager's page events,
                // so both taps and swipes restyle the strip.
                smartTabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }

                    @Override
                    public void onPageSelected(int i) {
                        highlightTab(titles, i);
                    }
                });
                // Page 0 is styled by hand because onPageSelected does not fire for the page the
                // pager starts on.
                highlightTab(titles, 0);
            }
        });
    }

    private void loadData() {
        // The header comes from data held by MyApplication and is filled before the request
        // starts, so it shows even if loading the sections fails.
        bindCountry(MyApplication.getInstance().findCountryByCode(countryId));

        loadSections();
    }

    private void initTitle() {
        tvTitle.setText("国别/地区子站");
    }

    /**
     * Every tab is reset first, then pos is highlighted. A position without a tab, or a tab that
     * is not a TextView, is left unstyled.
     */
    private void highlightTab(List<String> titles, int pos) {
        if(titles.size() == 0){
            return;
        }

        // 先重置所有 tab 的样式
        for(int i = 0 ; i < titles.size() ; i++){
            View view = smartTabLayout.getTabAt(i);
            if(view instanceof TextView){
                TextView textView = (TextView)view;
                textView.setTextSize(14);
                textView.setTextColor(getResources().getColor(R.color.color999999));
                textView.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
            }
        }

        // 设置选中的 tab 的样式
        View view = smartTabLayout.getTabAt(pos);
        if(view instanceof TextView){
            TextView textView = (TextView)view;
            textView.setTextSize(16);
            textView.setTextColor(getResources().getColor(R.color.colorPrimary));
            textView.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
        }
    }

    /**
     * If no country is found, the header keeps its layout defaults.
     */
    private void bindCountry(CountryModel country) {
        if (country == null) {
            return;
        }

        tvCountry.setText(country.getName());
        // The description is hidden when it is null, empty or equal to 暂无介绍, and shown otherwise.
        // Visibility is set explicitly on each branch.
        String desc = country.getEnglishName();
        if (desc == null || desc.isEmpty()) {
            tvDesc.setVisibility(View.GONE);
        } else if (desc.equals("暂无介绍")) {
            tvDesc.setVisibility(View.GONE);
        } else {
            tvDesc.setText(desc);
            tvDesc.setVisibility(View.VISIBLE);
        }
        // The image value is appended to a fixed base URL, so it is expected to be a path on that
        // host.
        ImageLoader.loadUrl(imgCountry,"https://content.portal.example"+country.getImage());
    }

    protected void readCountryIdExtra() {
        Intent intent = getIntent();
        if (intent != null) {
            countryId = intent.getStringExtra("countryId");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_country);
        binding = ButterKnife.bind(this);

        readCountryIdExtra();
        initTitle();
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (binding != null) {
            binding.unbind();
        }
    }

    public static void start(Context context, String countryId) {
        Intent intent = new Intent(context, CountryActivity.class);
        intent.putExtra("countryId", countryId);
        context.startActivity(intent);
    }

    @OnClick(R.id.img_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.img_back) {
            finish();
        }
    }
}
