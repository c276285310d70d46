/*
 * Shows one person's details, loaded by the id from the "id" extra. onCreate binds views, reads
 * the id, applies the login-dependent layout and then requests the details. When the stored token
 * is empty, the phone and address rows are replaced by a login button, and a LoginEvent re-runs
 * that check. The back button closes the screen, and the login button opens LoginActivity.
 */
package com.calsator.investgo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.calsator.investgo.R;
import com.calsator.investgo.rx.BaseObserver;
import com.calsator.investgo.rx.IoMainTransformer;
import com.calsator.investgo.bean.PersonModel;
import com.calsator.investgo.event.LoginEvent;
import com.calsator.investgo.net.loding.RetrofitClient;
import com.calsator.investgo.ui.activity.base.BaseActivity;
import com.calsator.investgo.util.SpUtil;
import com.calsator.investgo.util.image.ImageLoader;
import com.trello.rxlifecycle3.android.ActivityEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonActivity extends BaseActivity {
    private Unbinder unbinder;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.avatar)
    ImageView imgAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_industry)
    TextView tvIndustry;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_country)
    TextView tvCountry;
    @BindView(R.id.tv_filed)
    TextView tvFiled;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.ll_phone_address)
    LinearLayout llPhoneAddress;
    @BindView(R.id.btn_login)
    TextView btnLogin;

    /**
     * Read from the "id" extra before loadPerson sends it in the request.
     */
    private String personId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person);
        unbinder = ButterKnife.bind(this);
        // The id has to be read before loadData, because loadPerson sends it as the request
        // argument.
        readIntent();
        initView();
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    private void loadData() {
        loadPerson();
    }

    private void loadPerson() {
        // The details request is observed through IoMainTransformer and disposed at DESTROY.
        RetrofitClient.getApi().getPersonDetail(personId)
                .compose(IoMainTransformer.ioMainTransformer())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<PersonModel>(this) {
                    @Override
                    public void onSuccess(PersonModel personModel) {
                        bindPerson(personModel);
                    }
                });
    }

    private void readIntent() {
        if (getIntent() != null) {
            personId = getIntent().getStringExtra("id");
        }
    }

    private void initView() {
        tvTitle.setText("人才详情");
        updateLoginState();
    }

    private void updateLoginState() {
        // An empty stored token counts as logged out.
        String token = SpUtil.getString("token");
        if (token.isEmpty()) {
            llPhoneAddress.setVisibility(View.GONE);
            btnLogin.setVisibility(View.VISIBLE);
        } else {
            llPhoneAddress.setVisibility(View.VISIBLE);
            btnLogin.setVisibility(View.GONE);
        }
    }

    private void bindPerson(PersonModel personModel) {
        // A null model leaves every field as the layout set it.
        if (personModel != null) {
            tvName.setText(personModel.getName());
            String couName = personModel.getCOUNNAME();
            // The country view is made visible only for a non-empty name. Otherwise its visibility
            // stays as the layout defines it.
            if (couName != null && !couName.isEmpty()) {
                tvCountry.setText(couName);
                tvCountry.setVisibility(View.VISIBLE);
            }
            tvIndustry.setText(personModel.getIndustry());
            tvPhone.setText(personModel.getTel());
            tvAddress.setText(personModel.getADDRESS());
            tvFiled.setText(personModel.getRealm());
            tvDesc.setText(personModel.getDesc());
            // The avatar loads as a circle from the model's image URL, passing 5 as the last
            // argument.
            ImageLoader.loadCircleUrl(imgAvatar, personModel.getImage(), 5);
        }
    }

    /**
     * Starts this screen with the person's id under the "id" extra, which readIntent reads.
     */
    public static void start(Context context, String personId) {
        Intent starter = new Intent(context, PersonActivity.class);
        starter.putExtra("id", personId);
        context.startActivity(starter);
    }

    /**
     * Any LoginEvent re-reads the stored token on the main thread. The event's content is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(LoginEvent event) {
        updateLoginState();
    }

    @OnClick({R.id.ic_back, R.id.btn_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            // Opens the login screen. Returning logged in depends on a later LoginEvent to
            // refresh the visible rows.
            case R.id.btn_login:
                startActivity(new Intent(this, LoginActivity.class));
            default:
                break;
        }

    }
}
