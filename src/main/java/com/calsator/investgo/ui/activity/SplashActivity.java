/*
 * Splash screen that starts the app: it records startup timing, initializes the application, fires
 * ten lookup-data requests whose results go into MyApplication plus an app-config request saved
 * through SpUtil, and shows a skip button with a three-second countdown. Either the countdown
 * finishing or a tap on skip leads to jumpToMain, which opens MainActivity with any deep-link id
 * and finishes this activity. Every request is bound to the DESTROY event, so a response arriving
 * after the splash closes is dropped rather than stored.
 */
package com.calsator.investgo.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.calsator.investgo.R;
import com.calsator.investgo.bean.AppConfigData;
import com.calsator.investgo.bean.BankHomeModel;
import com.calsator.investgo.bean.BankOverseaModel;
import com.calsator.investgo.bean.BankProductModel;
import com.calsator.investgo.bean.CommonTypeModel;
import com.calsator.investgo.bean.ContinentModel;
import com.calsator.investgo.config.MyApplication;
import com.calsator.investgo.net.loding.RetrofitClient;
import com.calsator.investgo.rx.BaseObserver;
import com.calsator.investgo.rx.IoMainTransformer;
import com.calsator.investgo.ui.activity.base.BaseActivity;
import com.calsator.investgo.util.SpUtil;
import com.calsator.investgo.util.StartupTimer;

import com.trello.rxlifecycle3.android.ActivityEvent;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 闪屏页
 */
public class SplashActivity extends BaseActivity {
    /**
     * Skip button; its text shows the remaining seconds, and a tap jumps to the main screen at
     * once.
     */
    @BindView(R.id.btn_skip)
    TextView btnSkip;

    private Unbinder unbinder;
    private String jumpType;
    private String jumpUrl;
    /**
     * Kept so a skip tap can stop the countdown before its completion calls jumpToMain a second
     * time, and so onDestroy can stop it.
     */
    private Disposable countdownDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // recordStartupTime runs right after super, so the cold reading excludes initAll and
        // layout inflation while the hot timer includes them; binding precedes startSkipCountdown
        // because the countdown writes to btnSkip.
        super.onCreate(savedInstanceState);
        recordStartupTime();
        MyApplication.getInstance().initAll();
        setContentView(R.layout.activity_splash);
        unbinder = ButterKnife.bind(this);

