/*
 * Shows a paged, three-column grid of people found by a keyword plus industry and filed filters,
 * and opens a person's page when an item is tapped. onCreate binds the views, wires the listeners,
 * fills local industry and filed lists from the application and runs the first search. Two popups
 * edit the selection flags of those local lists, and their listeners rebuild the tag strip and
 * search again. doSearch resets paging and captures the keyword and codes, and searchPersons
 * fetches one page of nine. Load-more calls searchPersons again with the captured values until the
 * server total is reached.
 */
package com.calsator.investgo.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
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
import com.calsator.investgo.bean.PersonModel;
import com.calsator.investgo.bean.PopupModel;
import com.calsator.investgo.util.KeyboardUtil;
import com.calsator.investgo.util.DisplayUtils;
import com.calsator.investgo.config.MyApplication;
import com.calsator.investgo.net.api.BaseModel;
import com.calsator.investgo.net.loding.RetrofitClient;
import com.calsator.investgo.ui.activity.base.BaseActivity;
import com.calsator.investgo.ui.adapter.PersonRecyclerAdapter;
import com.calsator.investgo.ui.view.MultiPopupView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.trello.rxlifecycle3.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

public class SearchPersonActivity extends BaseActivity {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.imgFiled)
    ImageView imgFiled;
    @BindView(R.id.tvFiled)
    TextView tvFiled;
    @BindView(R.id.tvIndustry)
    TextView tvIndustry;
    @BindView(R.id.imgIndustry)
    ImageView imgIndustry;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.btnDel)
    ImageView btnDel;
    @BindView(R.id.tagHistory)
    TagContainerLayout tagHistory;
    @BindView(R.id.etKeyword)
    EditText etKeyword;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.industryPopupView)
    MultiPopupView industryPopupView;
    @BindView(R.id.filedPopupView)
    MultiPopupView filedPopupView;
    private Unbinder unbinder;

    // Data
    private PersonRecyclerAdapter adapter;
    /**
     * Next page to request, starting at 1; doSearch resets it and searchPersons advances it only
     * after a page that still leaves rows outstanding.
     */
    private int pageNum = 1;
    /**
     * Server total taken from the first page's response; load-more stops once persons holds at
     * least this many rows.
     */
    private int totalCount;
    /**
     * Filter values captured by doSearch when a new search starts; later load-more pages reuse
     * them, so edits to the keyword box or the selections do not affect paging until doSearch runs
     * again.
     */
    private String industryCodes = "";
    private String filedCodes = "";
    private String keyword = "";
    /**
     * Which popup is open: -1 for none, 1 for industry, 2 for filed; showPopup and resetPopups
     * switch on it.
     */
    private int popupType = -1;
    /**
     * Display names of every selected industry entry followed by every selected filed entry,
     * rebuilt by refreshTags; positions match the chips in tagHistory.
     */
    private List<String> selectedTags = new ArrayList<>();
    /**
     * Local selectable lists behind both popups and the tag strip; their selection flags are what
     * doSearch turns into filter codes.
     */
    private List<CommonTypeModel> industryTypes = new ArrayList<>();
    private List<CommonTypeModel> filedTypes = new ArrayList<>();
    /**
     * Rows shown by the grid; the adapter is built on this same list, so it is changed in place
     * and then followed by notifyDataSetChanged.
     */
    private List<PersonModel> persons = new ArrayList<>();

    /**
     * initViews must run before loadCommonTypes, because the first search uses the adapter, popups
     * and refresh layout that initViews sets up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_person);
        unbinder = ButterKnife.bind(this);
        initViews();
        loadCommonTypes();
    }

    /**
     * Clears the bound view fields and detaches the click listeners set up by the ButterKnife
     * binding.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) unbinder.unbind();
    }

    private void initViews() {
        tvTitle.setText("走出去智库咨询");
        // Makes the empty placeholder as tall as the screen less 45dp.
        viewEmpty.getLayoutParams().height = DisplayUtils.getScreenHeight() - DisplayUtils.dp2px(45.0F);
        tagHistory.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String text) {

            }

            @Override
            public void onTagLongClick(int position, String text) {

            }

            // Removing a chip deselects the entry with the same name, checking industries first
            // and then the filed list, and refreshTags then rebuilds the chips and reruns the
            // search. If a name occurs in both lists, only the industry entry is cleared.
            @Override
            public void onTagCrossClick(int position) {
                if (position > selectedTags.size()) return;
                String tag = selectedTags.get(position);
                if (tag == null || tag.isEmpty()) return;
                for (CommonTypeModel model : industryTypes) {
                    if (tag.equals(model.getName())) {
                        model.setSelect(false);
                        selectedTags.remove(position);
                        tagHistory.removeTag(position);
                        refreshTags();
                        return;
                    }
                }
                for (CommonTypeModel model : filedTypes) {
                    if (tag.equals(model.getName())) {
                        model.setSelect(false);
                        selectedTags.remove(position);
                        tagHistory.removeTag(position);
                        refreshTags();
                        return;
                    }
                }
            }

            @Override
            public void onSelectedTagDrag(int position, String text) {

            }
        });
        // Paging is load-more only: pull-to-refresh is off, and reaching the end of the list
        // triggers searchPersons for the next page.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnLoadMoreListener(layout -> searchPersons());
        // Three items per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new PersonRecyclerAdapter(this, persons);
        recyclerView.setAdapter(adapter);
        // Opens PersonActivity for the tapped person's id.
        adapter.setOnItemClickListener(position -> PersonActivity.start(this, persons.get(position).getId()));
        // Copies each returned flag onto industryTypes by index, so the popup's model list must
        // match industryTypes in size and order. refreshTags then closes the popup and searches
        // with the new selection.
        industryPopupView.setListener(models -> {
            for (int i = 0; i < models.size(); i++) {
                if (models.get(i).isSelect()) {
                    industryTypes.get(i).setSelect(true);
                } else {
                    industryTypes.get(i).setSelect(false);
                }
            }
            refreshTags();
        });
        // Same index-by-index copy for the filed list.
        filedPopupView.setListener(models -> {
            for (int i = 0; i < models.size(); i++) {
                if (models.get(i).isSelect()) {
                    filedTypes.get(i).setSelect(true);
                } else {
                    filedTypes.get(i).setSelect(false);
                }
            }
            refreshTags();
        });
    }

    /**
     * Rebuilds both local lists from the clones of the application's industries and realms, then
     * runs the first search.
     */
    private void loadCommonTypes() {
        industryTypes.clear();
        for (CommonTypeModel model : MyApplication.getInstance().getIndustries()) {
            industryTypes.add(model.clone());
        }
        filedTypes.clear();
        for (CommonTypeModel model : MyApplication.getInstance().getRealms()) {
            filedTypes.add(model.clone());
        }
        doSearch();
    }

    /**
     * Tapping the tab of the popup that is already open does nothing, and tapping the other tab
     * switches popups through togglePopup. Back and the clear button are ignored while either
     * popup is visible.
     */
    @OnClick({R.id.back, R.id.btnDel, R.id.industry, R.id.filed, R.id.search})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.filed) {
            if (popupType == 2) return;
            togglePopup(2);
        } else if (id == R.id.back) {
            if (industryPopupView.getVisibility() == View.VISIBLE || filedPopupView.getVisibility() == View.VISIBLE)
                return;
            finish();
        } else if (id == R.id.industry) {
            if (popupType == 1) return;
            togglePopup(1);
        } else if (id == R.id.search) {
            doSearch();
        } else if (id == R.id.btnDel) {
            if (industryPopupView.getVisibility() == View.VISIBLE || filedPopupView.getVisibility() == View.VISIBLE)
                return;
            // Clears every selection in both lists so that refreshTags rebuilds an empty tag
            // strip.
            for (CommonTypeModel model : industryTypes) model.setSelect(false);
            for (CommonTypeModel model : filedTypes) model.setSelect(false);
            // The keyword is cleared first, so the one search refreshTags runs starts from page 1
            // with no filters.
            etKeyword.setText("");
            refreshTags();
        }
    }

    /**
     * Starts a fresh search. It is skipped while a popup is visible, so callers that close a popup
     * must hide it first, as refreshTags does through resetPopups.
     */
    private void doSearch() {
        if (industryPopupView.getVisibility() == View.VISIBLE || filedPopupView.getVisibility() == View.VISIBLE)
            return;
        // Turns load-more back on after an earlier last page or empty result switched it off.
        if (refreshLayout != null) refreshLayout.setNoMoreData(false);
        persons.clear();
        adapter.notifyDataSetChanged();
        pageNum = 1;
        totalCount = 0;
        // Snapshot of the keyword and codes that every page of this search uses.
        keyword = etKeyword.getText().toString().trim();
        industryCodes = MyApplication.getInstance().joinSelectedIds(industryTypes);
        filedCodes = MyApplication.getInstance().joinSelectedIds(filedTypes);
        searchPersons();
        KeyboardUtil.hideKeyboard(this);
    }

    /**
     * Rebuilds selectedTags from the flags, industries first. With nothing selected the strip and
     * clear button are hidden; otherwise the chips are replaced with the new names. It always ends
     * by closing any popup and then starting a new search, in that order.
     */
    private void refreshTags() {
        selectedTags.clear();
        for (CommonTypeModel model : industryTypes) {
            if (model.isSelect()) selectedTags.add(model.getName());
        }
        for (CommonTypeModel model : filedTypes) {
            if (model.isSelect()) selectedTags.add(model.getName());
        }
        if (selectedTags.size() == 0) {
            tagHistory.setVisibility(View.GONE);
            btnDel.setVisibility(View.GONE);
        } else {
            tagHistory.setVisibility(View.VISIBLE);
            btnDel.setVisibility(View.VISIBLE);
            tagHistory.setTags(selectedTags);
        }
        resetPopups();
        doSearch();
    }

    /**
     * resetPopups runs first, so the popup that was open is hidden and its tab restored before the
     * requested one opens.
     */
    private void togglePopup(int type) {
        resetPopups();
        popupType = type;
        showPopup();
    }

    /**
     * Hands the popup the local list so it shows the current selection flags, then marks its tab
     * active.
     */
    private void showPopup() {
        switch (popupType) {
            case 1:
                industryPopupView.setMultiTypeData(industryTypes);
                industryPopupView.setVisibility(View.VISIBLE);
                setIndustryActive(true);
                break;
            case 2:
                filedPopupView.setMultiTypeData(filedTypes);
                filedPopupView.setVisibility(View.VISIBLE);
                setFiledActive(true);
                break;
        }
    }

    /**
     * Hides whichever popup popupType names, restores its tab and then marks none open; with
     * popupType already -1 only that last step happens.
     */
    private void resetPopups() {
        switch (popupType) {
            case 1:
                industryPopupView.setVisibility(View.GONE);
                setIndustryActive(false);
                break;
            case 2:
                filedPopupView.setVisibility(View.GONE);
                setFiledActive(false);
                break;
        }
        popupType = -1;
    }

    /**
     * The active state disables the keyword box and shows the tab in the top-bar colour with its
     * arrow turned 180 degrees; the inactive state reverses each of these.
     */
    private void setIndustryActive(boolean active) {
        if (active) {
            etKeyword.setEnabled(false);
            tvIndustry.setTextColor(getResources().getColor(R.color.colorTopBar));
            imgIndustry.setRotation(180);
            imgIndustry.setBackgroundResource(R.drawable.ic_filter_active);
        } else {
            etKeyword.setEnabled(true);
            tvIndustry.setTextColor(getResources().getColor(R.color.c_333333));
            imgIndustry.setRotation(0);
            imgIndustry.setBackgroundResource(R.drawable.ic_filter_normal);
        }
    }

    private void setFiledActive(boolean active) {
        if (active) {
            etKeyword.setEnabled(false);
            tvFiled.setTextColor(getResources().getColor(R.color.colorTopBar));
            imgFiled.setRotation(180);
            imgFiled.setBackgroundResource(R.drawable.ic_filter_active);
        } else {
            etKeyword.setEnabled(true);
            tvFiled.setTextColor(getResources().getColor(R.color.c_333333));
            imgFiled.setRotation(0);
            imgFiled.setBackgroundResource(R.drawable.ic_filter_normal);
        }
    }

    /**
     * The back key closes an open popup through resetPopups alone, without calling refreshTags or
     * doSearch; only with no popup open does it leave the screen.
     */
    @Override
    public void onBackPressed() {
        if (popupType != -1) {
            resetPopups();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Requests page pageNum of up to 9 rows with the captured keyword and codes; the subscription
     * is bound to end at the activity's DESTROY event.
     */
    private void searchPersons() {
        RetrofitClient.getApi().getPersonList(keyword, industryCodes, filedCodes, pageNum, 9)
                .compose(IoMainTransformer.ioMainTransformer())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseModel<List<PersonModel>>>(this) {
                    @Override
                    public void onSuccess(BaseModel<List<PersonModel>> t) {
                        // A zero total means nothing matched, so the empty view shows and
                        // load-more stops.
                        if (t.getTotal() == 0) {
                            if (refreshLayout != null) refreshLayout.finishLoadMoreWithNoMoreData();
                            recyclerView.setVisibility(View.GONE);
                            viewEmpty.setVisibility(View.VISIBLE);
                            return;
                        }
                        // Example: a total of 20 comes in pages of 9, 9 and 2. After page 1
                        // persons holds 9 < 20, so pageNum becomes 2; after page 2 it holds 18 and
                        // pageNum becomes 3; after page 3 it holds 20, so load-more is switched
                        // off.
                        if (pageNum == 1) totalCount = t.getTotal();
                        persons.addAll(t.getRows());
                        adapter.notifyDataSetChanged();
                        if (persons.size() != 0) {
                            recyclerView.setVisibility(View.VISIBLE);
                            viewEmpty.setVisibility(View.GONE);
                        } else {
                            recyclerView.setVisibility(View.GONE);
                            viewEmpty.setVisibility(View.VISIBLE);
                        }
                        if (persons.size() >= totalCount) {
                            if (refreshLayout != null) refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            if (refreshLayout != null) refreshLayout.finishLoadMore();
                            pageNum++;
                        }
                    }

                    // On error, rows already loaded stay visible and pageNum is unchanged, so the
                    // next load-more asks for the same page again. With nothing loaded, the empty
                    // view shows and load-more stops.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (persons.size() != 0) {
                            recyclerView.setVisibility(View.VISIBLE);
                            viewEmpty.setVisibility(View.GONE);
                            if (refreshLayout != null) refreshLayout.finishLoadMore();
                        } else {
                            recyclerView.setVisibility(View.GONE);
                            viewEmpty.setVisibility(View.VISIBLE);
                            if (refreshLayout != null) refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }

                    // Same handling as onError, for a response that BaseObserver passes to
                    // onFailure.
                    @Override
                    public void onFailure(BaseModel model) {
                        super.onFailure(model);
                        if (persons.size() != 0) {
                            recyclerView.setVisibility(View.VISIBLE);
                            viewEmpty.setVisibility(View.GONE);
                            if (refreshLayout != null) refreshLayout.finishLoadMore();
                        } else {
                            recyclerView.setVisibility(View.GONE);
                            viewEmpty.setVisibility(View.VISIBLE);
                            if (refreshLayout != null) refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                });
    }
}
