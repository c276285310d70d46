/*
 * Shows one of four service sections, picked by the integer "type" extra of the launching Intent,
 * and handles clicks from its views. onCreate has to run in a fixed order: inflate the layout,
 * bind the views, read the extra, then reveal the section, because showServiceSection reads both
 * the bound views and the type field. Clicks go to onViewClicked, which closes the screen, expands
 * a section's text, or opens WebServiceActivity for one of the gov_ items.
 */
package com.calsator.investgo.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.calsator.investgo.R;
import com.calsator.investgo.ui.activity.base.BaseActivity;
import com.calsator.investgo.ui.activity.html.WebServiceActivity;

public class ServiceActivity extends BaseActivity {

    /**
     * ButterKnife sets these fields in onCreate and unbind sets them back to null in onDestroy, so
     * they must not be used after that.
     */
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.btnDetail1)
    TextView btnDetail1;
    @BindView(R.id.llService1a)
    LinearLayout llService1a;
    @BindView(R.id.btnDetail2)
    TextView btnDetail2;
    @BindView(R.id.llService2a)
    LinearLayout llService2a;
    @BindView(R.id.btnDetail3)
    TextView btnDetail3;
    @BindView(R.id.llService3a)
    LinearLayout llService3a;
    @BindView(R.id.btnDetail4)
    TextView btnDetail4;
    @BindView(R.id.llService4a)
    LinearLayout llService4a;
    @BindView(R.id.llService1b)
    LinearLayout llService1b;
    @BindView(R.id.llService2b)
    LinearLayout llService2b;
    @BindView(R.id.llService3b)
    LinearLayout llService3b;
    @BindView(R.id.llService4b)
    LinearLayout llService4b;
    @BindView(R.id.tvService1Content)
    TextView tvService1Content;
    @BindView(R.id.tvService2Content)
    TextView tvService2Content;
    @BindView(R.id.tvService3Content)
    TextView tvService3Content;
    @BindView(R.id.tvService4Content)
    TextView tvService4Content;

    /**
     * Stays 0 until readTypeExtra runs, and a missing extra also reads as 0.
     */
    private int type;// 1 政策服务，2 知识产权服务，3 创业开发服务，4 技术转移
    private Unbinder unbinder;

    /**
     * Sets the title and shows the "a" and "b" containers of the chosen type. For example, type 3
     * sets the title from R.string.chuangyekaifafuwu and shows llService3a and llService3b. A
     * value outside 1 to 4, including the default 0, matches no case and changes nothing. The
     * method only ever sets VISIBLE, so calling it again with a different type would leave both
     * sections showing.
     */
    private void showServiceSection() {
        switch (type) {
            case 1:// 政策服务
                tvTitle.setText(getString(R.string.zhengcefuwu));
                llService1a.setVisibility(View.VISIBLE);
                llService1b.setVisibility(View.VISIBLE);
                break;
            case 2:// 知识产权
                tvTitle.setText(getString(R.string.zhishichanquanfuwu));
                llService2a.setVisibility(View.VISIBLE);
                llService2b.setVisibility(View.VISIBLE);
                break;
            case 3:// 创业开发服务
                tvTitle.setText(getString(R.string.chuangyekaifafuwu));
                llService3a.setVisibility(View.VISIBLE);
                llService3b.setVisibility(View.VISIBLE);
                break;
            case 4:// 技术转移
                tvTitle.setText(getString(R.string.jishizhuanyifuwu));
                llService4a.setVisibility(View.VISIBLE);
                llService4b.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * If getIntent() returns null, type keeps its current value.
     */
    protected void readTypeExtra() {
        Intent intent = getIntent();
        if (null != intent)
            type = intent.getIntExtra("type", 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service);
        // Must come after setContentView, because ButterKnife looks the views up in the inflated
        // layout.
        unbinder = ButterKnife.bind(this);
        readTypeExtra();
        // Must come after readTypeExtra so the switch sees the passed type and not 0.
        showServiceSection();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbind clears the bound fields and detaches the click listeners; calling it a second
        // time throws.
        if (null != unbinder) unbinder.unbind();
    }

    /**
     * The binding class attaches a listener for every id listed here. An id that is listed but has
     * no case below is clicked with no effect.
     */
    @OnClick({R.id.btnBack, R.id.btnDetail1, R.id.btnDetail2, R.id.btnDetail3, R.id.btnDetail4,
            R.id.gov_0101, R.id.gov_0102, R.id.gov_0103, R.id.gov_0104, R.id.gov_0105, R.id.gov_0106,
            R.id.gov_0107, R.id.gov_0301, R.id.gov_0302,
            R.id.gov_0201, R.id.gov_0202, R.id.gov_0203, R.id.gov_0204,
            R.id.gov_0401})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:// 返回按钮
                finish();
                break;
            // Expanding works in one direction only: the detail button is hidden and the content
            // text may grow to 30 lines, and nothing here collapses it again. Tapping btnDetail2,
            // for example, hides btnDetail2 and raises tvService2Content to 30 lines.
            case R.id.btnDetail1:
                btnDetail1.setVisibility(View.GONE);
                tvService1Content.setMaxLines(30);
                break;
            case R.id.btnDetail2:
                btnDetail2.setVisibility(View.GONE);
                tvService2Content.setMaxLines(30);
                break;
            case R.id.btnDetail3:
                btnDetail3.setVisibility(View.GONE);
                tvService3Content.setMaxLines(30);
                break;
            case R.id.btnDetail4:
                btnDetail4.setVisibility(View.GONE);
                tvService4Content.setMaxLines(30);
                break;
            // Each gov_ case opens WebServiceActivity with a fixed page address whose ID query
            // value repeats the id's four digits, so gov_0203 opens ID=0203. A new entry needs a
            // case here and an id in the @OnClick list.
            case R.id.gov_0101:
                WebServiceActivity.start(this, "", "https://service.example/App/gov/container.html?ID=0101");
                break;
            case R.id.gov_0102:
                WebServiceActivity.start(this, "", "https://service.example/App/gov/container.html?ID=0102");
                break;
            case R.id.gov_0103:
                WebServiceActivity.start(this, "", "https://service.example/App/gov/container.html?ID=0103");
                break;
            case R.id.gov_0104:
                WebServiceActivity.start(this, "", "https://service.example/App/gov/container.html?ID=0104");
                break;
            case R.id.gov_0105:
                WebServiceActivity.start(this, "", "https://service.example/App/gov/container.html?ID=0105");
                break;
            case R.id.gov_0106:
                WebServiceActivity.start(this, "", "https://service.example/App/gov/container.html?ID=0106");
                break;
            case R.id.gov_0107:
                WebServiceActivity.start(this, "", "https://service.example/App/gov/container.html?ID=0107");
                break;
            case R.id.gov_0301:
                WebServiceActivity.start(this, "", "https://service.example/App/gov/container.html?ID=0301");
                break;
            case R.id.gov_0302:
                WebServiceActivity.start(this, "", "https://service.example/App/gov/container.html?ID=0302");
                break;
            case R.id.gov_0201:
                WebServiceActivity.start(this, "", "https://service.example/App/gov/container.html?ID=0201");
                break;
            case R.id.gov_0202:
                WebServiceActivity.start(this, "", "https://service.example/App/gov/container.html?ID=0202");
                break;
            case R.id.gov_0203:
                WebServiceActivity.start(this, "", "https://service.example/App/gov/container.html?ID=0203");
                break;
            case R.id.gov_0204:
                WebServiceActivity.start(this, "", "https://service.example/App/gov/container.html?ID=0204");
                break;
            case R.id.gov_0401:
                WebServiceActivity.start(this, "", "https://service.example/App/gov/container.html?ID=0401");
                break;
        }
    }
}
