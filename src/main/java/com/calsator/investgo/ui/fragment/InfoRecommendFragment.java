/*
 * Builds a scrolling info home screen. On view creation it binds its views, sizes and wires them,
 * then fires four independent requests: a notice ticker, banner plus hot-focus data, a horizontal
 * strip of investment activities, and a paged recommended-news list. Each request is bound until
 * the fragment's DESTROY event and writes into its own backing list, which the matching adapter or
 * banner holds by reference, so results appear by refilling the list and notifying.
 * Pull-to-refresh reruns all four loads and restarts paging at page one, while load-more fetches
 * only the next news page. Scrolling shrinks a header view in step with the banner height, and
 * taps open news, web pages, login or other screens.
 */
package com.calsator.investgo.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.calsator.investgo.R;
import com.calsator.investgo.bean.ActivityModel;
import com.calsator.investgo.bean.BannerModel;
import com.calsator.investgo.bean.InfoHomeData;
import com.calsator.investgo.bean.NewsModel;
import com.calsator.investgo.event.LoginEvent;
import com.calsator.investgo.event.LogoutEvent;
import com.calsator.investgo.event.ShowFinancialTabEvent;
import com.calsator.investgo.net.api.BaseModel;
import com.calsator.investgo.net.loding.RetrofitClient;
import com.calsator.investgo.rx.BaseObserver;
import com.calsator.investgo.rx.IoMainTransformer;
import com.calsator.investgo.ui.activity.AbroadServiceActivity;
import com.calsator.investgo.ui.activity.CourseListActivity;
import com.calsator.investgo.ui.activity.LoginActivity;
import com.calsator.investgo.ui.activity.NewsActivity;
import com.calsator.investgo.ui.activity.SearchPersonActivity;
import com.calsator.investgo.ui.activity.SearchProjectActivity;
import com.calsator.investgo.ui.activity.html.WebActivity;
import com.calsator.investgo.ui.adapter.BannerRecyclerAdapter;
import com.calsator.investgo.ui.adapter.BannerViewHolderCreator;
import com.calsator.investgo.ui.adapter.InvestRecyclerAdapter;
import com.calsator.investgo.ui.adapter.NewsRecyclerAdapter;
import com.calsator.investgo.ui.fragment.base.LazyFragment;
import com.calsator.investgo.ui.view.ChangeHeightView;
import com.calsator.investgo.ui.view.LastItemSkipDividerDecoration;
import com.calsator.investgo.util.DisplayUtils;
import com.calsator.investgo.util.SpUtil;
import com.calsator.investgo.util.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.trello.rxlifecycle3.android.FragmentEvent;

import ezy.ui.view.NoticeView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 资讯推荐页
 */
public class InfoRecommendFragment extends LazyFragment {
    /**
     * These fields are filled when onCreateView binds this fragment and are set back to null by
     * unbind in onDestroyView, which is why callbacks that may arrive later test refreshLayout and
     * homeBannerShow for null.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.homeBannerShow)
    ConvenientBanner<BannerModel> homeBannerShow;
    @BindView(R.id.changeHeightView)
    ChangeHeightView changeHeightView;
    @BindView(R.id.noticeView)
    NoticeView noticeView;
    @BindView(R.id.btn_1)
    LinearLayout btn1;
    @BindView(R.id.btn_2)
    LinearLayout btn2;
    @BindView(R.id.btn_3)
    LinearLayout btn3;
    @BindView(R.id.btn_4)
    LinearLayout btn4;
    @BindView(R.id.investRecyclerView)
    RecyclerView investRecyclerView;
    @BindView(R.id.hotRecyclerView)
    RecyclerView hotRecyclerView;
    @BindView(R.id.recommendRecyclerView)
    RecyclerView recommendRecyclerView;
    @BindView(R.id.ll_recommend)
    LinearLayout llRecommend;
    private Unbinder unbinder;
    /**
     * Backing lists are created once and never reassigned; the adapters and the banner keep
     * references to them, so loaders clear and refill them in place.
     */
    private List<NewsModel> noticeList = new ArrayList<>();
    private List<BannerModel> bannerList = new ArrayList<>();
    private List<ActivityModel> activityList = new ArrayList<>();
    private List<BannerModel> hotBannerList = new ArrayList<>();
    private List<NewsModel> recommendNewsList = new ArrayList<>();
    private BannerRecyclerAdapter bannerAdapter;
    private NewsRecyclerAdapter newsAdapter;
    /**
     * Banner height in pixels, computed once in setupViews; the scroll listener derives the header
     * view's height from it.
     */
    private int bannerHeight;
    private InvestRecyclerAdapter investAdapter;

