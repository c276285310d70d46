/*
 * Lists courses that match a search keyword and loads them page by page. launch passes the keyword
 * as the "search" extra, and onCreate reads it, sets up the list and refresh layout, then fetches
 * the first page. Each load-more gesture calls fetchCourses again for the next page. Results are
 * appended to courseList, and the page counter advances only while fewer items than the server's
 * total have arrived. Tapping a row opens the document screen for type "2" courses and the video
 * list for any other type.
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
import com.calsator.investgo.bean.CourseModel;
import com.calsator.investgo.net.api.BaseModel;
import com.calsator.investgo.net.loding.RetrofitClient;
import com.calsator.investgo.rx.BaseObserver;
import com.calsator.investgo.rx.IoMainTransformer;
import com.calsator.investgo.ui.activity.base.BaseActivity;
import com.calsator.investgo.ui.adapter.CoursePdfRecyclerAdapter;
import com.calsator.investgo.ui.view.LastItemSkipDividerDecoration;
import com.calsator.investgo.util.DisplayUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.trello.rxlifecycle3.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

public class CourseSearchListActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.view_empty)
    View viewEmpty;

    private Unbinder unbinder;

    private String keyword;
    private CoursePdfRecyclerAdapter adapter;
    private List<CourseModel> courseList = new ArrayList<>();
    /**
     * 1-based number of the next page to request; it advances only after a successful page that
     * leaves more to load.
     */
    private int page = 1;
    /**
     * The server's total, recorded from page 1 and compared with the list size to decide when
     * loading ends.
     */
    private int total;

    public static void launch(Context context, String search) {
        Intent intent = new Intent(context, CourseSearchListActivity.class);
        intent.putExtra("search", search);
        context.startActivity(intent);
    }


    protected void readKeyword() {
        Intent intent = getIntent();
        if (intent != null) {
            keyword = intent.getStringExtra("search");
        }
    }

    private void fetchCourses() {
        // On the first page, any earlier no-more-data state is cleared so load-more can fire.
        if (page == 1) {
            refreshLayout.resetNoMoreData();
        }

        // Requests ten rows for the keyword and current page, runs the call on an IO thread and
        // delivers the result on the main thread. The subscription is dropped once the activity is
        // destroyed.
        RetrofitClient.getApi().getCourseListByDirectionId("", keyword, page, 10)
                .compose(IoMainTransformer.ioMainTransformer())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseModel<List<CourseModel>>>() {
                    @Override
                    public void onSuccess(BaseModel<List<CourseModel>> listBaseModel) {
                        // A total of zero ends loading at once and leaves the list empty.
                        if (listBaseModel.getTotal() == 0) {
                            // refreshLayout is null-checked because unbind clears it in onDestroy.
                            if (refreshLayout != null) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                            return;
                        }
                        if (page == 1) {
                            total = listBaseModel.getTotal();
                        }
                        // With a total of 25: page 1 brings the list to 10 and page becomes 2,
                        // page 2 brings it to 20 and page becomes 3, and page 3 brings it to 25,
                        // so no more data is signalled.
                        courseList.addAll(listBaseModel.getRows());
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

                    @Override
                    public void onInvalidToken(BaseModel listBaseModel) {

                    }
                });
    }

    private void loadCourses() {
        fetchCourses();
    }

    private void setupViews() {
        tvTitle.setText("课程列表");

        // Stretches the empty view to the screen height minus 45dp.
        viewEmpty.getLayoutParams().height = DisplayUtils.getScreenHeight() - DisplayUtils.dp2px(45.0F);
        // Pull-to-refresh is off and only load-more works; auto load-more fetches the next page as
        // the list end is reached.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            fetchCourses();
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addItemDecoration(new LastItemSkipDividerDecoration(this, 1f, R.color.colorDivider, RecyclerView.VERTICAL));
        adapter = new CoursePdfRecyclerAdapter(this, courseList);
        recyclerView.setAdapter(adapter);
        adapter.setListener(position -> {
            // The size check ignores a tap position beyond the current list.
            if (courseList.size() > position) {
                CourseModel model = courseList.get(position);
                if (model != null) {
                    // Type "2" opens the course document screen with the whole model; any other
                    // type opens the video list by course id.
                    if (model.getType().equals("2")) {
                        CoursePdfActivity.launch(CourseSearchListActivity.this, model);
                    } else {
                        CourseVideoListActivity.launch(CourseSearchListActivity.this, model.getId());
                    }
                }
            }
        });
    }


    /**
     * Order matters: the keyword must be read before loading, and setupViews must run before
     * loadCourses because fetchCourses uses refreshLayout and the adapter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_search_list);
        unbinder = ButterKnife.bind(this);

        // 获取关键字
        readKeyword();

        // 设置UI
        setupViews();

        // 加载课程信息
        loadCourses();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
        }
    }
}
