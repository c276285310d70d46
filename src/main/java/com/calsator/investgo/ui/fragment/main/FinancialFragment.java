/*
 * Builds the finance tab screen. onCreateView binds the layout views and configures the shared
 * video player. initViews then sets up the video, the saved bank text and seven RecyclerViews, and
 * loadHomeData fills the lists behind them. Most list data comes from what MyApplication already
 * holds, cut to a few items per section. Only the case list is fetched over the network, and it is
 * refreshed when the reply arrives. Three tab buttons choose which of three sections is shown and
 * record the choice in selectedTab, which the bank button passes on; visibility changes pause and
 * resume the player.
 */
package com.calsator.investgo.ui.fragment.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.calsator.investgo.R;
import com.calsator.investgo.bean.BankHomeModel;
import com.calsator.investgo.bean.BankInfoModel;
import com.calsator.investgo.bean.BankModel;
import com.calsator.investgo.bean.BankOverseaModel;
import com.calsator.investgo.bean.BankProductModel;
import com.calsator.investgo.bean.PersonModel;
import com.calsator.investgo.event.LoginEvent;
import com.calsator.investgo.event.LogoutEvent;
import com.calsator.investgo.event.ShowMineTabEvent;
import com.calsator.investgo.config.MyApplication;
import com.calsator.investgo.net.api.BaseModel;
import com.calsator.investgo.net.loding.RetrofitClient;
import com.calsator.investgo.rx.BaseObserver;
import com.calsator.investgo.rx.IoMainTransformer;
import com.calsator.investgo.ui.activity.BankActivity;
import com.calsator.investgo.ui.activity.BankCaseActivity;
import com.calsator.investgo.ui.activity.LoginActivity;
import com.calsator.investgo.ui.activity.PersonActivity;
import com.calsator.investgo.ui.activity.SearchNewsActivity;
import com.calsator.investgo.ui.activity.SmartServiceActivity;
import com.calsator.investgo.ui.activity.html.WebActivity;
import com.calsator.investgo.ui.adapter.BankCaseRecyclerAdapter;
import com.calsator.investgo.ui.adapter.BankInfoRecyclerAdapter;
import com.calsator.investgo.ui.adapter.BankOverseaRecyclerAdapter;
import com.calsator.investgo.ui.adapter.BankProductRecyclerAdapter;
import com.calsator.investgo.ui.adapter.PersonRecyclerAdapter;
import com.calsator.investgo.ui.fragment.base.LazyFragment;
import com.calsator.investgo.ui.view.LastItemSkipDividerDecoration;
import com.calsator.investgo.util.DisplayUtils;
import com.calsator.investgo.util.MediaUtils;
import com.calsator.investgo.util.SpUtil;
import com.calsator.investgo.util.ToastUtils;
import com.calsator.investgo.util.image.ImageLoader;
import com.video.player.lib.controller.DefaultCoverController;
import com.video.player.lib.manager.VideoPlayerManager;
import com.video.player.lib.manager.VideoWindowManager;
import com.video.player.lib.view.VideoPlayerTrackView;

import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 金融
 */
public class FinancialFragment  extends LazyFragment {

