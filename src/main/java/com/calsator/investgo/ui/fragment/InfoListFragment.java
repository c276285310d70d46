/*
 * Shows a paged news list filtered by a country's English name and a section id, loading ten
 * articles per request as the user reaches the bottom. onCreateView binds the views, resolves the
 * country from the arguments, sets up the list and load-more, then loads the first page; each
 * load-more fetches the next page. Loaded articles accumulate in newsList, which the adapter shows
 * directly, and page and total decide when to stop offering more. Tapping an article opens a web
 * view when it carries a redirect url, and the in-app news screen otherwise.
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

import com.bigkoo.convenientbanner.listener.OnItemClickListener;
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
import com.calsator.investgo.util.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

public class InfoListFragment extends LazyFragment implements OnItemClickListener {
    private Unbinder unbinder;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    
    @BindView(R.id.newsRecyclerView)
    RecyclerView newsRecyclerView;

    /**
     * Set from the first page's response; later pages are compared against it.
     */
    private int total;

    private List<NewsModel> newsList = new ArrayList<>();

    private NewsRecyclerAdapter newsAdapter;

    /**
     * Stays null when the country id is missing or no country matches it, and is passed to the
     * request as it is.
     */
    private String countryName;

    private String sectionId;

    private int page = 1;

    /**
     * Requests the current page and appends its rows; page advances only while rows remain. For
     * example, with a total of 15, the first call leaves 10 rows and page 2, and the second
     * reaches 15 and ends load-more.
     */
    private void loadNews() {
        RetrofitClient.getApi()
                .getCatArticles("", countryName, sectionId, page, 10)
                .compose(IoMainTransformer.ioMainTransformer())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new BaseObserver<BaseModel<List<NewsModel>>>() {
                    
                    @Override
                    public void onSuccess(BaseModel<List<NewsModel>> response) {
                        if (response.getTotal() == 0) {
                            if (refreshLayout != null) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            if (page == 1) {
                                total = response.getTotal();
                            }
                            newsList.addAll(response.getRows());
                            newsAdapter.notifyDataSetChanged();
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
                    }

                    // A thrown error and a failed response both only stop the spinner and leave
                    // page unchanged, so the next load-more retries the same page.
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        if (refreshLayout != null) {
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

    /**
     * Resets paging and empties the list before the first request, so a recreated view does not
     * append to articles kept in the fragment.
     */
    private void loadInitialData() {
        page = 1;
        newsList.clear();
        loadNews();
    }

    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            String countryId = bundle.getString("countryId");
            sectionId = bundle.getString("section_id");
            // The country id is resolved through the application-wide country lookup, and only the
            // country's English name is sent to the server.
            CountryModel countryModel = MyApplication.getInstance().findCountryByCode(countryId);
            if (countryModel != null) {
                countryName = countryModel.getEnglishName();
            }
        }
    }

    /**
     * Stores both ids under the keys that readArguments reads back.
     */
    public static InfoListFragment newInstance(String countryId, String sectionId) {
        InfoListFragment fragment = new InfoListFragment();
        Bundle args = new Bundle();
        args.putString("countryId", countryId);
        args.putString("section_id", sectionId);
        fragment.setArguments(args);
        return fragment;
    }

    private void setupViews() {
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            loadNews();
        });
        newsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        newsRecyclerView.setNestedScrollingEnabled(false);
        newsRecyclerView.addItemDecoration(new LastItemSkipDividerDecoration(getContext(), 1.0F, R.color.ic_line, RecyclerView.VERTICAL));
        newsAdapter = new NewsRecyclerAdapter(getContext(), newsList, true, false);
        newsRecyclerView.setAdapter(newsAdapter);
        // A non-empty redirect url opens the web screen with the title, id and channel; otherwise
        // the article opens by its id.
        newsAdapter.setOnItemClickListener(position -> {
            NewsModel newsModel = newsList.get(position);
            if (newsModel.getNEWSREDIRECTURL() != null && !newsModel.getNEWSREDIRECTURL().isEmpty()) {
                WebNewsActivity.start(
                        getContext(),
                        newsModel.getTitle(),
                        newsModel.getNEWSREDIRECTURL(),
                        newsModel.getId(),
                        newsModel.getCHANNEL()
                );
            } else {
                NewsActivity.start(getActivity(), newsModel.getId());
            }
        });
    }

    @Override
    protected void onUserVisibilityChanged(boolean isVisibleToUser) {
        super.onUserVisibilityChanged(isVisibleToUser);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_info_list, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        readArguments();
        setupViews();
        loadInitialData();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views, so load callbacks that arrive later skip the refresh layout.
        unbinder.unbind();
    }

    @Override
    public void onItemClick(int position) {
        ToastUtils.showAppToast("" + position);
    }
}
