/*
 * Shows one news article and, below it, a paged list of recommended articles. onCreate binds the
 * views, reads the article id from the intent, sets up the list and starts two independent
 * requests: the article detail and the first page of recommendations. When the detail arrives it
 * fills the header and web view, starts the reading timer and posts a "click" behaviour event.
 * Leaving by either back route posts a "read" event with the time spent. Both requests are tied to
 * the activity's lifetime and stop delivering at destroy.
 */
package com.calsator.investgo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.calsator.investgo.R;
import com.calsator.investgo.bean.NewsModel;
import com.calsator.investgo.event.UserBehaviorEvent;
import com.calsator.investgo.net.api.BaseModel;
import com.calsator.investgo.net.loding.RetrofitClient;
import com.calsator.investgo.rx.BaseObserver;
import com.calsator.investgo.rx.IoMainTransformer;
import com.calsator.investgo.ui.activity.base.BaseActivity;
import com.calsator.investgo.ui.adapter.NewsRecyclerAdapter;
import com.calsator.investgo.ui.view.LastItemSkipDividerDecoration;
import com.calsator.investgo.ui.view.NewsShareDialog;
import com.calsator.investgo.ui.view.web.LollipopFixedWebView;
import com.calsator.investgo.util.DateUtil;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.trello.rxlifecycle3.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NewsActivity extends BaseActivity {
    /**
     * Set from the loaded article and sent with both behaviour events; it is null until the detail
     * arrives.
     */
    private String channel;
    private NewsRecyclerAdapter mAdapter;
    /**
     * Next recommendation page to request, starting at 1. It advances only after a page that
     * leaves more items still to fetch.
     */
    private int mCurrentPage = 1;
    /**
     * Null until the detail loads; the share button does nothing while it is null.
     */
    private NewsModel newsInfo;
    private String newsId;
    @BindView(R.id.rl_layout_recommend)
    LinearLayout llRecommend;
    @BindView(R.id.recommend_recycler_view)
    RecyclerView recommendRecyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Moment the article content was shown; it stays 0 until then.
     */
    private long startTime;
    /**
     * Recommendation count taken from the first page's response; later pages do not change it.
     */
    private int total;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_from)
    TextView tvFrom;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private Unbinder unbinder;
    @BindView(R.id.web_view)
    LollipopFixedWebView webView;
    /**
     * The same list instance is handed to the adapter, so items appended here appear after
     * notifyDataSetChanged.
     */
    private List<NewsModel> recommendDatas = new ArrayList<>();

    // Wraps the article HTML with full-width images and paragraph styles
    private String addShowImageModeToHtmlString(String htmlString) {
        // Non-breaking spaces are dropped and every img tag gets a negative left margin and full
        // width. The style block is appended after the content, inside the body.
        String newImgString = htmlString.replace("&nbsp;", "").replace("<img ", "<img style=\"margin-left: -2em;\" width=\"100%\"");

        return "<body style=\"word-wrap:break-word;font-family:Arial\">" +
                newImgString +
                "<style>p,span {margin-bottom: 15px;text-indent: 2em !important;font-size: 16px !important;color: #333;line-height:1.85;} b, strong {font-weight: 700}</style>" +
                "</body>";
    }

    @OnClick({R.id.btn_back, R.id.share})
    public void onViewClicked(View v) {
        int viewId = v.getId();
        if (viewId == R.id.btn_back) {
            finishWithReport();
        } else if (viewId == R.id.share) {
            if (newsInfo == null) {
                return;
            }
            NewsShareDialog.show(getSupportFragmentManager(), newsInfo);
        }
    }

    public static void start(Context context, String newsId) {
        Intent intent = new Intent(context, NewsActivity.class);
        intent.putExtra("newsId", newsId);
        context.startActivity(intent);
    }

    private void loadData() {
        loadSingleNewsInfo();
        loadRecommendData();
    }

    private void loadSingleNewsInfo() {
        // bindUntilEvent(DESTROY) ends the subscription when the activity is destroyed, so no
        // result is delivered after onDestroy.
        RetrofitClient.getApi().getNewsDetail(newsId).compose(IoMainTransformer.ioMainTransformer()).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new BaseObserver<NewsModel>(this) {
            @Override
            public void onSuccess(NewsModel newsInfo) {
                NewsActivity.this.showSingleNewsInfo(newsInfo);
            }
        });
    }

    private void initViews() {
        this.refreshLayout.setEnableRefresh(false);
        // Pull-to-refresh is off; only load-more at the bottom is used, and each load-more request
        // fetches mCurrentPage.
        this.refreshLayout.setOnLoadMoreListener(layout -> loadRecommendData());
        this.recommendRecyclerView.setLayoutManager(new LinearLayoutManager(FlowManager.getContext()));
        this.recommendRecyclerView.setNestedScrollingEnabled(false);
        this.recommendRecyclerView.addItemDecoration(new LastItemSkipDividerDecoration(FlowManager.getContext(), 1.0F, R.color.dividerColorE6E6E6, RecyclerView.VERTICAL));
        this.mAdapter = new NewsRecyclerAdapter(FlowManager.getContext(), recommendDatas, true, true);
        this.recommendRecyclerView.setAdapter(this.mAdapter);
        this.mAdapter.setOnItemClickListener(position -> {
            // Positions beyond the list and null items are ignored. A valid tap opens the
            // recommended article in a new NewsActivity on top of this one.
            if (position >= recommendDatas.size()) {
                return;
            }
            NewsModel newsInfo = recommendDatas.get(position);
            if (newsInfo == null) {
                return;
            }
            NewsActivity.start(NewsActivity.this, newsInfo.getId());
        });
    }

    private void loadRecommendData() {
        // Requests five items per page for the current article.
        RetrofitClient.getApi().getRecommendArticleList(this.newsId, this.mCurrentPage, 5).compose(IoMainTransformer.ioMainTransformer()).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new BaseObserver<BaseModel<List<NewsModel>>>() {
            @Override
            public void onSuccess(BaseModel<List<NewsModel>> data) {
                // A total of 0 means there is nothing to recommend: load-more is switched off and
                // the recommend section is not made visible here.
                if (data.getTotal() == 0) {
                    // refreshLayout becomes null once the views are unbound, hence the null checks
                    // in these callbacks.
                    if (refreshLayout != null) {
                        refreshLayout.setEnableLoadMore(false);
                    }
                } else {
                    NewsActivity.this.llRecommend.setVisibility(View.VISIBLE);
                    if (mCurrentPage == 1) {
                        total = data.getTotal();
                    }
                    recommendDatas.addAll(data.getRows());
                    mAdapter.notifyDataSetChanged();
                    // With a total of 12: page 1 brings the list to 5 (5 < 12, so the next page is
                    // 2), page 2 brings it to 10, and page 3 brings it to 12. That reaches the
                    // total and ends loading with no more data.
                    if (recommendDatas.size() >= total) {
                        if (refreshLayout != null) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    } else {
                        if (refreshLayout != null) {
                            refreshLayout.finishLoadMore();
                        }
                        mCurrentPage++;
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On failure the load-more indicator stops but the page is not advanced, so the
                // next load-more retries the same page.
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    private void showSingleNewsInfo(NewsModel newsInfo) {
        // Timing starts here, not in onCreate, so the read time counts only from when the content
        // is on screen.
        this.newsInfo = newsInfo;
        this.channel = newsInfo.getCHANNEL();
        this.startTime = DateUtil.getCurrentTime();
        EventBus.getDefault().post(new UserBehaviorEvent(this.channel, this.newsId, "click", 0L));
        this.tvTitle.setText(newsInfo.getTitle());
        this.tvDate.setText(newsInfo.getCreateTime());
        this.tvFrom.setText(newsInfo.getWebsite());
        this.webView.loadData(addShowImageModeToHtmlString(newsInfo.getContent()), "text/html; charset=UTF-8", null);
    }

    /**
     * newsId stays null when the intent carries no "newsId" extra.
     */
    protected void readNewsId() {
        Intent intent = getIntent();
        if (intent != null) {
            this.newsId = intent.getStringExtra("newsId");
        }
    }

    @Override
    public void onBackPressed() {
        // System back goes through the same reporting path as the on-screen back button.
        finishWithReport();
    }

    // Reports how long the article was open before closing the screen
    private void finishWithReport() {
        long currentTime = DateUtil.getCurrentTime();
        // Before the article has loaded, startTime is still 0 and nothing was read.
        long residence = this.startTime == 0 ? 0 : currentTime - this.startTime;
        // channel and newsId may still be null here if the detail never loaded.
        EventBus.getDefault().post(new UserBehaviorEvent(this.channel, this.newsId, "read", residence));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_info);
        // The Unbinder is kept so onDestroy can release the views.
        this.unbinder = ButterKnife.bind(this);
        readNewsId();
        initViews();
        // The views must be bound and newsId read before the requests start, since both requests
        // use them.
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the view fields that the load-more callbacks check before use.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
