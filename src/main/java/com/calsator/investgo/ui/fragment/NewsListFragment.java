/*
 * Shows news articles for one country and news type in a list that loads ten rows at a time as the
 * user reaches the bottom. onCreateView binds the views, reads the arguments, sets up the list and
 * then asks for the first page. After that, each load-more call goes through loadNews. A
 * successful response adds its rows and either moves page on or marks that no more data is left.
 * The adapter and the row click handler both read the same newsList, so a position in the list
 * always means the same row in both.
 */
package com.calsator.investgo.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.calsator.investgo.R;
import com.calsator.investgo.bean.CountryModel;
import com.calsator.investgo.bean.NewsModel;
import com.calsator.investgo.config.MyApplication;
import com.calsator.investgo.net.api.BaseModel;
import com.calsator.investgo.net.loding.RetrofitClient;
import com.calsator.investgo.rx.BaseObserver;
import com.calsator.investgo.rx.IoMainTransformer;
import com.calsator.investgo.ui.activity.NewsActivity;
import com.calsator.investgo.ui.activity.html.WebNewsActivity;
import com.calsator.investgo.ui.adapter.NewsRecyclerAdapter;
import com.calsator.investgo.ui.fragment.base.LazyFragment;
import com.calsator.investgo.ui.view.LastItemSkipDividerDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows news for one country and news type. Pages of ten rows are appended to newsList, which is
 * cleared only when the view is made again; each fully read page advances page.
 */
public class NewsListFragment extends LazyFragment {


    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.viewEmpty)
    View viewEmpty;

    private Unbinder unbinder;
    private String countryName;
    private String newsType;
    private List<NewsModel> newsList = new ArrayList<>();
    private NewsRecyclerAdapter adapter;
    /**
     * Only the page-1 response sets total. Each later response compares the number of rows
     * collected so far against this value to decide when to stop.
     */
    private int total;
    /**
     * This is 1-based and names the page the next loadNews call will request. It only moves
     * forward after a page that leaves rows still to fetch.
     */
    private int page = 1;

    private void initViews() {
        // Pull-to-refresh is turned off, so the only way to fetch more is the load-more at the
        // bottom. Auto load-more starts it when the list end scrolls into view.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableAutoLoadMore(true);
        // Every trigger of this listener requests the current page and appends the result; only
        // initData resets page and clears the list.
        refreshLayout.setOnLoadMoreListener(layout -> loadNews());

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addItemDecoration(new LastItemSkipDividerDecoration(getContext(), 1.0F, R.color.bg_gray0, RecyclerView.VERTICAL));

        // The adapter is given newsList itself, and loadNews only adds to that list and then calls
        // notifyDataSetChanged.
        adapter = new NewsRecyclerAdapter(getContext(), newsList, false, false);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(position -> {
            NewsModel model = newsList.get(position);
            // A null or empty redirect URL opens the in-app article by id. Any other value opens
            // the web screen with that URL.
            if (model.getNEWSREDIRECTURL() == null || model.getNEWSREDIRECTURL().isEmpty()) {
                NewsActivity.start(getActivity(), model.getId());
            } else {
                WebNewsActivity.start(getContext(), model.getTitle(), model.getNEWSREDIRECTURL(), model.getId(), model.getCHANNEL());
            }
        });
    }

    private void readArguments() {
        // If there are no arguments, both countryName and newsType stay null, and the request is
        // still made with those nulls.
        Bundle bundle = getArguments();
        if (bundle != null) {
            String countryId = bundle.getString("country_id");
            // newsType is read before the country lookup, so it is set even when the early return
            // below skips countryName.
            newsType = bundle.getString("news_type");

            CountryModel model = MyApplication.getInstance().findCountryByCode(countryId);
            if (model == null) return;
            countryName = model.getEnglishName();
        }
    }

    public static NewsListFragment newInstance(String countryId, String type) {
        Bundle bundle = new Bundle();
        // These keys must match the ones readArguments reads.
        bundle.putString("country_id", countryId);
        bundle.putString("news_type", type);

        NewsListFragment fragment = new NewsListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news_list, container, false);
        unbinder = ButterKnife.bind(this, view);

        // readArguments must run before initData so the first request carries countryName and
        // newsType. initViews must also run first, because onSuccess uses the adapter.
        readArguments();
        initViews();
        initData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind sets the bound view fields to null. The request lives until the fragment is
        // destroyed, so the callbacks check refreshLayout for null.
        unbinder.unbind();
    }

    @Override
    protected void onUserVisibilityChanged(boolean isVisibleToUser) {
        super.onUserVisibilityChanged(isVisibleToUser);
    }

    private void initData() {
        page = 1;
        // Clearing the list and resetting page keeps a re-created view from adding page 1 after
        // rows it already had.
        newsList.clear();
        loadNews();
    }

    private void loadNews() {
        // Each request asks for ten rows of the current page. bindUntilEvent(DESTROY) drops the
        // subscription when the fragment is destroyed.
        RetrofitClient.getApi().getCatArticles("", countryName, newsType, page, 10)
                .compose(IoMainTransformer.ioMainTransformer())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new BaseObserver<BaseModel<List<NewsModel>>>() {
                    @Override
                    public void onSuccess(BaseModel<List<NewsModel>> baseModel) {
                        // A total of zero leaves the list as it is and turns off further loading.
                        if (baseModel.getTotal() == 0) {
                            if (refreshLayout != null) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                            return;
                        }
                        if (page == 1) {
                            total = baseModel.getTotal();
                        }
                        newsList.addAll(baseModel.getRows());
                        adapter.notifyDataSetChanged();
                        // For example, with total 23: page 1 brings the list to 10 and page
                        // becomes 2. Page 2 brings it to 20 and page becomes 3. Page 3 brings it
                        // to 23, which meets total, so no more data is loaded.
                        if (newsList.size() >= total) {
                            if (refreshLayout != null) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            if (refreshLayout != null) {
                                refreshLayout.finishLoadMore();
                            }
                            page++;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (refreshLayout != null) {
                            // Only the loading indicator stops here. page is not changed, so the
                            // next load-more asks for the same page again.
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onFailure(BaseModel model) {
                        super.onFailure(model);
                        if (refreshLayout != null) {
                            refreshLayout.finishLoadMore();
                        }
                    }
                });
    }


}
