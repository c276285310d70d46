/*
 * Shows a paged list of courses that loads ten rows per request as the user reaches the bottom,
 * and opens a tapped course in a screen chosen by its type. onCreateView binds the views, reads
 * the section id from the arguments, wires the refresh layout and list, resets paging and sends
 * the first request. Each later page comes from the load-more listener. loadCourses picks one of
 * two endpoints by whether the section id is zero, and both endpoints share page, total and
 * courseList, which their success callbacks append to and advance. Requests are tied to the
 * fragment's DESTROY event, and callbacks check refreshLayout for null because onDestroyView
 * releases the views.
 */
package com.calsator.investgo.ui.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.calsator.investgo.R;
import com.calsator.investgo.bean.CourseModel;
import com.calsator.investgo.net.api.BaseModel;
import com.calsator.investgo.net.loding.RetrofitClient;
import com.calsator.investgo.rx.BaseObserver;
import com.calsator.investgo.rx.IoMainTransformer;
import com.calsator.investgo.ui.activity.CoursePdfActivity;
import com.calsator.investgo.ui.activity.CourseVideoListActivity;
import com.calsator.investgo.ui.activity.html.WebActivity;
import com.calsator.investgo.ui.adapter.CoursePdfRecyclerAdapter;
import com.calsator.investgo.ui.fragment.base.LazyFragment;
import com.calsator.investgo.ui.view.LastItemSkipDividerDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

public class CourseListFragment extends LazyFragment {
    private Unbinder unbinder;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Built in setupViews over courseList itself, so appending to that list and calling
     * notifyDataSetChanged is how new rows reach the screen.
     */
    private CoursePdfRecyclerAdapter adapter;

    /**
     * Holds every row loaded so far across pages and is cleared only in onCreateView, so its size
     * compared with total decides whether more pages remain.
     */
    private List<CourseModel> courseList = new ArrayList<>();

    /**
     * One-based number of the next page to request. It advances only after a successful page that
     * still leaves rows unloaded, so a failed request retries the same page.
     */
    private int page = 1;

    /**
     * Row count reported on page 1 and kept for the later pages.
     */
    private int total;

    /**
     * Zero, which is also the value when no argument was read, selects the unfiltered list; any
     * other value selects the section endpoint.
     */
    private int sectionId;

