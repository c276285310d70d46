/*
 * Hosts the registration screen, where three registration fragments are placed in a
 * SetTouchScrollViewPager. setScanScroll(false) is applied to the pager, and a CompoundRadioGroup
 * is tied to it through setupWithViewPager for page switching. The back button finishes the
 * activity.
 */
package com.calsator.investgo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.calsator.investgo.R;
import com.calsator.investgo.ui.activity.base.BaseActivity;
import com.calsator.investgo.ui.adapter.TabFragmentPagerAdapter;
import com.calsator.investgo.ui.fragment.register.RegisterCompanyFragment;
import com.calsator.investgo.ui.fragment.register.RegisterOrganizationFragment;
import com.calsator.investgo.ui.fragment.register.RegisterUserFragment;
import com.calsator.investgo.ui.view.CompoundRadioGroup;
import com.calsator.investgo.ui.view.SetTouchScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class RegisterActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.compound_radio_group)
    CompoundRadioGroup compoundRadioGroup;
    @BindView(R.id.tab_view_pager)
    SetTouchScrollViewPager tabViewPager;
    private Unbinder unbinder;

    public static void start(Context context) {
        Intent intent = new Intent(context, RegisterActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        initImmersionBar();
        unbinder = ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        tvTitle.setText("注册");
        // List order fixes page order: index 0 is company, 1 is organization and 2 is user.
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(RegisterCompanyFragment.newInstance());
        fragmentList.add(RegisterOrganizationFragment.newInstance());
        fragmentList.add(RegisterUserFragment.newInstance());
        TabFragmentPagerAdapter adapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), fragmentList);
        tabViewPager.setAdapter(adapter);
        // The offscreen limit equals the fragment count (3), so every page stays within the limit
        // of the current one. All three fragment views are therefore kept while switching tabs.
        tabViewPager.setOffscreenPageLimit(fragmentList.size());
        tabViewPager.setScanScroll(false);
        compoundRadioGroup.setupWithViewPager(tabViewPager, false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_back) {
            finish();
        }
    }
}
