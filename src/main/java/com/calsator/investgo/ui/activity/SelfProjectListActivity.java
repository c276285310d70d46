/*
 * Lists the user's projects in four status tabs. onCreate binds the views and builds the tabs
 * once. Each tab's fragment gets its status code as a string, and the adapter pairs titles with
 * fragments by position.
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
import com.calsator.investgo.ui.fragment.SelfProjectListFragment;
import com.calsator.investgo.ui.view.SetTouchScrollViewPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's own projects, one SelfProjectListFragment tab per project status (ProjectModel:
 * 1 pending review, 2 rejected, 3 approved, 4 closed). btnAdd opens a blank SelfProjectAddActivity;
 * the lists reload on the event it posts.
 */
public class SelfProjectListActivity extends BaseActivity {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.smartTabLayout)
    SmartTabLayout smartTabLayout;
    @BindView(R.id.tabViewPager)
    SetTouchScrollViewPager tabViewPager;

    private Unbinder unbinder;

    public static void start(Context context) {
        Intent starter = new Intent(context, SelfProjectListActivity.class);
        context.startActivity(starter);
    }

    private void initTabs() {
        // Titles and fragments are paired by index.
        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        titles.add("待审核");
        // The strings "1" to "4" are the same status codes that statusName in
        // SelfProjectDetailActivity maps to these same titles.
        fragments.add(SelfProjectListFragment.newInstance("1"));
        titles.add("审核不通过");
        fragments.add(SelfProjectListFragment.newInstance("2"));
        titles.add("审核通过");
        fragments.add(SelfProjectListFragment.newInstance("3"));
        titles.add("已关闭");
        fragments.add(SelfProjectListFragment.newInstance("4"));

        // Uses the support fragment manager, so the tab fragments belong to this activity.
        TabFragmentPagerAdapter adapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles);
        // A limit of 4 with four tabs keeps every fragment alive while switching, since no page is
        // ever more than three tabs away from the current one.
        tabViewPager.setOffscreenPageLimit(titles.size());
        // The adapter must be set before setViewPager, because the tab strip builds its tabs from
        // the pager's adapter.
        tabViewPager.setAdapter(adapter);
        smartTabLayout.setViewPager(tabViewPager);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_self_project_list);
        unbinder = ButterKnife.bind(this);
        tvTitle.setText("我的项目");
        initTabs();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbind sets the bound fields to null. The null check covers an onCreate that ended
        // before binding.
        if (unbinder != null) unbinder.unbind();
    }

    @OnClick({R.id.btnBack, R.id.btnAdd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.btnAdd:
                // Opens an empty add form, and this screen does not wait for a result.
                SelfProjectAddActivity.startBlank(this);
                break;
        }
    }
}
