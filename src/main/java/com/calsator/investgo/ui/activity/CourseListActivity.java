/*
 * Lists online course resources ten rows per request, in a RecyclerView inside a
 * SmartRefreshLayout that supports load-more but not pull-to-refresh. The first response fixes the
 * total count, and rows are appended to the courses list that the adapter displays. page advances
 * only after a page arrives while rows remain. Tapping a course of type 3 or 4 first fetches a
 * token, then opens a WebActivity with a redirect URL that carries the token and the course's
 * mobile link.
 */
package com.calsator.investgo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.calsator.investgo.R;
import com.calsator.investgo.bean.CourseModel;
import com.calsator.investgo.net.api.BaseModel;
import com.calsator.investgo.net.loding.RetrofitClient;
import com.calsator.investgo.rx.BaseObserver;
import com.calsator.investgo.rx.IoMainTransformer;
import com.calsator.investgo.ui.activity.base.BaseActivity;
import com.calsator.investgo.ui.activity.html.WebActivity;
import com.calsator.investgo.ui.adapter.CoursePdfRecyclerAdapter;
import com.calsator.investgo.ui.view.LastItemSkipDividerDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.trello.rxlifecycle3.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

public class CourseListActivity extends BaseActivity {

    private Unbinder binding;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private CoursePdfRecyclerAdapter coursePdfRecyclerAdapter;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Set from the first page's total; later pages are compared against this value, not against
     * their own totals.
     */
    private int totalCount;
    /**
     * The adapter is given this same list instance, so it is changed only in place and followed by
     * a notify call.
     */
    private List<CourseModel> courses = new ArrayList<>();

    /**
     * The 1-based number of the next page to request. It grows only after a page arrives with rows
     * still remaining, so a failed load asks for the same page again.
     */
    private int page = 1;

    private void loadCourses(){
        // On the first page any earlier no-more-data state is cleared so loading can resume.
        if (page == 1){
            refreshLayout.resetNoMoreData();
        }
        RetrofitClient.getApi().getCcbResources("",page,10)
                .compose(IoMainTransformer.ioMainTransformer()).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseModel<List<CourseModel>>>(){
                    @Override
                    public void onSuccess(BaseModel<List<CourseModel>> o) {
                        // A total of 0 closes loading without touching the list.
                        if (o.getTotal() == 0){
                            if (refreshLayout != null) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                            return;
                        }
                        if (page == 1){
                            totalCount = o.getTotal();
                        }
                        courses.addAll(o.getRows());
                        coursePdfRecyclerAdapter.notifyDataSetChanged();
                        // For a total of 23, pages return 10, 10 and 3 rows. After the third page
                        // courses.size() is 23, load-more closes, and page stays at 3.
                        if (courses.size()>=totalCount){
                            if (refreshLayout != null) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }else{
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
                            refreshLayout.finishLoadMore();
                        }
                    }
                });
    }

    private void openCourse(String name,String link){
        // A new token is fetched on each tap. The link is URI-encoded so its own query characters
        // stay inside the returnurl parameter.
        RetrofitClient.getApi().getCcbToken()
                .compose(IoMainTransformer.ioMainTransformer()).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseModel<String>>(CourseListActivity.this){
                    @Override
                    public void onSuccess(BaseModel<String> o) {
                        WebActivity.start(CourseListActivity.this,
                                name,
                                "https://api1.u.ccb.com/v1/udp/open/redirect?token="+o.getData()+"&chlCode=02&returnurl="+Uri.encode(link));
                    }
                });
    }

    private void loadFirstPage() {
        loadCourses();
    }

    private void initViews() {
        tvTitle.setText("网上课堂");

        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableAutoLoadMore(true);
        // With auto load-more enabled, reaching the end of the list triggers the next page.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            loadCourses();
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new LastItemSkipDividerDecoration(this, 1.0F, R.color.colorDivider, RecyclerView.VERTICAL));
        // Nested scrolling is off so the list scrolls as part of the surrounding NestedScrollView.
        recyclerView.setNestedScrollingEnabled(false);
        coursePdfRecyclerAdapter = new CoursePdfRecyclerAdapter(this, courses);
        recyclerView.setAdapter(coursePdfRecyclerAdapter);
        coursePdfRecyclerAdapter.setListener(pos -> {
            // pos is checked against the list size. Only types 3 and 4 open anything and other
            // taps are ignored; getType must not be null.
            if (courses.size() > pos){
                CourseModel model = courses.get(pos);
                if(model != null && (model.getType().equals("3")||model.getType().equals("4"))){
                    openCourse(model.getName(),model.getMobileLink());
                }
            }
        });
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, CourseListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_list);
        binding = ButterKnife.bind(this);

        initViews();
        loadFirstPage();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (binding != null) {
            binding.unbind();
        }
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_back) {
            finish();
        }
    }
}