        startSkipCountdown();
        handleFirstLaunch();

    }

    @Override
    protected void onDestroy() {
        // super.onDestroy runs first, and RxAppCompatActivity emits DESTROY inside it, so the
        // countdown and pending requests end before btnSkip is unbound.
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }

        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
    }

    @OnClick({R.id.btn_skip})
    public void onViewClicked() {
        jumpToMain();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Runs each time the window gains focus and builds a timing message from the StartupTimer
        // values.
        if (hasFocus) {
            long hotStartTime = StartupTimer.getElapsed("hot_start");
            // 判断是冷启动还是热启动
            long coldStartTime = StartupTimer.coldStartTime;

            // When both readings are positive they are summed and kept only under 50 000, e.g.
            // cold 1200 plus hot 800 gives 2000; otherwise a positive hot reading alone counts
            // only below 30 000.
            if (coldStartTime > 0 && hotStartTime > 0) {
                long totalColdTime = coldStartTime + hotStartTime;
                if (totalColdTime < 50 * 1000) {
                    // 冷启动耗时
                    String message = "onWindowFocusChanged:  coldStartTime = " + totalColdTime;
                }
            } else if (hotStartTime > 0 && hotStartTime < 30 * 1000) {
                // 热启动耗时
                String message = "onWindowFocusChanged:  hotStartTime = " + hotStartTime;
            }
        }
    }

    private void handleFirstLaunch() {
        // The requests are only started here and finish in any order; first_launch is written at
        // once, whatever their outcome.
        fetchAllInitialData();
        fetchAppConfig();
        SpUtil.putBoolean("first_launch", true);
    }

    private void fetchAppConfig() {
        // Saves four config values through SpUtil under fixed keys; a null response leaves the
        // previously stored values untouched.
        RetrofitClient.getApi().getAppConfig()
                .compose(IoMainTransformer.ioMainTransformer())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<AppConfigData>() {
                    @Override
                    public void onSuccess(AppConfigData t) {
                        if (t != null) {
                            SpUtil.putBoolean("doctor_consultation", t.getConfig().isDoctorConsultation());
                            SpUtil.putString("bank_address", t.getConfig().getBankAddress());
                            SpUtil.putString("bank_postcode", t.getConfig().getBankPostcode());
                            SpUtil.putString("bank_desc", t.getConfig().getBankDesc());
                        }
                    }
                });
    }

    private void fetchAllInitialData() {
        // Ten independent requests, each writing one result into the MyApplication singleton; none
        // waits for another, so this call order is not the order results arrive.
        fetchContinents();
        fetchOrganTypes();
        fetchRealms();
        fetchIndustryTypes();
        fetchItemTypes();
        fetchCategories();
        fetchInfoTypes();
        fetchBankProducts();
        fetchBankOverseas();
        fetchBankHome();
    }

    private void startSkipCountdown() {
        startCountdown();
    }

    /**
     * The label shows 3 minus each emitted value, e.g. value 0 shows 3 and value 3 shows 0; when
     * the countdown ends it calls jumpToMain. A destroy ends the chain below both hooks, so it
     * opens nothing.
     */
    private void startCountdown() {
        // The chain below uses intervalRange(0, 4, 0, 1, SECONDS), which emits 0, 1, 2 and 3 at 0,
        // 1, 2 and 3 seconds with no initial delay, so the label reads 3 straight away and
        // completion, and with it jumpToMain, comes about 3 seconds after start.
        btnSkip.setVisibility(View.VISIBLE);
        // 3秒倒计时，结束后跳转首页
        countdownDisposable = Flowable.intervalRange(0, 4, 0, 1, TimeUnit.SECONDS)
                .compose(IoMainTransformer.ioMainTransformer())
                .doOnNext(tick -> btnSkip.setText(String.format(getResources().getString(R.string.skip_countdown), String.valueOf(3 - tick))))
                .doOnComplete(() -> jumpToMain())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe();
    }

    private void jumpToMain() {
        // Disposing first means that after a skip tap the countdown cannot complete and open
        // MainActivity a second time.
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) countdownDisposable.dispose();

        Uri uri = getIntent().getData();
        // The id comes from the launching intent's data URI query, e.g. a URI ending in ?id=42
        // gives "42"; a launch without data passes an empty string, and a URI without an id
        // parameter passes null.
        final String id = uri != null ? uri.getQueryParameter("id") : "";
        MainActivity.start(this, jumpType, jumpUrl, id);
        // finish closes the splash, and its onDestroy emits DESTROY, cutting off any request still
        // in flight.
        finish();
    }

    private void fetchBankHome() {
        // Each fetch below follows one pattern: request, pass through IoMainTransformer, bind to
        // DESTROY, and on success hand the body to one MyApplication method; errors are left to
        // BaseObserver.
        RetrofitClient.getApi().getBankHome()
                .compose(IoMainTransformer.ioMainTransformer())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BankHomeModel>() {
                    @Override
                    public void onSuccess(BankHomeModel t) {
                        MyApplication.getInstance().setBankHome(t);
                    }
                });
    }

    private void fetchBankOverseas() {
        RetrofitClient.getApi().getBankOverseaList()
                .compose(IoMainTransformer.ioMainTransformer())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<List<BankOverseaModel>>() {
                    @Override
                    public void onSuccess(List<BankOverseaModel> t) {
                        MyApplication.getInstance().setBankOverseas(t);
                    }
                });
    }

    private void fetchBankProducts() {
        RetrofitClient.getApi().getBankProducts()
                .compose(IoMainTransformer.ioMainTransformer())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<List<BankProductModel>>() {
                    @Override
                    public void onSuccess(List<BankProductModel> t) {
                        MyApplication.getInstance().setBankProducts(t);
                    }
                });
    }

    private void fetchContinents() {
        RetrofitClient.getApi().getContinents()
                .compose(IoMainTransformer.ioMainTransformer())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<List<ContinentModel>>() {
                    @Override
                    public void onSuccess(List<ContinentModel> t) {
                        MyApplication.getInstance().setContinents(t);
                    }
                });
    }

    private void fetchIndustryTypes() {
        RetrofitClient.getApi().getIndustryTypes()
                .compose(IoMainTransformer.ioMainTransformer())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<List<CommonTypeModel>>() {
                    @Override
                    public void onSuccess(List<CommonTypeModel> t) {
                        MyApplication.getInstance().setIndustries(t);
                    }
                });
    }

    private void fetchCategories() {
        RetrofitClient.getApi().getCategories()
                .compose(IoMainTransformer.ioMainTransformer())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<List<CommonTypeModel>>() {
                    @Override
                    public void onSuccess(List<CommonTypeModel> t) {
                        // Categories go to clearCommonTypes, not to a set method like the other
                        // lists.
                        MyApplication.getInstance().clearCommonTypes(t);
                    }
                });
    }

    private void fetchItemTypes() {
        RetrofitClient.getApi().getItemTypes()
                .compose(IoMainTransformer.ioMainTransformer())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<List<CommonTypeModel>>() {
                    @Override
                    public void onSuccess(List<CommonTypeModel> t) {
                        MyApplication.getInstance().setInvestTypes(t);
                    }
                });
    }

    private void fetchInfoTypes() {
        RetrofitClient.getApi().getInfoTypes()
                .compose(IoMainTransformer.ioMainTransformer())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<List<CommonTypeModel>>() {
                    @Override
                    public void onSuccess(List<CommonTypeModel> t) {
                        MyApplication.getInstance().setInfoTypes(t);
                    }
                });
    }

    private void fetchOrganTypes() {
        RetrofitClient.getApi().getOrganTypes()
                .compose(IoMainTransformer.ioMainTransformer())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<List<CommonTypeModel>>() {
                    @Override
                    public void onSuccess(List<CommonTypeModel> t) {
                        MyApplication.getInstance().setOrganTypes(t);
                    }
                });
    }

    private void fetchRealms() {
        RetrofitClient.getApi().getRealms()
                .compose(IoMainTransformer.ioMainTransformer())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<List<CommonTypeModel>>() {
                    @Override
                    public void onSuccess(List<CommonTypeModel> t) {
                        MyApplication.getInstance().setRealms(t);
                    }
                });
    }

    private void recordStartupTime() {
        // A non-positive cold reading is stored as 0, e.g. -5 becomes 0, which
        // onWindowFocusChanged treats as no cold start; the hot timer starts here, so it spans
        // initAll, layout and countdown setup up to the moment of focus.
        long coldStart = StartupTimer.getElapsed("cold_start");
        StartupTimer.coldStartTime = (coldStart > 0 ? coldStart : 0L);
        StartupTimer.recordStart("hot_start");
    }
}