    /**
     * Strip at the top whose height is set to the status bar height each time the fragment becomes
     * visible, so it takes up the status bar's space.
     */
    @BindView(R.id.top)
    ImageView top;
    @BindView(R.id.btn_login)
    ImageView btnLogin;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.ll_product)
    LinearLayout llProduct;
    @BindView(R.id.ll_branch)
    LinearLayout llBranch;
    @BindView(R.id.ll_case)
    LinearLayout llCase;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_postcode)
    TextView tvPostcode;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.international_settlement_recyclerView)
    RecyclerView internationalSettlementRecyclerView;
    @BindView(R.id.international_financing_recyclerView)
    RecyclerView internationalFinancingRecyclerView;
    @BindView(R.id.bank_branch_recyclerView)
    RecyclerView bankBranchRecyclerView;
    @BindView(R.id.bank_sub_recyclerView)
    RecyclerView bankSubRecyclerView;
    @BindView(R.id.bank_case_recyclerView)
    RecyclerView bankCaseRecyclerView;
    /**
     * Each tab is a clickable LinearLayout holding a TextView label; onViewClicked restyles all
     * three pairs on every tab switch.
     */
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.btn_1)
    LinearLayout btn1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.btn_2)
    LinearLayout btn2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.btn_3)
    LinearLayout btn3;
    /**
     * Inline video view; initViews computes its height from the screen width and the video's
     * aspect ratio.
     */
    @BindView(R.id.video_track)
    VideoPlayerTrackView videoTrack;
    @BindView(R.id.person_recyclerView)
    RecyclerView personRecyclerView;
    @BindView(R.id.bank_info_recyclerView)
    RecyclerView bankInfoRecyclerView;

    /**
     * One handler for all seven clickable ids, each reaching it through the listeners the binding
     * class attaches. The bank button passes the current selectedTab to BankActivity, so the tab
     * the user last picked goes with it.
     */
    @OnClick({R.id.btn_login, R.id.btn_service, R.id.btn_bank,R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                // An empty stored token counts as logged out, which opens LoginActivity; otherwise
                // a ShowMineTabEvent is posted on the default EventBus. The case list click uses
                // the same token test.
                if (SpUtil.getString("token").isEmpty()) {
                    LoginActivity.launch(getContext());
                } else {
                    EventBus.getDefault().post(new ShowMineTabEvent());
                }
                break;
            case R.id.btn_service:
                startActivity(new Intent(getContext(), SmartServiceActivity.class));
                break;
            case R.id.btn_bank:
                BankActivity.start(getContext(), selectedTab);
                break;
            case R.id.btn_search:
                startActivity(new Intent(getContext(), SearchNewsActivity.class));
                break;
            case R.id.btn_1:
                // Tapping the tab already shown returns at once, so repeated taps do no restyling.
                if (selectedTab == 1) {
                    return;
                }
                // Tab 1 bolds only the first label and keeps only llProduct visible. Every tab
                // case makes the same six background calls, three bold calls and three visibility
                // calls, so the result never depends on which tab was shown before.
                selectedTab = 1;
                btn1.setBackground(null);
                tv1.setBackgroundResource(R.mipmap.img_white_bg);
                btn2.setBackgroundColor(getResources().getColor(R.color.trans_1));
                tv2.setBackgroundResource(R.mipmap.img_blue_bg);
                btn3.setBackground(null);
                tv3.setBackground(null);
                tv1.getPaint().setFakeBoldText(true);
                tv2.getPaint().setFakeBoldText(false);
                tv3.getPaint().setFakeBoldText(false);
                llProduct.setVisibility(View.VISIBLE);
                llBranch.setVisibility(View.GONE);
                llCase.setVisibility(View.GONE);
                break;
            case R.id.btn_2:
                if (selectedTab == 2) {
                    return;
                }
                // Tab 2 shows only llBranch; the first and third labels get the side-specific
                // images img_blue_bg_r and img_blue_bg_l.
                selectedTab = 2;
                btn1.setBackgroundResource(R.mipmap.img_white_bg);
                tv1.setBackgroundResource(R.mipmap.img_blue_bg_r);
                btn2.setBackground(null);
                tv2.setBackgroundResource(R.mipmap.img_white_bg);
                btn3.setBackgroundResource(R.mipmap.img_white_bg);
                tv3.setBackgroundResource(R.mipmap.img_blue_bg_l);
                tv1.getPaint().setFakeBoldText(false);
                tv2.getPaint().setFakeBoldText(true);
                tv3.getPaint().setFakeBoldText(false);
                llProduct.setVisibility(View.GONE);
                llBranch.setVisibility(View.VISIBLE);
                llCase.setVisibility(View.GONE);
                break;
            case R.id.btn_3:
                if (selectedTab == 3) {
                    return;
                }
                // Tab 3 shows only llCase and bolds only the third label.
                selectedTab = 3;
                btn1.setBackground(null);
                tv1.setBackground(null);
                btn2.setBackgroundColor(getResources().getColor(R.color.trans_1));
                tv2.setBackgroundResource(R.mipmap.img_white_bg_l);
                btn3.setBackground(null);
                tv3.setBackgroundResource(R.mipmap.img_white_bg);
                tv1.getPaint().setFakeBoldText(false);
                tv2.getPaint().setFakeBoldText(false);
                tv3.getPaint().setFakeBoldText(true);
                llProduct.setVisibility(View.GONE);
                llBranch.setVisibility(View.GONE);
                llCase.setVisibility(View.VISIBLE);
                break;
        }
    }
    private Unbinder unbinder;
    /**
     * Tab currently shown, from 1 to 3. The field outlives the view, so initViews sets it back to
     * 1 to match the section it makes visible on a new view.
     */
    private int selectedTab = 1;
    /**
     * Lists behind the adapters. They belong to the fragment rather than the view: loadHomeData
     * clears and refills all of them but caseItems, which onSuccess replaces.
     */
    private List<BankModel> settlementItems = new ArrayList<>();
    private List<BankModel> financingItems = new ArrayList<>();
    private List<BankModel> branchItems = new ArrayList<>();
    private List<BankModel> subItems = new ArrayList<>();
    private List<BankModel> caseItems = new ArrayList<>();
    private List<PersonModel> personItems = new ArrayList<>();
    private List<BankInfoModel> infoItems = new ArrayList<>();
    /**
     * Created again in initViews for each new view, each one over one of the lists above.
     */
    private BankProductRecyclerAdapter settlementAdapter;
    private BankProductRecyclerAdapter financingAdapter;
    private BankOverseaRecyclerAdapter branchAdapter;
    private BankOverseaRecyclerAdapter subAdapter;
    private BankCaseRecyclerAdapter caseAdapter;
    private PersonRecyclerAdapter personAdapter;
    private BankInfoRecyclerAdapter infoAdapter;

    /**
     * Takes no arguments; everything shown is read from SpUtil, MyApplication or the network.
     */
    public static FinancialFragment newInstance() {
        FinancialFragment fragment = new FinancialFragment();
        return fragment;
    }

    /**
     * On becoming visible this resets the status bar, sizes the top strip and resumes the shared
     * VideoPlayerManager. On leaving it pauses that player, so playback follows the fragment's
     * visibility.
     */
    @Override
    protected void onUserVisibilityChanged(boolean isVisibleToUser) {
        super.onUserVisibilityChanged(isVisibleToUser);
        if (isVisibleToUser) {
            resetStatusBar();
            top.getLayoutParams().height = DisplayUtils.getStatusBarHeight();
            VideoPlayerManager.getInstance().onResume();
        } else {
            VideoPlayerManager.getInstance().onPause();
        }
    }

    /**
     * ButterKnife.bind must run first because every later step uses the bound fields. initViews
     * must come before loadHomeData, because the case request started there calls caseAdapter when
     * its reply comes.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_financial, container, false);
        unbinder = ButterKnife.bind(this, root);

        setupVideoPlayer();
        initViews();
        loadHomeData();
        return root;
    }

    /**
     * Sets the VideoPlayerManager singleton to play once without looping, and gives it this
     * fragment's canonical class name as its player activity class name.
     */
    private void setupVideoPlayer() {
        VideoPlayerManager.getInstance()
                .setLoop(false)
                .setPlayerActivityClassName(FinancialFragment.class.getCanonicalName());
    }

    /**
     * Puts the screen in its tab 1 state, sizes and loads the video, and shows the saved bank
     * details. It then gives every RecyclerView a layout manager, an adapter and a click listener.
     * Nested scrolling is turned off on every list so the outer NestedScrollView scrolls the whole
     * page as one.
     */
    private void initViews() {
        tv1.getPaint().setFakeBoldText(true);
        llProduct.setVisibility(View.VISIBLE);
        selectedTab = 1;

        videoTrack.setPlayerWorking(false);
        videoTrack.setScrrenOrientation(0);

        String videoUrl = "https://vd3.bdstatic.com/mda-mcwbamuuzmuqgtre/sc/cae_h264_clips/1617178400/mda-mcwbamuuzmuqgtre.mp4";
        double aspectRatio = MediaUtils.getVideoAspectRatio(getContext(), videoUrl);
        // Height is (screen width − 28 dp) × aspect ratio, so the video fills the width left after
        // 14 dp on each side. A 1080 px screen at density 3 gives 1080 − 84 = 996 px, and a ratio
        // of 0.5625 gives 560.25, cast down to 560 px.
        int videoHeight = (int) ((DisplayUtils.getScreenWidth() - DisplayUtils.dp2px(14 * 2)) * aspectRatio);

        ViewGroup.LayoutParams lpVideo = videoTrack.getLayoutParams();
        // Writing into the view's existing LayoutParams applies at its first layout, which has not
        // yet happened inside onCreateView.
        lpVideo.height = videoHeight;

        videoTrack.setGlobaEnable(false);
        videoTrack.setFullScreen(false);
        videoTrack.setDataSource(videoUrl, "");
        // The cover thumbnail is loaded from the same URL. The cast requires the track view's
        // cover controller to be a DefaultCoverController.
        ImageLoader.loadThumbnail(((DefaultCoverController) videoTrack.getCoverController()).mVideoCover, videoUrl);

        // Each saved bank field replaces the view's text only when SpUtil holds a non-empty value;
        // otherwise the view keeps the text it already has.
        if(!SpUtil.getString("bank_address").isEmpty())
            tvAddress.setText(String.format("地址：%s", SpUtil.getString("bank_address")));

        if(!SpUtil.getString("bank_postcode").isEmpty())
            tvPostcode.setText(String.format("邮编：%s", SpUtil.getString("bank_postcode")));

        if(!SpUtil.getString("bank_desc").isEmpty())
            tvDesc.setText(SpUtil.getString("bank_desc"));

        refreshData();

        // Settlement and financing products use two-column grids; clicking an item opens its link
        // in WebActivity under its title.
        internationalSettlementRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        internationalSettlementRecyclerView.setNestedScrollingEnabled(false);

        settlementAdapter = new BankProductRecyclerAdapter(getContext(), settlementItems);
        internationalSettlementRecyclerView.setAdapter(settlementAdapter);
        settlementAdapter.setOnItemClickListener(position -> {
            WebActivity.start(getContext(), settlementItems.get(position).getTitle(), settlementItems.get(position).getLink());
        });

        internationalFinancingRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        internationalFinancingRecyclerView.setNestedScrollingEnabled(false);

        financingAdapter = new BankProductRecyclerAdapter(getContext(), financingItems);
        internationalFinancingRecyclerView.setAdapter(financingAdapter);
        financingAdapter.setOnItemClickListener(position -> {
            WebActivity.start(getContext(), financingItems.get(position).getTitle(), financingItems.get(position).getLink());
        });

        // Branches use a three-column grid and subsidiaries a single column, each with a
        // LastItemSkipDividerDecoration between items.
        bankBranchRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        bankBranchRecyclerView.setNestedScrollingEnabled(false);
        bankBranchRecyclerView.addItemDecoration(new LastItemSkipDividerDecoration(getContext(), 10, RecyclerView.VERTICAL));

        branchAdapter = new BankOverseaRecyclerAdapter(getContext(), branchItems);
        bankBranchRecyclerView.setAdapter(branchAdapter);
        branchAdapter.setOnItemClickListener(position -> {
            WebActivity.start(getContext(), branchItems.get(position).getTitle(), branchItems.get(position).getLink());
        });

        bankSubRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        bankSubRecyclerView.setNestedScrollingEnabled(false);
        bankSubRecyclerView.addItemDecoration(new LastItemSkipDividerDecoration(getContext(), 10, RecyclerView.VERTICAL));

        subAdapter = new BankOverseaRecyclerAdapter(getContext(), subItems);
        bankSubRecyclerView.setAdapter(subAdapter);
        subAdapter.setOnItemClickListener(position -> {
            // A subsidiary with an empty link does nothing when clicked.
            if (!subItems.get(position).getLink().isEmpty()) {
                WebActivity.start(getContext(), subItems.get(position).getTitle(), subItems.get(position).getLink());
            }
        });

        bankCaseRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        bankCaseRecyclerView.setNestedScrollingEnabled(false);
        bankCaseRecyclerView.addItemDecoration(new LastItemSkipDividerDecoration(getContext(), 1, R.color.main_d_color, RecyclerView.VERTICAL));

        caseAdapter = new BankCaseRecyclerAdapter(getContext(), caseItems);
        // Case details need a login: with no stored token a toast asks the user to log in,
        // otherwise the case id goes to BankCaseActivity.
        caseAdapter.setOnItemClickListener(position -> {
            if (SpUtil.getString("token").isEmpty()) {
                ToastUtils.showAppToast("登陆后查看详情");
            } else {
                BankCaseActivity.start(getContext(), caseItems.get(position).getId());
            }
        });
        bankCaseRecyclerView.setAdapter(caseAdapter);

        // Info cards and expert cards scroll sideways inside the vertical page.
        bankInfoRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        bankInfoRecyclerView.setNestedScrollingEnabled(false);
        bankInfoRecyclerView.addItemDecoration(new LastItemSkipDividerDecoration(getContext(), 14, RecyclerView.HORIZONTAL));

        infoAdapter = new BankInfoRecyclerAdapter(getContext(), infoItems);
        bankInfoRecyclerView.setAdapter(infoAdapter);
        infoAdapter.setOnItemClickListener(position -> {
        });

        personRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        personRecyclerView.setNestedScrollingEnabled(false);

        personAdapter = new PersonRecyclerAdapter(getContext(), personItems);
        personRecyclerView.setAdapter(personAdapter);
        // Tapping an expert opens PersonActivity with that person's id.
        personAdapter.setOnItemClickListener(position -> {
            PersonActivity.start(getContext(), personItems.get(position).getId());
        });
    }

    private void refreshData() {

    }
    
    /*
     * 获取国际金融案例分析
     * */
    private void loadBankCases () {
        // The subscription is bound until FragmentEvent.DESTROY, so no result is delivered after
        // the fragment is destroyed. Each successful call replaces caseItems with its rows.
        RetrofitClient.getApi().getFrontCases(1, 5)
                .compose(IoMainTransformer.ioMainTransformer())
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new BaseObserver<BaseModel<List<BankModel>>>() {
                    @Override
                    public void onSuccess(BaseModel<List<BankModel>> baseModel) {
                        // Clearing before adding means repeated replies never duplicate cases;
                        // notifyDataSetChanged then redraws the list from caseItems.
                        caseItems.clear();
                        caseItems.addAll(baseModel.getRows());
                        caseAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Starts the async case request first, then fills the other six lists at once from data
     * already in MyApplication. These lists are filled after initViews has given them to their
     * adapters but still within onCreateView, and no notify call follows here.
     */
    private void loadHomeData() {
        loadBankCases();
        // A view made again for this fragment fills the lists afresh.
        settlementItems.clear();
        financingItems.clear();
        branchItems.clear();
        subItems.clear();
        personItems.clear();
        infoItems.clear();
        List<BankProductModel> products = MyApplication.getInstance().getBankProducts();
        // Products need at least one group whose list has two or more entries: entry 0 feeds
        // settlement and entry 1 feeds financing. With fewer, both lists stay empty.
        if (products != null && products.size() > 0) {
            BankProductModel productModel = products.get(0);
            if (productModel != null && productModel.getList().size() >= 2) {
                BankOverseaModel settlementModel = productModel.getList().get(0);
                if (settlementModel != null && settlementModel.getList() != null) {
                    // Settlement and financing are capped at four. For example, seven products
                    // give subList(0, 4), the first four, while three are added whole.
                    if (settlementModel.getList().size() > 4) {
                        settlementItems.addAll(settlementModel.getList().subList(0, 4));
                    } else {
                        settlementItems.addAll(settlementModel.getList());
                    }
                }
                BankOverseaModel financingModel = productModel.getList().get(1);
                if (financingModel != null && financingModel.getList() != null) {
                    if (financingModel.getList().size() > 4) {
                        financingItems.addAll(financingModel.getList().subList(0, 4));
                    } else {
                        financingItems.addAll(financingModel.getList());
                    }
                }
            }
        }

        List<BankOverseaModel> overseas = MyApplication.getInstance().getBankOverseas();
        // Overseas data needs at least two groups, entry 0 for branches and entry 1 for
        // subsidiaries; with only one group both lists stay empty.
        if (overseas != null && overseas.size() >= 2) {
            BankOverseaModel branchModel = overseas.get(0);
            if (branchModel != null && branchModel.getList() != null) {
                // Branches are capped at six: ten become the first six, five are all kept.
                if (branchModel.getList().size() > 6) {
                    branchItems.addAll(branchModel.getList().subList(0, 6));
                } else {
                    branchItems.addAll(branchModel.getList());
                }
            }
            BankOverseaModel subModel = overseas.get(1);
            if (subModel != null && subModel.getList() != null) {
                // Subsidiaries are capped at three the same way.
                if (subModel.getList().size() > 3) {
                    subItems.addAll(subModel.getList().subList(0, 3));
                } else {
                    subItems.addAll(subModel.getList());
                }
            }
        }

        // Experts come from the stored home model; if there is none, the person list stays empty.
        BankHomeModel homeModel = MyApplication.getInstance().getBankHome();
        if (homeModel != null) {
            personItems.addAll(homeModel.getExpert());
        }

        // The three info cards are built from image and string resources rather than fetched data.
        // Because the list was cleared above, a new view still shows exactly three.
        infoItems.add(new BankInfoModel(R.mipmap.icon_bank_card, R.mipmap.icon_case_study, getResources().getString(R.string.study_1), getResources().getString(R.string.study_1_1)));
        infoItems.add(new BankInfoModel(R.mipmap.icon_bank_case, R.mipmap.icon_gateway1, getResources().getString(R.string.study_2), getResources().getString(R.string.study_2_2)));
        infoItems.add(new BankInfoModel(R.mipmap.icon_bank_gateway, R.mipmap.icon_choose_bank, getResources().getString(R.string.study_3), getResources().getString(R.string.study_3_3)));
    }

    /**
     * Unbinding nulls the bound view fields and removes their click listeners. The player and
     * window manager singletons are then told to release their state, which pairs with the resume
     * and pause calls made as visibility changes.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (videoTrack != null) videoTrack.onDestroy();
        VideoPlayerManager.getInstance().onDestroy();
        VideoWindowManager.getInstance().onDestroy();
    }

    /**
     * The login and logout events are handled on the main thread and lead to refreshData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(LoginEvent event) {
        refreshData();
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(LogoutEvent event) {
        refreshData();
    }

}
