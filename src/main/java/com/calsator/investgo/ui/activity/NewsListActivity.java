/*
 * Shows a paged list of news articles matching a search keyword passed in the starting Intent.
 * onCreate reads the keyword, builds the RecyclerView and the load-more-only refresh layout, then
 * requests page 1. Each successful response appends to newsList, which the adapter also displays,
 * and advances pageIndex until the list holds the total reported on page 1. Scrolling to the end
 * calls loadNews again. Tapping an item opens either a native article screen or a web screen,
 * depending on whether it has a redirect URL.
 */
package com.calsator.investgo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.calsator.investgo.R;
import com.calsator.investgo.rx.BaseObserver;
import com.calsator.investgo.rx.IoMainTransformer;
import com.calsator.investgo.bean.NewsModel;
import com.calsator.investgo.util.DisplayUtils;
import com.calsator.investgo.net.api.BaseModel;
import com.calsator.investgo.net.loding.RetrofitClient;
import com.calsator.investgo.ui.activity.base.BaseActivity;
import com.calsator.investgo.ui.activity.html.WebNewsActivity;
import com.calsator.investgo.ui.adapter.NewsRecyclerAdapter;
import com.calsator.investgo.ui.view.LastItemSkipDividerDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.trello.rxlifecycle3.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

public class NewsListActivity extends BaseActivity {
    private Unbinder unbinder;

    @BindView(R.id.rvContent)
    RecyclerView recyclerView;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_empty)
    View viewEmpty;

    private String searchKeyword;
    private NewsRecyclerAdapter adapter;

    /**
     * The same list instance is handed to the adapter, so rows are added here and then the adapter
     * is notified. Nothing clears it, so pages accumulate for the life of the screen.
     */
    private List<NewsModel> newsList = new ArrayList<>();
    /**
     * One-based number of the next page to request. It only advances after a successful page that
     * leaves more rows to fetch, so a failed request retries the same page.
     */
    private int pageIndex = 1;
    /**
     * Total row count as reported by the first page's response. It is the stop condition for
     * paging.
     */
    private int totalCount;

    /**
     * The keyword travels under the "search" extra, which readIntentExtras reads back.
     */
    public static void start(Context context, String searchKey) {
        Intent starter = new Intent(context, NewsListActivity.class);
        starter.putExtra("search", searchKey);
        context.startActivity(starter);
    }

    protected void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) searchKeyword = intent.getStringExtra("search");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_list);
        unbinder = ButterKnife.bind(this);
        // The keyword must be read and initView must create the adapter before loadData runs,
        // because the request uses searchKeyword and onSuccess calls adapter.notifyDataSetChanged.
        readIntentExtras();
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
        loadNews();
    }

    private void loadNews() {
        // Requests the current page with a page size of 10 and two empty filter arguments. The
        // call runs through IoMainTransformer and is disposed when the activity reaches DESTROY.
        RetrofitClient.getApi().getCatArticles(searchKeyword,
                "", "", pageIndex, 10)
                .compose(IoMainTransformer.ioMainTransformer())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseModel<List<NewsModel>>>() {
                    @Override
                    public void onSuccess(BaseModel<List<NewsModel>> baseModel) {
                        // A zero total ends paging at once and leaves the list as it is.
                        if (baseModel.getTotal() == 0) {
                            // The null checks on refreshLayout guard against the field having been
                            // cleared by unbind in onDestroy.
                            if (refreshLayout != null) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                            return;
                        }
                        // Only page 1 sets the total, so later pages cannot move the stop point.
                        if (pageIndex == 1) {
                            totalCount = baseModel.getTotal();
                        }
                        newsList.addAll(baseModel.getRows());
                        adapter.notifyDataSetChanged();
                        // With a total of 23, page 1 gives 10 rows (10 < 23, pageIndex becomes 2),
                        // page 2 gives 20 (pageIndex becomes 3), and page 3 gives 23, which is at
                        // least 23, so load-more is closed.
                        if (newsList.size() >= totalCount) {
                            if (refreshLayout != null) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            if (refreshLayout != null) {
                                refreshLayout.finishLoadMore();
                            }
                            pageIndex++;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both failure paths only end the load-more animation and leave pageIndex
                        // unchanged, so the next pull asks for the same page.
                        super.onError(e);
                        if (refreshLayout != null) {
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onFailure(BaseModel baseModel) {
                        super.onFailure(baseModel);
                        if (refreshLayout != null) {
                            refreshLayout.finishLoadMore();
                        }
                    }
                });
    }

    private void initView() {
        tvTitle.setText("新闻列表");
        // Sizes the empty view to the screen height minus 45dp.
        viewEmpty.getLayoutParams().height = DisplayUtils.getScreenHeight() - DisplayUtils.dp2px(45.0F);
        // Pull-to-refresh is off, so the only way to fetch more is load-more, which also fires
        // automatically near the end of the list.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnLoadMoreListener(refreshLayout -> loadNews());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addItemDecoration(new LastItemSkipDividerDecoration(this, 1.0F, R.color.dividerColor, RecyclerView.VERTICAL));
        adapter = new NewsRecyclerAdapter(this, newsList, true, false);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(position -> {
            NewsModel newsModel = newsList.get(position);
            // A null or empty redirect URL opens the native article screen by id. Otherwise the
            // web screen gets the title, URL, id and channel.
            if (newsModel.getNEWSREDIRECTURL() == null || newsModel.getNEWSREDIRECTURL().isEmpty()) {
                NewsActivity.start(this, newsModel.getId());
            } else {
                WebNewsActivity.start(this, newsModel.getTitle(),
                        newsModel.getNEWSREDIRECTURL(), newsModel.getId(), newsModel.getCHANNEL());
            }
        });
    }

    @OnClick({R.id.ic_back})
    public void onViewClicked(View view) {
        // Only the back button is wired to this handler, and it closes the screen.
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            default:
                break;
        }

    }
}
