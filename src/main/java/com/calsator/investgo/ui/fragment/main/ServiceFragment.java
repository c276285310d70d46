/*
 * Dispatches the service page's button clicks by view id to a screen, an in-app web page, a toast
 * or an EventBus post. onCreateView binds the views, and onDestroyView releases them. The only
 * other behavior is recoloring the status bar when the page is shown.
 */
package com.calsator.investgo.ui.fragment.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.calsator.investgo.R;
import com.calsator.investgo.event.ShowMineTabEvent;
import com.calsator.investgo.event.ShowFinancialTabEvent;
import com.calsator.investgo.ui.activity.AbroadServiceActivity;
import com.calsator.investgo.ui.activity.CourseListActivity;
import com.calsator.investgo.ui.activity.LoginActivity;
import com.calsator.investgo.ui.activity.SearchPersonActivity;
import com.calsator.investgo.ui.activity.SearchProjectActivity;
import com.calsator.investgo.ui.activity.SmartServiceActivity;
import com.calsator.investgo.ui.activity.html.WebActivity;
import com.calsator.investgo.ui.fragment.base.LazyFragment;
import com.calsator.investgo.util.SpUtil;
import com.calsator.investgo.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Service page of shortcut buttons. Most open a screen or a web page; calendar posts
 * ShowFinancialTabEvent, and login posts ShowMineTabEvent when a token is stored.
 */
public class ServiceFragment extends LazyFragment {
    /**
     * Set in onCreateView and released in onDestroyView; the bound views are only usable in
     * between.
     */
    private Unbinder unbinder;

    @BindView(R.id.btn_login)
    ImageView btnLogin;

    public ServiceFragment() {
    }


    private void initViews() {
    }

    public static ServiceFragment newInstance() {
        ServiceFragment fragment = new ServiceFragment();
        return fragment;
    }

    /**
     * Sets the same status bar color as the info page each time this page is shown.
     */
    @Override
    protected void onUserVisibilityChanged(boolean isVisible) {
        super.onUserVisibilityChanged(isVisible);
        if (isVisible) {
            setStatusBarColor(R.color.c_F6F3F2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_main_service, container, false);
        // onDestroyView calls unbind on this value without a null check, so this assignment must
        // happen before any view teardown.
        unbinder = ButterKnife.bind(this, rootView);
        initViews();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * One handler covers all eleven listed buttons, and the switch has a case for each of them.
     */
    @OnClick({R.id.btn_search_person, R.id.btn_service, R.id.btn_login,
            R.id.btn_calendar, R.id.btn_filter, R.id.btn_course_list,
            R.id.btn_abroad_service, R.id.btn_serve_foreign, R.id.btn_license,
            R.id.btn_contract, R.id.btn_business_filing})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_calendar:
                // Nothing opens here; switching tabs is left to whichever subscriber receives the
                // event.
                EventBus.getDefault().post(new ShowFinancialTabEvent());
                break;
            case R.id.btn_filter:
                startActivity(new Intent(getContext(), SearchProjectActivity.class));
                break;
            case R.id.btn_course_list:
                // The course list needs a stored token; without one only a toast is shown and no
                // screen opens.
                String token = SpUtil.getString("token");
                if (token.isEmpty()) {
                    ToastUtils.showAppToast("登陆后查看详情");
                } else {
                    CourseListActivity.start(getContext());
                }
                break;
            case R.id.btn_search_person:
                startActivity(new Intent(getContext(), SearchPersonActivity.class));
                break;
            case R.id.btn_service:
                startActivity(new Intent(getContext(), SmartServiceActivity.class));
                break;
            case R.id.btn_abroad_service:
                startActivity(new Intent(getContext(), AbroadServiceActivity.class));
                break;
            case R.id.btn_contract:
                // The four filing and licensing buttons each open the in-app web page with a fixed
                // title and address.
                WebActivity.start(getContext(), "\u5bf9\u5916\u627f\u5305\u5de5\u7a0b\u9879\u76ee\u5907\u6848", "https://zsmcorp.mofcom.gov.cn/apply/zsma/info/record_explain");
                break;
            case R.id.btn_serve_foreign:
                WebActivity.start(getContext(), "\u63f4\u5916\u9879\u76ee\u5b9e\u65bd\u4f01\u4e1a\u8d44\u683c\u8ba4\u5b9a", "http://ywzggl.mofcom.gov.cn/");
                break;
            case R.id.btn_license:
                WebActivity.start(getContext(), "\u5bf9\u5916\u52b3\u52a1\u5408\u4f5c\u7ecf\u8425\u8d44\u8005\u6838\u51c6", "http://lwhz.mofcom.gov.cn/");
                break;
            case R.id.btn_business_filing:
                WebActivity.start(getContext(), "\u56fd\u5185\u4f01\u4e1a\u5728\u5883\u5916\u5f00\u529e\u4f01\u4e1a\u5907\u6848", " http://jwtz.mofcom.gov.cn/zhinan2.shtml");
                break;
            // Same rule as on the info page: no token opens login, otherwise ShowMineTabEvent is
            // posted.
            case R.id.btn_login:
                if (SpUtil.getString("token").isEmpty()) {
                    LoginActivity.launch(getContext());
                } else {
                    EventBus.getDefault().post(new ShowMineTabEvent());
                }
                break;
        }
    }
}