    @Override
    protected void onUserVisibilityChanged(boolean isVisibleToUser) {
        super.onUserVisibilityChanged(isVisibleToUser);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters: views must be bound before setupViews touches them, and setupViews must
        // create the adapters before any load callback calls notifyDataSetChanged on them.
        View view = inflater.inflate(R.layout.fragment_info_recommend, container, false);
        unbinder = ButterKnife.bind(this, view);
        initPresenter();
        setupViews();
        refreshData();
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; requests stay subscribed until the fragment's DESTROY
        // event, so their callbacks can still run after this point.
        unbinder.unbind();
    }


    /**
     * 公告轮播
     */
    private void loadNotices() {
        // Requests the first 10 articles with blank filter arguments and feeds their titles to the
        // rolling notice view.
        RetrofitClient.getApi().getCatArticles("", "", "", 1, 10)
                .compose(IoMainTransformer.ioMainTransformer())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new BaseObserver<BaseModel<List<NewsModel>>>() {
                    @Override
                    public void onSuccess(BaseModel<List<NewsModel>> listBaseModel) {
                        // Replaces rather than appends, so a refresh keeps only the latest batch;
                        // titles are added in the same order, so ticker index i maps to noticeList
                        // element i.
                        noticeList.clear();
                        noticeList.addAll(listBaseModel.getRows());
                        List<String> noticeStringList = new ArrayList<>();
                        for (NewsModel newsModel : noticeList) {
                            noticeStringList.add(newsModel.getTitle());
                        }
                        noticeView.start(noticeStringList);

                        // Reads the ticker's current index at tap time; the bounds check skips a
                        // tap whose index falls beyond the current list.
                        noticeView.setOnClickListener(v -> {
                            if (noticeList == null || noticeView.getIndex() >= noticeList.size()) {
                                return;
                            }
                            NewsModel noticeModel = noticeList.get(noticeView.getIndex());
                            if (noticeModel == null) {
                                return;
                            }
                            NewsActivity.start(getContext(), noticeModel.getId());
                        });
                    }
                });

    }

    /**
     * 加载首页数据
     */
    private void loadHomeData() {
        // The response carries the whole InfoHomeData, both the carousel banners and the hot-focus
        // items, which showHomeData splits out.
        RetrofitClient.getApi().getBannerList()
                .compose(IoMainTransformer.ioMainTransformer())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new BaseObserver<BaseModel<InfoHomeData>>() {
                    @Override
                    public void onSuccess(BaseModel<InfoHomeData> infoHomeDataBaseModel) {
                        // Ends the pull-to-refresh spinner on success and on error alike, so a
                        // failed call does not leave it spinning.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                        }

                        showHomeData(infoHomeDataBaseModel.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                        }
                    }
                });
    }

    /**
     * 投资活动
     */
    private void loadActivities() {
        // Fetches page 1 with 5 items for the "all" argument; the strip never shows more than one
        // page.
        RetrofitClient.getApi().getActivityPage("all", 1, 5)
                .compose(IoMainTransformer.ioMainTransformer())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new BaseObserver<BaseModel<List<ActivityModel>>>() {
                    @Override
                    public void onSuccess(BaseModel<List<ActivityModel>> listBaseModel) {
                        // Clear-then-fill keeps repeated refreshes from duplicating activities.
                        activityList.clear();
                        activityList.addAll(listBaseModel.getRows());
                        investAdapter.notifyDataSetChanged();
                    }
                });

    }


    /**
     * 加载更多/刷新数据
     */

    private int currentPage = 1;//推荐的加载页
    /**
     * Set only from a page-1 response and compared against on every later page to decide when to
     * stop; refreshData resets it to 0 before asking for page 1.
     */
    private int totalNewsCount;//所有的资讯

    /**
     * Loads one page of 5 recommended articles and appends it. With a total of 12: page 1 gives 5
     * rows and 5 < 12, so currentPage becomes 2; page 2 gives 10 < 12, so it becomes 3; page 3
     * gives 12 >= 12, so load-more closes with no more data and currentPage stays 3.
     */
    private void loadNewsPage() {
        // Captures the requested page so the response clears the list and computes the next page
        // from what was asked, even if a refresh resets currentPage while this call is pending.
        final int page = currentPage;
        RetrofitClient.getApi().getRecommendArticles(currentPage, 5)
                .compose(IoMainTransformer.ioMainTransformer())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new BaseObserver<BaseModel<List<NewsModel>>>() {
                    @Override
                    public void onSuccess(BaseModel<List<NewsModel>> listBaseModel) {
                        // A zero total empties the list and closes load-more without touching
                        // totalNewsCount or currentPage.
                        if (listBaseModel.getTotal() == 0) {
                            recommendNewsList.clear();
                            newsAdapter.notifyDataSetChanged();
                            if (refreshLayout != null) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                            return;
                        }
                        if (page == 1) {
                            totalNewsCount = listBaseModel.getTotal();
                            // 第一页时清空旧数据，避免刷新后重复
                            recommendNewsList.clear();
                        }

                        recommendNewsList.addAll(listBaseModel.getRows());
                        newsAdapter.notifyDataSetChanged();//推荐区
                        if (recommendNewsList.size() >= totalNewsCount) {//推荐区数据条数等于最大条数时则不再请求下一页
                            if (refreshLayout != null) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                            return;
                        } else {
                            if (refreshLayout != null) {
                                refreshLayout.finishLoadMore();
                            }
                            // Advances only after a successful page; on error currentPage is
                            // unchanged, so the next load-more retries the same page.
                            currentPage = page + 1;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Stops the load-more indicator without marking no more data, which leaves
                        // load-more open for a retry.
                        if (refreshLayout != null) {
                            refreshLayout.finishLoadMore();
                        }
                    }
                });
    }

    /**
     * 刷新数据
     */
    private void refreshData() {
        // The four loads run concurrently and may finish in any order; only news paging depends on
        // currentPage, and it is reset before loadNewsPage reads it.
        loadNotices();
        loadHomeData();
        loadActivities();
        currentPage = 1;
        totalNewsCount = 0;
        loadNewsPage();
    }

    private void initPresenter() {
    }

    private void setupViews() {
        // With auto load-more on, reaching the end of the content requests the next news page;
        // finishLoadMoreWithNoMoreData in loadNewsPage marks that no more is available.
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshData();
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            loadNewsPage();
        });
        //按钮
        int width = DisplayUtils.getScreenWidth() - DisplayUtils.dp2px(10 * 2 + 16 * 2);
        // Four buttons share the screen width minus 52dp of margins, two of 10dp and two of 16dp,
        // each keeping a 77:53 width-to-height ratio; a 1080px screen at density 3 gives
        // 1080-156=924, width 231, height 231*53/77=159.
        int singleWidth = width / 4;
        int singleHeight = singleWidth * 53 / 77;
        btn1.getLayoutParams().width = singleWidth;
        btn1.getLayoutParams().height = singleHeight;
        btn2.getLayoutParams().width = singleWidth;
        btn2.getLayoutParams().height = singleHeight;
        btn3.getLayoutParams().width = singleWidth;
        btn3.getLayoutParams().height = singleHeight;
        btn4.getLayoutParams().width = singleWidth;
        btn4.getLayoutParams().height = singleHeight;


        // The banner keeps a 640:330 ratio over the screen width minus 28dp; at 1080px and density
        // 3 that is (1080-84)*330/640 = 513 after integer division.
        bannerHeight = (DisplayUtils.getScreenWidth() - DisplayUtils.dp2px(10 * 2 + 8)) * 330 / 640;
        homeBannerShow.getLayoutParams().height = bannerHeight;

        // The header view starts at half the banner height, the same value the scroll listener
        // sets for small scroll offsets.
        changeHeightView.getLayoutParams().height = bannerHeight / 2;
        changeHeightView.setChangeHeight(bannerHeight / 2);
        homeBannerShow.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);
        homeBannerShow.setPageIndicator(new int[]{R.drawable.shape_banner_indicator_un_selected, R.drawable.shape_banner_indicator_selected});

        // Positions index bannerList; the bounds and null checks ignore any position that has no
        // entry.
        homeBannerShow.setOnItemClickListener(position -> {
            if (position >= bannerList.size()) {
                return;
            }
            BannerModel bannerModel = bannerList.get(position);
            if (bannerModel == null) {
                return;
            }
            NewsActivity.start(getActivity(), bannerModel.getArticleId());
        });
        //推荐列表
        recommendRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Nested scrolling is off so the list moves with the outer NestedScrollView instead of
        // scrolling by itself; the other two lists do the same.
        recommendRecyclerView.setNestedScrollingEnabled(false);
        recommendRecyclerView.addItemDecoration(new LastItemSkipDividerDecoration(getContext(), 1f, R.color.divider_color_set, RecyclerView.VERTICAL));
        // The adapter holds recommendNewsList itself, which loadNewsPage refills and then
        // notifies.
        newsAdapter = new NewsRecyclerAdapter(getContext(), recommendNewsList, true, true);
        recommendRecyclerView.setAdapter(newsAdapter);
        newsAdapter.setOnItemClickListener(position -> {
            if (position >= recommendNewsList.size()) {
                return;
            }
            NewsModel newsModel = recommendNewsList.get(position);
            if (newsModel == null) {
                return;
            }
            NewsActivity.start(getActivity(), newsModel.getId());
        });
        //热点新闻
        hotRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        hotRecyclerView.setNestedScrollingEnabled(false);
        hotRecyclerView.addItemDecoration(new LastItemSkipDividerDecoration(getContext(), 1f, R.color.divider_color_set, RecyclerView.VERTICAL));
        // Hot-focus entries are BannerModel items and open by article id, the same way banner
        // clicks do.
        bannerAdapter = new BannerRecyclerAdapter(getContext(), hotBannerList);
        hotRecyclerView.setAdapter(bannerAdapter);
        bannerAdapter.setOnItemClickListener(position -> {
            if (position >= hotBannerList.size()) {
                return;
            }
            BannerModel bannerModel = hotBannerList.get(position);
            if (bannerModel == null) {
                return;
            }
            NewsActivity.start(getActivity(), bannerModel.getArticleId());
        });

        //投资活动
        investRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        investRecyclerView.setNestedScrollingEnabled(false);
        investRecyclerView.addItemDecoration(new LastItemSkipDividerDecoration(getContext(), 14f, RecyclerView.HORIZONTAL));
        investAdapter = new InvestRecyclerAdapter(getContext(), activityList);
        investRecyclerView.setAdapter(investAdapter);
        // A non-empty stored "token" string lets the tap open the activity detail; otherwise the
        // login screen is launched and the tapped position is ignored.
        investAdapter.setListener(position -> {
            if (!(SpUtil.getString("token").isEmpty())) {
                if (position >= activityList.size()) {
                    return;
                }
                ActivityModel activeModel = activityList.get(position);
                if (activeModel == null) {
                    return;
                }
                openActiveDetail(activeModel.getActive_title(), activeModel.getId());
            } else {
                LoginActivity.launch(getContext());
            }
        });

        //scrollView
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Header height follows the scroll offset. With bannerHeight 513, scrollY 100 keeps
            // 256 (half), scrollY 300 gives 513-300=213, and scrollY 600 gives 0. The switch at
            // half the banner is continuous, because scrollY 257 yields 256.
            int newHeight;
            if (scrollY > bannerHeight / 2) {
                if (scrollY <= bannerHeight) {
                    newHeight = (bannerHeight - scrollY);
                } else {
                    newHeight = 0;
                }
            } else {
                newHeight = bannerHeight / 2;
            }
            changeHeightView.setChangeHeight(newHeight);
        });
    }

    /**
     * Fetches a signature for the activity id, then opens the detail page in WebActivity with that
     * signature appended as a query parameter; if the request fails, nothing opens. Unlike the
     * other calls, this observer is given the context.
     */
    private void openActiveDetail(String title, String id) {
        RetrofitClient.getApi().getActivitySignature(id)
                .compose(IoMainTransformer.ioMainTransformer())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new BaseObserver<BaseModel<String>>(getContext()) {
                    @Override
                    public void onSuccess(BaseModel<String> stringBaseModel) {
                        String signature = stringBaseModel.getData();
                        WebActivity.start(getContext(),
                                title, "http://portal.example:9001/reg/active/detail?signature=" + signature);
                    }
                });
    }

    /**
     * Takes no arguments; all data is fetched after the view is created.
     */
    public static InfoRecommendFragment newInstance() {
        InfoRecommendFragment fragment = new InfoRecommendFragment();
        return fragment;
    }

    /**
     * A null payload only shows an error toast. Banners are replaced only when the list is
     * non-empty, so an empty or missing banner list keeps the previous pages and just toasts;
     * hot-focus items are replaced whenever the list is non-null, even when it is empty.
     */
    private void showHomeData(InfoHomeData infoHomeData) {
        if (infoHomeData == null) {
            ToastUtils.showAppToast("首页数据错误");
            return;
        }
        //轮播图
        if (infoHomeData.getBanner() != null && infoHomeData.getBanner().size() > 0) {
            bannerList.clear();
            bannerList.addAll(infoHomeData.getBanner());
            // Skips banner setup if the view has already been unbound when the response arrives.
            if (homeBannerShow != null) {
                homeBannerShow.setPages(new BannerViewHolderCreator(bannerList.size()), bannerList);
                // A single page cannot loop, so looping is off; with two or more pages it loops
                // and turns automatically every 3000 ms.
                if (bannerList.size() <= 1) {
                    homeBannerShow.setCanLoop(false);
                } else {
                    homeBannerShow.setCanLoop(true);
                    homeBannerShow.startTurning(3000);
                }
            }
        } else {
            ToastUtils.showAppToast("轮播图解析失败");
        }
        //热点新闻
        if (infoHomeData.getHotFocus() != null) {
            hotBannerList.clear();
            hotBannerList.addAll(infoHomeData.getHotFocus());
            bannerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Reloads recommended news from page 1, which clears the list and takes a new total when that
     * response arrives; runs on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(LogoutEvent event) {
        currentPage = 1;
        loadNewsPage();
    }

    /**
     * Same reload as for logout, so the list is rebuilt from page 1 after login.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(LoginEvent event) {
        currentPage = 1;
        loadNewsPage();
    }

    /**
     * All nine views are wired to this handler through debouncing listeners set up when the
     * fragment is bound.
     */
    @OnClick({R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4, R.id.ll_course_list, R.id.ll_event, R.id.ll_abroad_service, R.id.ll_search_project, R.id.ll_search_person})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_1:
                // The four buttons open fixed external pages in WebActivity with a title, without
                // any login check.
                WebActivity.start(getContext(), "国内企业在境外开办企业备案", " http://jwtz.mofcom.gov.cn/zhinan2.shtml");
                break;
            case R.id.btn_2:
                WebActivity.start(getContext(), "对外劳务合作经营资者核准", "http://lwhz.mofcom.gov.cn/");
                break;
            case R.id.btn_3:
                WebActivity.start(getContext(), "对外承包工程项目备案", "https://zsmcorp.mofcom.gov.cn/apply/zsma/info/record_explain");
                break;
            case R.id.btn_4:
                WebActivity.start(getContext(), "援外项目实施企业资格认定", "http://ywzggl.mofcom.gov.cn/");
                break;
            case R.id.ll_course_list:
                // The course list requires a non-empty stored token; otherwise only a toast
                // appears.
                if (SpUtil.getString("token").isEmpty()) {
                    ToastUtils.showAppToast("登陆后查看详情");
                } else {
                    CourseListActivity.start(getContext());
                }
                break;
            case R.id.ll_event:
                // Posts an event instead of navigating; whatever subscribes to
                // ShowFinancialTabEvent decides what follows.
                EventBus.getDefault().post(new ShowFinancialTabEvent());
                break;
            case R.id.ll_abroad_service:
                startActivity(new Intent(getContext(), AbroadServiceActivity.class));
                break;
            case R.id.ll_search_project:
                startActivity(new Intent(getContext(), SearchProjectActivity.class));
                break;
            case R.id.ll_search_person:
                startActivity(new Intent(getContext(), SearchPersonActivity.class));
                break;
        }
    }
}
