/*
 * Shows the account page: version, stored company and account, two buttons whose visibility
 * depends on the account type, and buttons that open account screens. onCreateView binds views and
 * fills them from storage; a LoginEvent fills them again. On becoming visible with a token whose
 * stored date is not today, fetchUserInfo runs. An invalid-token reply calls fetchToken, which
 * stores the first returned token and calls fetchUserInfo again. Logout sits behind a confirmation
 * dialog, clears storage and broadcasts LogoutEvent.
 */
package com.calsator.investgo.ui.fragment.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.calsator.investgo.R;
import com.calsator.investgo.bean.TokenModel;
import com.calsator.investgo.bean.req.GetTokenReq;
import com.calsator.investgo.bean.req.GetUserReq;
import com.calsator.investgo.bean.res.GetUserInfoRes;
import com.calsator.investgo.event.LoginEvent;
import com.calsator.investgo.event.LogoutEvent;
import com.calsator.investgo.net.api.BaseModel;
import com.calsator.investgo.net.loding.RetrofitClient;
import com.calsator.investgo.rx.BaseObserver;
import com.calsator.investgo.rx.IoMainTransformer;
import com.calsator.investgo.rx.RequestBodies;
import com.calsator.investgo.ui.activity.AboutActivity;
import com.calsator.investgo.ui.activity.AccountAuthorizationActivity;
import com.calsator.investgo.ui.activity.ChangePasswordActivity;
import com.calsator.investgo.ui.activity.PersonInfoActivity;
import com.calsator.investgo.ui.activity.PreferenceActivity;
import com.calsator.investgo.ui.activity.QualificationCheckActivity;
import com.calsator.investgo.ui.activity.SelfProjectListActivity;
import com.calsator.investgo.ui.activity.SmartServiceActivity;
import com.calsator.investgo.ui.fragment.base.LazyFragment;
import com.calsator.investgo.ui.view.NoticeDialog;
import com.calsator.investgo.util.DateUtil;
import com.calsator.investgo.util.DisplayUtils;
import com.calsator.investgo.util.SpUtil;

