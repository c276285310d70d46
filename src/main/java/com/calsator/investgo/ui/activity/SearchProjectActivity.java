/*
 * Shows a paged list of investment projects filtered by keyword, date range, countries, project
 * types and industries. Filter choices live as select flags on local date, project-type and
 * industry models plus a list of country names. Popups, the country picker and tag removal change
 * these, and updateTags then rebuilds the removable tag row and calls search. search resets
 * paging, turns the selections into query strings and calls requestProjects, which appends ten
 * rows per page; the refresh layout's load-more calls requestProjects again for the next page.
 * currentPopupType records which of the three popups is open, and the search, delete and back
 * buttons do nothing while the industry or project-type popup is visible.
 */
package com.calsator.investgo.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import co.lujun.androidtagview.TagContainerLayout;
import co.lujun.androidtagview.TagView;

import com.calsator.investgo.R;
import com.calsator.investgo.rx.BaseObserver;
import com.calsator.investgo.rx.IoMainTransformer;
import com.calsator.investgo.bean.CommonTypeModel;
import com.calsator.investgo.bean.DateModel;
import com.calsator.investgo.bean.PopupModel;
import com.calsator.investgo.bean.ProjectModel;
import com.calsator.investgo.util.KeyboardUtil;
import com.calsator.investgo.util.DisplayUtils;
import com.calsator.investgo.config.MyApplication;
import com.calsator.investgo.event.SelectedItems;
import com.calsator.investgo.net.api.BaseModel;
import com.calsator.investgo.net.loding.RetrofitClient;
import com.calsator.investgo.ui.activity.base.BaseActivity;
import com.calsator.investgo.ui.adapter.ProjectRecyclerAdapter;
import com.calsator.investgo.ui.view.LastItemSkipDividerDecoration;
import com.calsator.investgo.ui.view.MultiPopupView;
import com.calsator.investgo.ui.view.SinglePopupView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.trello.rxlifecycle3.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchProjectActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.etKeyword)
    EditText etKeyword;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_country)
    TextView tvCountry;
    @BindView(R.id.tv_project_type)
    TextView tvProjectType;
    @BindView(R.id.tv_industry)
    TextView tvIndustry;
    @BindView(R.id.btn_del)
    ImageView btnDel;
    @BindView(R.id.tag_history)
    TagContainerLayout tagHistory;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.view_empty)
    View viewEmpty;
    @BindView(R.id.img_date)
    ImageView imgDate;
    @BindView(R.id.img_country)
    ImageView imgCountry;
    @BindView(R.id.img_project_type)
    ImageView imgProjectType;
    @BindView(R.id.img_industry)
    ImageView imgIndustry;
    @BindView(R.id.date_popup_view)
    SinglePopupView datePopupView;
    @BindView(R.id.project_type_popup_view)
    SinglePopupView projectTypePopupView;
    @BindView(R.id.industry_popup_view)
    MultiPopupView industryPopupView;

    private Unbinder unbinder;
    /**
     * Holds labels in the same order as the tags shown in tagHistory, so a tag position is also an
     * index into this list.
     */
    private List<String> tagLabels = new ArrayList<>(); // 用于存储标签文本
    /**
     * Replaced by notify from a SelectedItems event and handed to the country picker as the
     * current selection.
     */
    private ArrayList<String> countryNames = new ArrayList<>();
    private List<DateModel> dateModels = new ArrayList<>();
    private List<CommonTypeModel> projectTypeModels = new ArrayList<>();
    private List<CommonTypeModel> industryModels = new ArrayList<>();
    private int currentPopupType = -1; // 1代表日期，2代表项目类型，3代表行业

    private ProjectRecyclerAdapter adapter;
    /**
     * Page number for the next request; search sets it to 1, and it only advances after a
     * successful page that leaves rows still to load.
     */
    private int pageNo = 1;
    /**
     * keyword and the three id strings below are captured by search, so load-more pages reuse the
     * filters from the last search.
     */
    private String keyword = "";
    private String projectTypeIds = "";
    private String industryIds = "";
    private String dateId = "";
    /**
     * Total row count reported with the first page; it decides when load-more stops.
     */
    private int totalCount;
    /**
     * The adapter is built on this list, so every change here is followed by notifyDataSetChanged.
     */
    private List<ProjectModel> projects = new ArrayList<>();

    /**
     * Maps countryNames to ids through the application and joins them with commas: ids 5 and 12
     * give "5,12", and no countries give an empty string.
     */
    private String getSelectedCountryIds() {
        List<Integer> list = MyApplication.getInstance().namesToIds(countryNames);
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            ids.append(list.get(i));
            if (i != list.size() - 1) {
                ids.append(",");
            }
        }
        return ids.toString();
    }

    /**
     * Requests page pageNo with ten rows using the stored filters; results arrive on the main
     * thread and the subscription ends when the activity is destroyed.
     */
    private void requestProjects() {
        RetrofitClient.getApi().getItemsList(keyword, industryIds, projectTypeIds, getSelectedCountryIds(), dateId, pageNo, 10)
                .compose(IoMainTransformer.ioMainTransformer())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseModel<List<ProjectModel>>>(this) {
                    @Override
                    public void onFailure(BaseModel model) {
                        super.onFailure(model);

                        // Rows already loaded stay visible, and because pageNo only advances on
                        // success, the next load-more asks for the same page again; with nothing
                        // loaded the empty view shows and load-more is switched off.
                        if (projects.size() != 0) {
                            recyclerView.setVisibility(View.VISIBLE);
                            viewEmpty.setVisibility(View.GONE);
                            // refreshLayout is set to null when the view bindings are cleared in
                            // onDestroy, so each callback checks it before use.
                            if (refreshLayout != null) {
                                refreshLayout.finishLoadMore();
                            }
                        } else {
                            recyclerView.setVisibility(View.GONE);
                            viewEmpty.setVisibility(View.VISIBLE);
                            if (refreshLayout != null) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                    }

                    @Override
                    public void onSuccess(BaseModel<List<ProjectModel>> response) {
                        // A total of zero means no matches: show the empty view, stop load-more
                        // and return without touching projects, which search has already cleared.
                        if (response.getTotal() == 0) {
                            if (refreshLayout != null) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                            recyclerView.setVisibility(View.GONE);
                            viewEmpty.setVisibility(View.VISIBLE);
                            return;
                        }
                        // Only the first page sets totalCount; later pages keep the first page's
                        // figure.
                        if (pageNo == 1) {
                            totalCount = response.getTotal();
                        }
                        projects.addAll(response.getRows());
                        adapter.notifyDataSetChanged();

                        if (projects.size() != 0) {
                            recyclerView.setVisibility(View.VISIBLE);
                            viewEmpty.setVisibility(View.GONE);
                        } else {
                            recyclerView.setVisibility(View.GONE);
                            viewEmpty.setVisibility(View.VISIBLE);
                        }

                        // Example: total 23, each page ten rows. Page 1 leaves 10 rows and sets
                        // pageNo to 2, page 2 leaves 20 and sets it to 3, and page 3 leaves 23, so
                        // load-more ends and pageNo stays 3.
                        if (projects.size() >= totalCount) {
                            if (refreshLayout != null) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            if (refreshLayout != null) {
                                refreshLayout.finishLoadMore();
                            }
                            pageNo++;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (projects.size() != 0) {
                            recyclerView.setVisibility(View.VISIBLE);
                            viewEmpty.setVisibility(View.GONE);
                            if (refreshLayout != null) {
                                refreshLayout.finishLoadMore();
                            }
                        } else {
                            recyclerView.setVisibility(View.GONE);
                            viewEmpty.setVisibility(View.VISIBLE);
                            if (refreshLayout != null) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views must be bound before initViews uses them, and initViews must create the adapter
        // before initData's search notifies it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_project);
        unbinder = ButterKnife.bind(this);
        initViews();
        initData();
    }

    /**
     * Builds the four fixed date choices with ids 1 to 4 and fills the industry and project-type
     * lists from clone() of each application-wide entry, then runs the first search.
     */
    private void initData() {
        dateModels.clear();
        dateModels.add(new DateModel(1, "三个月内"));
        dateModels.add(new DateModel(2, "半年内"));
        dateModels.add(new DateModel(3, "一年内"));
        dateModels.add(new DateModel(4, "三年内"));
        industryModels.clear();
        for (CommonTypeModel commonTypeModel : MyApplication.getInstance().getIndustries()) {
            industryModels.add(commonTypeModel.clone());
        }
        projectTypeModels.clear();
        for (CommonTypeModel commonTypeModel : MyApplication.getInstance().getInvestTypes()) {
            projectTypeModels.add(commonTypeModel.clone());
        }

        search();
    }

    private void initViews() {
        tvTitle.setText("对外投资项目");
        // Sizes the empty view to the screen height minus 45dp.
        viewEmpty.getLayoutParams().height = DisplayUtils.getScreenHeight() - DisplayUtils.dp2px(45.0F);
        tagHistory.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String text) {

            }

            @Override
            public void onTagLongClick(int position, String text) {

            }

            // Matches the label at the removed position against the groups in this order: dates,
            // countries, project types, industries. The first equal name is unselected or removed,
            // and updateTags then rebuilds the tags and searches again. Because the first match
            // wins, a name found in two groups is cleared only from the earlier one.
            @Override
            public void onTagCrossClick(int position) {
                if (position > tagLabels.size()) {
                    return;
                }
                String selectName = tagLabels.get(position);
                if (selectName != null && !selectName.isEmpty()) {
                    for (DateModel model : dateModels) {
                        if (selectName.equals(model.getDateName())) {
                            model.setSelect(false);
                            tagLabels.remove(position);
                            tagHistory.removeTag(position);
                            updateTags();
                            return;
                        }
                    }
                    for (String name : countryNames) {
                        if (selectName.equals(name)) {
                            // The loop returns right after the removal, so iteration never
                            // continues over the changed list.
                            countryNames.remove(name);
                            tagLabels.remove(position);
                            tagHistory.removeTag(position);
                            updateTags();
                            return;
                        }
                    }
                    for (CommonTypeModel projectTypeModel : projectTypeModels) {
                        if (selectName.equals(projectTypeModel.getName())) {
                            projectTypeModel.setSelect(false);
                            tagLabels.remove(position);
                            tagHistory.removeTag(position);
                            updateTags();
                            return;
                        }
                    }
                    for (CommonTypeModel industryModel : industryModels) {
                        if (selectName.equals(industryModel.getName())) {
                            industryModel.setSelect(false);
                            tagLabels.remove(position);
                            tagHistory.removeTag(position);
                            updateTags();
                            return;
                        }
                    }
                }
            }

            @Override
            public void onSelectedTagDrag(int position, String text) {

            }
        });
        // Paging works only through load-more; pull-to-refresh is off, and each auto load-more
        // requests pageNo as the last successful page left it.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnLoadMoreListener(layout -> requestProjects());

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addItemDecoration(new LastItemSkipDividerDecoration(this, 1f, R.color.divider_color, LinearLayoutManager.VERTICAL));
        adapter = new ProjectRecyclerAdapter(this, projects);
        recyclerView.setAdapter(adapter);
        // position indexes projects, the same list the adapter shows, and the clicked project's id
        // is passed to ProjectActivity.
        adapter.setOnItemClickListener(position -> ProjectActivity.start(SearchProjectActivity.this, projects.get(position).getId()));
        // Each popup listener copies the returned select flags onto the model at the same index,
        // so the popup's list must keep the model list's order and be no longer. updateTags then
        // closes the popup and searches.
        datePopupView.setListener(data -> {
            // 处理选中的日期数据
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).isSelect()) {
                    dateModels.get(i).setSelect(true);
                } else {
                    dateModels.get(i).setSelect(false);
                }
            }
            // 更新标签文本
            updateTags();
        });
        // Same index-for-index copy as the date listener, onto projectTypeModels.
        projectTypePopupView.setListener(data -> {
            // 处理选中的项目类型数据
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).isSelect()) {
                    projectTypeModels.get(i).setSelect(true);
                } else {
                    projectTypeModels.get(i).setSelect(false);
                }
            }
            // 更新标签文本
            updateTags();
        });
        // Same copy onto industryModels; this popup allows more than one selection.
        industryPopupView.setListener(data -> {
            // 处理选中的行业数据
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).isSelect()) {
                    industryModels.get(i).setSelect(true);
                } else {
                    industryModels.get(i).setSelect(false);
                }
            }
            // 更新标签文本
            updateTags();
        });
    }

    /**
     * Does nothing while the industry or project-type popup is visible. Callers that change
     * selections run hidePopups first, so this check does not block them.
     */
    private void search() {
        if (industryPopupView.getVisibility() == View.VISIBLE || projectTypePopupView.getVisibility() == View.VISIBLE) {
            return;
        }
        // Clears the no-more-data state left by the previous query so that load-more works again
        // for the new one.
        if (refreshLayout != null) {
            refreshLayout.setNoMoreData(false);
        }
        // 重置列表和分页后重新加载数据
        projects.clear();
        adapter.notifyDataSetChanged();
        pageNo = 1;
        totalCount = 0;
        dateId = "";
        // dateId takes the selected date's id, or stays empty if none is selected; if several were
        // selected, the last in list order would win.
        for (DateModel model : dateModels) {
            if (model.isSelect()) {
                dateId = "" + model.getDateId();
            }
        }
        keyword = etKeyword.getText().toString().trim();
        // Both id strings come from application helpers over the models' select flags.
        industryIds = MyApplication.getInstance().joinSelected(industryModels, false);
        projectTypeIds = MyApplication.getInstance().joinSelectedIds(projectTypeModels);
        requestProjects();
        KeyboardUtil.hideKeyboard(SearchProjectActivity.this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Runs on the main thread for each SelectedItems event, replaces the country names with the
     * event's items, and rebuilds the tags, which also runs a new search.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(SelectedItems selectedItems) {
        countryNames.clear();
        countryNames.addAll(selectedItems.getItems());
        // 更新标签文本
        updateTags();
    }

    @OnClick({R.id.btn_del, R.id.back, R.id.date, R.id.country, R.id.project_type, R.id.industry, R.id.search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Clears date, project-type and industry selections only; countryNames is left as it
            // is, so country tags remain afterwards.
            case R.id.btn_del:
                if (industryPopupView.getVisibility() == View.VISIBLE || projectTypePopupView.getVisibility() == View.VISIBLE) {
                    return;
                }
                for (DateModel model : dateModels) {
                    model.setSelect(false);
                }
                for (CommonTypeModel model : projectTypeModels) {
                    model.setSelect(false);
                }
                for (CommonTypeModel model : industryModels) {
                    model.setSelect(false);
                }
                // updateTags() already triggers a search
                updateTags();
                break;
            case R.id.back:
                if (industryPopupView.getVisibility() == View.VISIBLE || projectTypePopupView.getVisibility() == View.VISIBLE) {
                    return;
                }
                finish();
                break;
            case R.id.date:
                // Tapping the tab of the popup that is already open leaves it open instead of
                // toggling it.
                if (currentPopupType == 1) {
                    return; // 如果日期选择器已经显示，直接返回
                }
                showPopup(1);
                break;
            case R.id.country:
                // Closes any open popup before the country picker starts; the picker gets the
                // current country names and the value 3 as given.
                hidePopups();
                SelectCountryActivity.startPicker(SearchProjectActivity.this, countryNames, 3);
                break;
            case R.id.project_type:
                if (currentPopupType == 2) {
                    return; // 如果项目类型选择器已经显示，直接返回
                }
                showPopup(2);
                break;
            case R.id.industry:
                if (currentPopupType == 3) {
                    return; // 如果行业选择器已经显示，直接返回
                }
                showPopup(3);
                break;
            case R.id.search:
                search();
                break;
            default:
                break;
        }
    }

    /**
     * An open popup is closed first, and Back finishes the screen only when no popup is open.
     */
    @Override
    public void onBackPressed() {
        // 在返回键事件中判断 Popup 是否显示
        if (currentPopupType != -1) {
            hidePopups();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Hiding first keeps at most one popup visible and keeps currentPopupType in step with it.
     */
    private void showPopup(int type) {
        hidePopups();
        currentPopupType = type;
        showCurrentPopup();
    }

    /**
     * Hands the current model list to the popup before showing it, so the popup reflects the
     * present selection.
     */
    private void showCurrentPopup() {
        switch (currentPopupType) {
            case 1:
                datePopupView.setDates(dateModels);
                datePopupView.setVisibility(View.VISIBLE);
                setDateHighlight(true);
                break;
            case 2:
                projectTypePopupView.setCommonTypes(projectTypeModels);
                projectTypePopupView.setVisibility(View.VISIBLE);
                setProjectTypeHighlight(true);
                break;
            case 3:
                industryPopupView.setMultiTypeData(industryModels);
                industryPopupView.setVisibility(View.VISIBLE);
                setIndustryHighlight(true);
                break;
        }
    }

    /**
     * Only the popup recorded in currentPopupType is hidden, and the field is always reset to -1
     * afterwards.
     */
    private void hidePopups() {
        switch (currentPopupType) {
            case 1:
                datePopupView.setVisibility(View.GONE);
                setDateHighlight(false);
                break;
            case 2:
                projectTypePopupView.setVisibility(View.GONE);
                setProjectTypeHighlight(false);
                break;
            case 3:
                industryPopupView.setVisibility(View.GONE);
                setIndustryHighlight(false);
                break;
        }
        currentPopupType = -1;
    }

    // 设置输入框是否可用
    private void setDateHighlight(boolean isHighlighted) {
        if (isHighlighted) {
            datePopupView.setVisibility(View.VISIBLE);
            etKeyword.setEnabled(false);
            tvDate.setTextColor(getResources().getColor(R.color.tabSelectColor));
            imgDate.setRotation(180);
            imgDate.setBackgroundResource(R.mipmap.up_icon);
        } else {
            datePopupView.setVisibility(View.GONE);
            etKeyword.setEnabled(true);
            tvDate.setTextColor(getResources().getColor(R.color.common_tab_color));
            imgDate.setRotation(0);
            imgDate.setBackgroundResource(R.mipmap.down_icon);
        }
    }

    // 设置输入框是否可用
    private void setIndustryHighlight(boolean isHighlighted) {
        if (isHighlighted) {
            etKeyword.setEnabled(false);
            tvIndustry.setTextColor(getResources().getColor(R.color.tabSelectColor));
            imgIndustry.setRotation(180);
            imgIndustry.setBackgroundResource(R.mipmap.up_icon);
        } else {
            etKeyword.setEnabled(true);
            tvIndustry.setTextColor(getResources().getColor(R.color.common_tab_color));
            imgIndustry.setRotation(0);
            imgIndustry.setBackgroundResource(R.mipmap.down_icon);
        }
    }

    // 设置输入框是否可用
    private void setProjectTypeHighlight(boolean isHighlighted) {
        if (isHighlighted) {
            etKeyword.setEnabled(false);
            tvProjectType.setTextColor(getResources().getColor(R.color.tabSelectColor));
            imgProjectType.setRotation(180);
            imgProjectType.setBackgroundResource(R.mipmap.up_icon);
        } else {
            etKeyword.setEnabled(true);
            tvProjectType.setTextColor(getResources().getColor(R.color.common_tab_color));
            imgProjectType.setRotation(0);
            imgProjectType.setBackgroundResource(R.mipmap.down_icon);
        }
    }

    /**
     * Builds labels in the order dates, countries, project types, industries; onTagCrossClick
     * depends on this order to map a tag position back to its label.
     */
    private void updateTags() {
        tagLabels.clear();
        for (DateModel model : dateModels) {
            if (model.isSelect()) {
                tagLabels.add(model.getDateName());
            }
        }
        tagLabels.addAll(countryNames);
        for (CommonTypeModel model : projectTypeModels) {
            if (model.isSelect()) {
                tagLabels.add(model.getName());
            }
        }
        for (CommonTypeModel model : industryModels) {
            if (model.isSelect()) {
                tagLabels.add(model.getName());
            }
        }
        // With no labels the tag row and delete button are hidden and setTags is skipped, so the
        // hidden row keeps its old tags until labels exist again.
        if (tagLabels.size() == 0) {
            tagHistory.setVisibility(View.GONE);
            btnDel.setVisibility(View.GONE);
        } else {
            tagHistory.setVisibility(View.VISIBLE);
            btnDel.setVisibility(View.VISIBLE);
            tagHistory.setTags(tagLabels);
        }
        // hidePopups must run before search, because search returns early while the industry or
        // project-type popup is visible; the other order would skip the request after a popup
        // selection.
        hidePopups();
        search();
    }
}
