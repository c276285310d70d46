/*
 * Lists the user's projects with one status, ten at a time, adding more as the list reaches the
 * bottom. Rows can be swiped to show a delete action and tapped to open details. editable comes
 * from the stored account type. It sets both whether the swipe menu is on and what the detail
 * screen is told. A delete, a project-added event and a project-edited event each reset total,
 * page and the list, then reload from page 1.
 */
package com.calsator.investgo.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.calsator.investgo.R;
import com.calsator.investgo.bean.ProjectData;
import com.calsator.investgo.bean.ProjectModel;
import com.calsator.investgo.bean.req.DelSelfProjectReq;
import com.calsator.investgo.event.SelfProjectAddedEvent;
import com.calsator.investgo.event.SelfProjectEditedEvent;
import com.calsator.investgo.net.api.BaseModel;
import com.calsator.investgo.net.loding.RetrofitClient;
import com.calsator.investgo.rx.BaseObserver;
import com.calsator.investgo.rx.IoMainTransformer;
import com.calsator.investgo.rx.RequestBodies;
import com.calsator.investgo.ui.activity.SelfProjectDetailActivity;
import com.calsator.investgo.ui.adapter.ProjectRecyclerAdapter;
import com.calsator.investgo.ui.fragment.base.LazyFragment;
import com.calsator.investgo.ui.view.LastItemSkipDividerDecoration;
import com.calsator.investgo.ui.view.NoticeDialog;
import com.calsator.investgo.util.DisplayUtils;
import com.calsator.investgo.util.SpUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelfProjectListFragment extends LazyFragment {

    @BindView(R.id.recyclerView)
    SwipeRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private Unbinder unbinder;
    /**
     * Passed unchanged to getItemsByStatus as the status filter.
     */
    private String status;
    private List<ProjectModel> projectList = new ArrayList<>();
    private ProjectRecyclerAdapter adapter;
    /**
     * Set from the page-1 response and compared against the number of rows collected so far. The
     * resets set it back to 0.
     */
    private int total;
    /**
     * This is 1-based and names the next page to request. A delete or either event sets it back to
     * 1.
     */
    private int page = 1;
    private boolean editable;

    private void initViews() {
        // Only account types "2" and "3" may edit. Any other stored value turns off swipe-delete
        // and opens details read-only.
        editable = SpUtil.getString("account_type").equals("2") || SpUtil.getString("account_type").equals("3");

        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableAutoLoadMore(true);
        // Pull-to-refresh is off. Reaching the bottom calls loadProjects for the current page.
        refreshLayout.setOnLoadMoreListener(layout -> loadProjects());

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addItemDecoration(new LastItemSkipDividerDecoration(getContext(), 1.0F, R.color.bg_gray0, LinearLayoutManager.VERTICAL));

        adapter = new ProjectRecyclerAdapter(getContext(), projectList);

        // 右侧滑动菜单：删除
        SwipeMenuCreator swipeMenuCreator = (leftMenu, rightMenu, viewType) -> {
            // The delete button is 82dp wide, converted to pixels, and as tall as the row.
            int width = DisplayUtils.dp2px(82.0F);
            SwipeMenuItem deleteItem = new SwipeMenuItem(hostContext);
            deleteItem.setText("删除");
            deleteItem.setTextColor(getResources().getColor(R.color.red0));
            deleteItem.setBackgroundColor(getResources().getColor(R.color.bg_white));
            deleteItem.setWidth(width);
            deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(deleteItem);
        };
        recyclerView.setSwipeMenuCreator(swipeMenuCreator);

        // 菜单点击监听。
        recyclerView.setOnItemMenuClickListener((menuBridge, adapterPos) -> {
            menuBridge.closeMenu();

            // Ignores a position at or past the list end, or a null entry. This can happen if the
            // list was cleared by a reload while the menu was open.
            if (projectList.size() <= adapterPos || projectList.get(adapterPos) == null) return;
            // The id is read before the dialog opens, so the confirmed delete targets this row
            // even if the list changes in the meantime.
            int projectId = projectList.get(adapterPos).getId();

            NoticeDialog dialog = NoticeDialog.create(getContext());
            dialog.setTitleAndContent("删除项目", "您确定要删除此项目吗?");
            dialog.setButtonTexts("取消", "删除");
            // Only the right button, labelled as delete, sends the request. The other button just
            // closes the dialog.
            dialog.setRightClickListener(view -> deleteProject(projectId));
            dialog.show();
        });

        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(position -> SelfProjectDetailActivity.start(getContext(), projectList.get(position).getId(), editable));
    }

    private void deleteProject(int projectId) {
        // Sends the project id as a JSON body. The subscription is dropped when the view is
        // destroyed.
        RetrofitClient.getApi().deleteItem(RequestBodies.toJsonBody(new DelSelfProjectReq(projectId)))
                .compose(IoMainTransformer.ioMainTransformer())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new BaseObserver<BaseModel>(getContext()) {
                    @Override
                    public void onSuccess(BaseModel baseModel) {
                        // After a successful delete, the list is emptied and reloaded from page 1
                        // so the removed project disappears.
                        total = 0;
                        page = 1;
                        projectList.clear();
                        adapter.notifyDataSetChanged();
                        loadProjects();
                    }
                });
    }

    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            status = bundle.getString("status");
        }
    }

    public static SelfProjectListFragment newInstance(String status) {
        Bundle bundle = new Bundle();
        bundle.putString("status", status);

        SelfProjectListFragment fragment = new SelfProjectListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_self_project_list, container, false);
        unbinder = ButterKnife.bind(this, view);

        readArguments();
        initViews();
        initData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) unbinder.unbind();
    }

    private void initData() {
        loadProjects();
    }

    private void loadProjects() {
        // page is 1 on start and after each reset by a delete or a saved project.
        if (page == 1) {
            // After an earlier no-more-data state, this turns load-more back on so a reloaded list
            // can fetch page 2 again.
            refreshLayout.resetNoMoreData();
        }

        RetrofitClient.getApi().getItemsByStatus(status, page, 10)
                .compose(IoMainTransformer.ioMainTransformer())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new BaseObserver<ProjectData>() {
                    @Override
                    public void onSuccess(ProjectData projectData) {
                        // Swipe is turned on or off on every successful response, including one
                        // with no rows.
                        recyclerView.setSwipeItemMenuEnabled(editable);

                        // A total of zero leaves the list as it is (empty after a reset) and turns
                        // off further loading.
                        if (projectData.getTotal() == 0) {
                            if (refreshLayout != null) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                            return;
                        }
                        if (page == 1) {
                            total = projectData.getTotal();
                        }
                        projectList.addAll(projectData.getRows());
                        adapter.notifyDataSetChanged();
                        // For example, with total 15: page 1 gives 10 rows and page becomes 2.
                        // Page 2 gives 15, which meets total, so no more data is loaded.
                        if (projectList.size() >= total) {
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
                        // Only the loading indicator stops. page is not changed, so the next
                        // load-more tries the same page again.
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
     * A saved project resets the counters and empties the list before reloading, so page 1 is not
     * appended to stale rows. ThreadMode.MAIN runs this on the main thread, where the adapter
     * refresh happens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(SelfProjectAddedEvent event) {
        total = 0;
        page = 1;
        projectList.clear();
        adapter.notifyDataSetChanged();
        loadProjects();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(SelfProjectEditedEvent event) {
        total = 0;
        page = 1;
        projectList.clear();
        adapter.notifyDataSetChanged();
        loadProjects();
    }
}