    /**
     * Requests one page of ten courses without a section filter and appends the rows. For example,
     * with a total of 23, pages 1 and 2 bring the list to 20 and page becomes 3; page 3 brings it
     * to 23, which ends load-more.
     */
    private void loadCourseList() {
        // Only a first page clears the no-more-data state left by an earlier load, so load-more
        // works again.
        if (page == 1) {
            refreshLayout.resetNoMoreData();
        }
        RetrofitClient.getApi().getCcbResources("", page, 10).compose(IoMainTransformer.ioMainTransformer()).compose(bindUntilEvent(FragmentEvent.DESTROY)).subscribe(new BaseObserver<BaseModel<List<CourseModel>>>() {
            @Override
            public void onSuccess(BaseModel<List<CourseModel>> response) {
                // A zero total means there is nothing to show, so load-more is switched off
                // without appending anything.
                if (response.getTotal() == 0) {
                    // The view fields are nulled when bindings are cleared in onDestroyView, so a response
                    // arriving later must not touch them.
                    if (refreshLayout != null) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    if (page == 1) {
                        // The total is captured from the first page only, so later pages are
                        // measured against the count seen at the start.
                        total = response.getTotal();
                    }
                    courseList.addAll(response.getRows());
                    adapter.notifyDataSetChanged();
                    // Once the list holds at least total rows, the layout stops offering
                    // load-more; otherwise page is bumped so the next load-more fetches the
                    // following page.
                    if (courseList.size() >= total) {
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

            @Override
            public void onError(Throwable e) {
                // After the base handling, only the load-more spinner is stopped and page is not
                // advanced, so the next scroll to the bottom asks for the same page again.
                super.onError(e);
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onInvalidToken(BaseModel response) {

            }
        });
    }

    /**
     * Fetches a token, then opens a web page whose query carries that token and the course's link.
     * Uri.encode percent-encodes the link so its own characters cannot break the outer query. This
     * observer is given the context, unlike the list loaders.
     */
    private void openRedirectPage(String title, String pageName) {
        RetrofitClient.getApi()
                .getCcbToken()
                .compose(IoMainTransformer.ioMainTransformer())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new BaseObserver<BaseModel<String>>(getContext()) {
                    @Override
                    public void onSuccess(BaseModel<String> model) {
                        String url = "https://api1.u.ccb.com/v1/udp/open/redirect?" +
                                "token=" + model.getData() + "&chlCode=02&returnurl=" + Uri.encode(pageName);
                        WebActivity.start(getContext(), title, url);
                    }

                    @Override
                    public void onInvalidToken(BaseModel response) {

                    }
                });

    }

    /**
     * Uses the same paging as loadCourseList but filters by sectionId, sent as a string. It shares
     * page, total and courseList with that method, so only one of the two may serve a given
     * fragment, which loadCourses ensures.
     */
    private void loadSectionCourses() {

        if (page == 1) {
            refreshLayout.resetNoMoreData();
        }
        RetrofitClient.getApi().getCourseListByDirectionId("" + sectionId, "", page, 10).compose(IoMainTransformer.ioMainTransformer()).compose(bindUntilEvent(FragmentEvent.DESTROY)).subscribe(new BaseObserver<BaseModel<List<CourseModel>>>() {
            @Override
            public void onSuccess(BaseModel<List<CourseModel>> response) {
                if (response.getTotal() == 0) {
                    if (refreshLayout != null) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    if (page == 1) {
                        total = response.getTotal();
                    }
                    courseList.addAll(response.getRows());
                    adapter.notifyDataSetChanged();
                    if (courseList.size() >= total) {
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

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onInvalidToken(BaseModel response) {

            }
        });
    }

    /**
     * Sends both the first page and every load-more to one endpoint, chosen by the sectionId fixed
     * when the arguments were read.
     */
    private void loadCourses() {
        if (sectionId == 0) {
            loadCourseList();
        } else {
            loadSectionCourses();
        }
    }

    /**
     * Leaves sectionId at zero when no arguments were set, which routes loading to the unfiltered
     * list.
     */
    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            sectionId = bundle.getInt("section_id");
        }
    }

    /**
     * Stores the section id under the key that readArguments reads back, so the value survives
     * when the system recreates the fragment from its arguments.
     */
    public static CourseListFragment newInstance(int sectionId) {
        CourseListFragment fragment = new CourseListFragment();
        Bundle args = new Bundle();
        args.putInt("section_id", sectionId);
        fragment.setArguments(args);
        return fragment;
    }

    private void setupViews() {
        // Pull-to-refresh is off; the list grows only through auto load-more at the bottom.
        refreshLayout.setEnableRefresh(false); 
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            loadCourses();
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new LastItemSkipDividerDecoration(getContext(), 1.0F, R.color.ic_line, RecyclerView.VERTICAL));
        // Nested scrolling is off so the list scrolls with the enclosing scroll view rather than
        // on its own.
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new CoursePdfRecyclerAdapter(getContext(), courseList);
        recyclerView.setAdapter(adapter);
        // The size check ignores positions beyond the loaded rows. Type "2" opens the PDF screen,
        // "3" or "4" go through the token redirect, and any other type opens the video list by id.
        adapter.setListener(position -> {
            if (courseList.size() > position) {
                CourseModel courseModel = courseList.get(position);
                if (courseModel != null) {
                    if (courseModel.getType().equals("2")) {
                        CoursePdfActivity.launch(getContext(), courseModel);
                    } else if (courseModel.getType().equals("3") || courseModel.getType().equals("4")) {
                        openRedirectPage(courseModel.getName(), courseModel.getMobileLink());
                    } else {
                        CourseVideoListActivity.launch(getContext(), courseModel.getId());
                    }
                }
            }
        });
    }

    @Override
    protected void onUserVisibilityChanged(boolean isVisibleToUser) {
        super.onUserVisibilityChanged(isVisibleToUser);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_course_list, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        readArguments();
        setupViews();
        // Paging is reset after setupViews and before the first load, so a recreated view starts
        // again from page 1 with an empty list instead of appending to rows kept in the fragment.
        page = 1;
        courseList.clear();
        loadCourses();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields, so pending callbacks then find null and skip the layout
        // calls.
        unbinder.unbind();
    }
}