import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends LazyFragment {
    /**
     * Null until onCreateView runs, which is why onDestroyView checks it before unbinding.
     */
    private Unbinder unbinder;

    @BindView(R.id.tv_version)
    TextView tvVersion;

    @BindView(R.id.img_logo)
    ImageView imgLogo;

    @BindView(R.id.tv_company)
    TextView tvCompany;

    @BindView(R.id.tv_contact)
    TextView tvContact;

    @BindView(R.id.btn_qualification_check)
    FrameLayout btnQualificationCheck;

    @BindView(R.id.btn_account_authorization)
    FrameLayout btnAccountAuthorization;

    public MineFragment() {
    }

    /**
     * Runs right after binding, so the views it writes exist; it also fills the account fields
     * through refreshAccountView.
     */
    private void initVersion() {
        tvVersion.setText(DisplayUtils.getVersionName());
        refreshAccountView();
    }

    public static MineFragment newInstance() {
        MineFragment fragment = new MineFragment();
        return fragment;
    }

    /**
     * Sends an empty user request as a JSON body; results are dropped if the fragment reaches
     * DESTROY first. An invalid-token reply leads to fetchToken instead of ending the request
     * chain.
     */
    private void fetchUserInfo() {
        GetUserReq userReq = new GetUserReq();
        RetrofitClient.getApi().getUserInfo(RequestBodies.toJsonBody(userReq))
                .compose(IoMainTransformer.ioMainTransformer())
                .compose(
                        bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new BaseObserver<BaseModel<GetUserInfoRes>>() {
                    @Override
                    public void onInvalidToken(BaseModel model) {
                        fetchToken();
                    }

                    @Override
                    public void onSuccess(BaseModel<GetUserInfoRes> model) {
                    }
                });
    }

    /**
     * Requests tokens and keeps only the first entry: it is written under token and the user
     * request is sent again. An empty list or a null first item stores nothing and ends the chain.
     */
    private void fetchToken() {
        GetTokenReq tokenReq = new GetTokenReq();
        RetrofitClient.getApi().getTokenList(RequestBodies.toJsonBody(tokenReq))
                .compose(IoMainTransformer.ioMainTransformer())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new BaseObserver<BaseModel<List<TokenModel>>>() {
                    @Override
                    public void onSuccess(BaseModel<List<TokenModel>> model) {
                        List<TokenModel> tokenModels = model.getData();
                        // Checking the size first keeps get(0) from throwing on an empty list.
                        if (tokenModels.size() > 0 && tokenModels.get(0) != null) {
                            SpUtil.putString("token", tokenModels.get(0).getToken());
                            fetchUserInfo();
                        }
                    }
                });
    }

    /**
     * Clears all stored preferences, the token included, then posts LogoutEvent. InfoFragment
     * reloads its tabs on that event.
     */
    private void logout() {
        // Clearing comes before the post, so subscribers that read storage in response already see
        // no token.
        SpUtil.clear();
        EventBus.getDefault().post(new LogoutEvent());
    }

    /**
     * Reads company name, account and account type from storage; the type decides whether the
     * authorization and qualification buttons show.
     */
    private void refreshAccountView() {
        tvCompany.setText(SpUtil.getString("company_name"));
        tvContact.setText(SpUtil.getString("account"));

        String accountType = SpUtil.getString("account_type");
        // -1 matches no case below, so an unknown type leaves both buttons as they were. Example:
        // type "1" maps to 0 and hides both; type "3" maps to 2 and shows both.
        int accountTypeIdx = -1;
        switch (accountType) {
            case "1":
                accountTypeIdx = 0;
                break;
            case "2":
                accountTypeIdx = 1;
                break;
            case "3":
                accountTypeIdx = 2;
                break;
        }
        switch (accountTypeIdx) {
            case 0:
                btnAccountAuthorization.setVisibility(View.GONE);
                btnQualificationCheck.setVisibility(View.GONE);
                break;
            case 1:
            case 2:
                btnAccountAuthorization.setVisibility(View.VISIBLE);
                btnQualificationCheck.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected void onUserVisibilityChanged(boolean isVisible) {
        super.onUserVisibilityChanged(isVisible);
        if (isVisible) {
            // Called on each show because the info and service pages set their own status bar
            // color when they become visible.
            resetStatusBar();
            String token = SpUtil.getString("token");
            // With no stored token there is no user info to request.
            if (!token.isEmpty()) {
                // refresh the user info at most once per day
                String date = SpUtil.getString("current_date");
                String currentDate = DateUtil.formatCurrent(DateUtil.DATE_FORMAT);
                // Example: a stored value from an earlier day differs from today's formatted date,
                // so the request goes out; an empty stored value is treated the same way.
                if (date.isEmpty() || !currentDate.equals(date)) {
                    fetchUserInfo();
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_main_mine, container, false);
        // Binding must precede initVersion, which writes to the bound views.
        unbinder = ButterKnife.bind(this, rootView);
        initVersion();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * A login event re-reads the stored company, account and account type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(LoginEvent value) {
        refreshAccountView();
    }

    @OnClick({R.id.btn_smart_service, R.id.btn_account_authorization, R.id.btn_about, R.id.btn_person_info,
            R.id.btn_preference, R.id.btn_project_list, R.id.btn_notice, R.id.btn_change_password, R.id.btn_qualification_check})
    public void onViewClicked(View view) {
        // Every button opens its own screen except notice, which asks for confirmation first.
        switch (view.getId()) {
            case R.id.btn_person_info:
                PersonInfoActivity.start(getContext());
                break;
            case R.id.btn_notice:
                // Only the right button gets an action; confirming there runs logout.
                NoticeDialog dialog = NoticeDialog.create(getContext());
                dialog.setTitleAndContentRes(R.string.modify_type_title, R.string.modify_type_content);
                dialog.setButtonTextRes(R.string.cancel, R.string.confirm);
                dialog.setRightClickListener(v -> logout());
                dialog.show();
                break;
            case R.id.btn_smart_service:
                // Smart service opens with a plain Intent; the other screens use their own start
                // helpers.
                startActivity(new Intent(getContext(), SmartServiceActivity.class));
                break;
            case R.id.btn_account_authorization:
                AccountAuthorizationActivity.start(getContext());
                break;
            case R.id.btn_change_password:
                ChangePasswordActivity.start(getContext());
                break;
            case R.id.btn_preference:
                PreferenceActivity.start(getContext());
                break;
            case R.id.btn_project_list:
                SelfProjectListActivity.start(getContext());
                break;
            case R.id.btn_qualification_check:
                QualificationCheckActivity.start(getContext());
                break;
            case R.id.btn_about:
                AboutActivity.start(getContext());
                break;
        }
    }
}
