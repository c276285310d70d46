/*
 * Hosts the app's five bottom tabs: a pager holding five fragments, kept in step with radio
 * buttons rb1 to rb5, which map to pager indices 0 to 4. Taps go through onViewClicked, and
 * EventBus events switch tabs from elsewhere. Whenever the pager is moved in code, selectTab
 * re-checks the matching button. currentTab remembers the last tab, so a refused switch to tab 4
 * without a login token can be undone. A launch intent carries either a news id, which opens that
 * article, or a version code with a download URL, which may offer an app update.
 */
package com.calsator.investgo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calsator.investgo.R;
import com.calsator.investgo.event.UserBehaviorEvent;
import com.calsator.investgo.event.LogoutEvent;
import com.calsator.investgo.event.ShowMineTabEvent;
import com.calsator.investgo.event.ShowFinancialTabEvent;
import com.calsator.investgo.ui.activity.base.BaseActivity;
import com.calsator.investgo.ui.adapter.TabFragmentPagerAdapter;
import com.calsator.investgo.ui.fragment.main.CountryFragment;
import com.calsator.investgo.ui.fragment.main.FinancialFragment;
import com.calsator.investgo.ui.fragment.main.InfoFragment;
import com.calsator.investgo.ui.fragment.main.MineFragment;
import com.calsator.investgo.ui.fragment.main.ServiceFragment;
import com.calsator.investgo.ui.view.CompoundRadioGroup;
import com.calsator.investgo.ui.view.NoticeDialog;
import com.calsator.investgo.ui.view.SetTouchScrollViewPager;
import com.calsator.investgo.util.DisplayUtils;
import com.calsator.investgo.util.FileDownloader;
import com.calsator.investgo.util.SpUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {
    @BindView(R.id.crg_bottom)
    CompoundRadioGroup compoundRadioGroup;
    @BindView(R.id.rb1)
    RadioButton rb1;
    @BindView(R.id.rb2)
    RadioButton rb2;
    @BindView(R.id.rb3)
    RadioButton rb3;
    @BindView(R.id.rb4)
    RadioButton rb4;
    @BindView(R.id.rb5)
    RadioButton rb5;
    @BindView(R.id.vp_bottom_tab)
    SetTouchScrollViewPager tabViewPager;
    /**
     * Index of the selected tab, 0 to 4. It is set by taps on rb1 to rb4 and by selectTab, and
     * read back when a tap on rb5 is refused.
     */
    private int currentTab = 0;

    /**
     * Records the tab and checks its radio button without moving the pager; callers move the pager
     * themselves. A value outside 0 to 4 is stored but checks no button.
     */
    private void selectTab(int tab) {
        this.currentTab = tab;
        if (tab != 0) {
            if (tab != 1) {
                if (tab != 2) {
                    if (tab != 3) {
                        if (tab == 4) {
                            this.rb5.setChecked(true);
                            return;
                        }
                        return;
                    }
                    this.rb4.setChecked(true);
                    return;
                }
                this.rb3.setChecked(true);
                return;
            }
            this.rb2.setChecked(true);
            return;
        }
        this.rb1.setChecked(true);
    }

    private void initViewPager() {
        // The list order fixes the pager indices that onViewClicked, selectTab and the events rely
        // on: 0 Info, 1 Service, 2 Financial, 3 Country, 4 Mine.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(InfoFragment.newInstance());
        fragments.add(ServiceFragment.newInstance());
        fragments.add(FinancialFragment.newInstance());
        fragments.add(CountryFragment.newInstance());
        fragments.add(MineFragment.newInstance());
        this.tabViewPager.setAdapter(new TabFragmentPagerAdapter(getSupportFragmentManager(), fragments));
        // With the limit equal to the page count, all five fragments stay alive once created
        // instead of being torn down when they are off screen.
        this.tabViewPager.setOffscreenPageLimit(fragments.size());
        this.tabViewPager.setScanScroll(false);
    }

    /**
     * After logout, return to the first page and re-check rb1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(LogoutEvent event) {
        this.tabViewPager.setCurrentItem(0);
        selectTab(0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(UserBehaviorEvent event) {
    }

    /**
     * Moves straight to tab 4, skipping the token check that a tap on rb5 performs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(ShowMineTabEvent event) {
        this.tabViewPager.setCurrentItem(4);
        selectTab(4);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(ShowFinancialTabEvent event) {
        this.tabViewPager.setCurrentItem(2);
        selectTab(2);
    }

    /**
     * Back never leaves directly: it shows a confirmation dialog, and only the dialog's right
     * button is wired to finish the activity.
     */
    @Override
    public void onBackPressed() {
        NoticeDialog dialog = NoticeDialog.create(this);
        dialog.setTitleAndContentRes(R.string.string_prompt, R.string.string_are_you_sure_to_exit_the_app);
        dialog.setButtonTextRes(R.string.string_cancel, R.string.string_sure);
        dialog.setRightClickListener(view -> finish());
        dialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // Intent extras are handled before the pager is built, so an article or an update dialog
        // may open while the tabs are first being set up.
        handleIntent(getIntent());
        initViewPager();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An intent delivered to the already running instance goes through the same handling as
        // the launch intent.
        handleIntent(intent);
    }

    @OnClick({R.id.rb1, R.id.rb2, R.id.rb3, R.id.rb4, R.id.rb5, R.id.smartService})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rb1:
                this.currentTab = 0;
                this.tabViewPager.setCurrentItem(0);
                return;
            case R.id.rb2:
                this.currentTab = 1;
                this.tabViewPager.setCurrentItem(1);
                return;
            case R.id.rb3:
                this.currentTab = 2;
                this.tabViewPager.setCurrentItem(2);
                return;
            case R.id.rb4:
                this.currentTab = 3;
                this.tabViewPager.setCurrentItem(3);
                return;
            case R.id.rb5:
                // Without a stored token, tab 4 is refused: the login screen starts and the
                // previous tab's button is checked again, undoing the check the tap made. For
                // example, with currentTab 2 the pager stays on page 2 and rb3 is re-checked.
                if (SpUtil.getString("token").isEmpty()) {
                    startActivity(new Intent(this, LoginActivity.class));
                    selectTab(this.currentTab);
                    return;
                } else {
                    this.tabViewPager.setCurrentItem(4);
                    return;
                }
            case R.id.smartService:
                startActivity(new Intent(this, SmartServiceActivity.class));
                return;
            default:
                return;
        }
    }

    /**
     * The extra keys written here are the ones handleIntent reads. setFlags replaces any existing
     * flags with FLAG_ACTIVITY_NO_ANIMATION alone.
     */
    public static void start(Context context, String versionCode, String downloadUrl, String id) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("versionCode", versionCode);
        intent.putExtra("versionUrl", downloadUrl);
        intent.putExtra("id", id);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }

    protected void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        String id = intent.getStringExtra("id");
        // A news id takes precedence: the article opens and the update check is skipped for this
        // intent.
        if (id != null && !id.isEmpty()) {
            NewsActivity.start(this, id);
            return;
        }
        final String versionCode = intent.getStringExtra("versionCode");
        final String versionUrl = intent.getStringExtra("versionUrl");
        // The update offer needs both a version code and a URL; if either is missing or empty,
        // nothing happens.
        if (versionCode == null || versionCode.isEmpty() || versionUrl == null || versionUrl.isEmpty()) {
            return;
        }
        try {
            // The offer appears only when the received code is higher than the installed one, e.g.
            // "12" against 11. An equal or lower code shows nothing, and a non-numeric code throws
            // NumberFormatException, which the catch below swallows.
            if (Integer.parseInt(versionCode) > DisplayUtils.getVersionCode()) {
                NoticeDialog dialog = NoticeDialog.create(this);
                dialog.setTitleAndContent("软件更新", "当前有新版本，\n您是否需要更新此版本？");
                dialog.setButtonTexts("取消", "更新");
                // Replace any stale cached apk of this version, then download it
                dialog.setRightClickListener(view -> {
                    String fileName = versionCode + ".apk";
                    // The apk is named after the version code and placed in the external cache
                    // directory, e.g. 12.apk.
                    File file = new File(getExternalCacheDir() + File.separator + fileName);
                    if (file.exists()) {
                        file.delete();
                    }
                    FileDownloader.download(versionUrl, fileName, 2, new ApkDownloadListener(this));
                });
                dialog.show();
            }
        } catch (Exception ignored) {
        }
    }
}
