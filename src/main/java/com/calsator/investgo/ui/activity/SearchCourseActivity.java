/*
 * Runs the course search screen: the user types a keyword or taps a tag, the keyword is saved to
 * or refreshed in the local course search history through SearchDao, and then the course result
 * list opens. onCreate binds the views, fills the history tags from storage, and requests hot
 * search terms from the API. Typed searches go through submitSearch, and tag taps go through
 * search. Both save the keyword and then rebuild the history through refreshHistory. The delete
 * button wipes the history and hides itself once the history is empty.
 */
package com.calsator.investgo.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.lujun.androidtagview.TagContainerLayout;
import co.lujun.androidtagview.TagView;

import com.calsator.investgo.R;
import com.calsator.investgo.bean.CourseHotModel;
import com.calsator.investgo.net.api.BaseModel;
import com.calsator.investgo.net.loding.RetrofitClient;
import com.calsator.investgo.rx.BaseObserver;
import com.calsator.investgo.rx.IoMainTransformer;
import com.calsator.investgo.ui.activity.base.BaseActivity;
import com.calsator.investgo.ui.view.ClearEditText;
import com.calsator.investgo.util.DateUtil;
import com.calsator.investgo.util.KeyboardUtil;
import com.calsator.investgo.db.SearchDao;
import com.calsator.investgo.db.bean.SearchCourseBean;
import com.trello.rxlifecycle3.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程搜索页面
 */
public class SearchCourseActivity extends BaseActivity {

    /**
     * Filled by ButterKnife.bind in onCreate and set back to null when the binding is cleared, so
     * these fields may only be used in between.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_search)
    ClearEditText etSearch;
    @BindView(R.id.tag_hot)
    TagContainerLayout tagHot;
    @BindView(R.id.tag_history)
    TagContainerLayout tagHistory;
    @BindView(R.id.btn_del)
    ImageView btnDel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_course);
        // Binding must come before initViews, because refreshHistory reads tagHistory and btnDel
        // right away and would get null fields otherwise.
        ButterKnife.bind(this);
        getWindow().setBackgroundDrawableResource(R.color.common_bg);
        initViews();
        // History comes from local storage during initViews, so it is on screen before the hot
        // tags come back from the network.
        loadData();
    }

    private void initViews() {
        tvTitle.setText("课程搜索");

        refreshHistory();
        // Only the ACTION_DOWN of ENTER submits, so one key press gives one search and not two
        // (down and up).
        etSearch.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                submitSearch();
            }
            // Returning false leaves the key event unconsumed, so the edit text still handles
            // ENTER itself.
            return false;
        });
    }

    private void loadData() {
        loadHotTags();
    }

    private void loadHotTags() {
        // bindUntilEvent(DESTROY) ends the subscription when the activity is destroyed, so
        // onSuccess cannot touch views that are gone.
        RetrofitClient.getApi().getHotSearch()
                .compose(IoMainTransformer.ioMainTransformer())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseModel<List<CourseHotModel>>>() {
                    @Override
                    public void onSuccess(BaseModel<List<CourseHotModel>> baseModel) {
                        // Only the search string of each hot model is kept, in the order the
                        // server sent them.
                        List<String> tags = new ArrayList<>();
                        for (CourseHotModel model : baseModel.getData()) {
                            tags.add(model.getSearch());
                        }
                        tagHot.setTags(tags);
                        tagHot.setOnTagClickListener(new TagView.OnTagClickListener() {
                            @Override
                            public void onTagClick(int position, String text) {
                                // A hot tag tap goes through search(), so hot terms also land in
                                // the user's history.
                                search(text);
                            }

                            @Override
                            public void onTagLongClick(int position, String text) {

                            }

                            @Override
                            public void onTagCrossClick(int position) {

                            }

                            @Override
                            public void onSelectedTagDrag(int position, String text) {
                            }
                        });
                    }
                });
    }

    /**
     * Handles a typed keyword from ENTER or the search icon. It trims the text, saves it to
     * history, shows the new history, opens the results, and hides the keyboard.
     */
    private void submitSearch() {
        String keyword = etSearch.getText().toString().trim();
        // Blank or whitespace-only input does nothing: no history record is written and no
        // navigation happens.
        if (keyword.isEmpty()) {
            return;
        }

        // Works as an upsert. With no stored record, for example a first search for "fund", one
        // row is inserted. A repeat search for "fund" only updates the timestamp of the first
        // matching row, so no duplicate tag appears.
        List<SearchCourseBean> beans = SearchDao.getSearchCourseBeans(keyword);
        if (beans.size() == 0) {
            SearchCourseBean searchBean = new SearchCourseBean();
            searchBean.setSearch(keyword);
            searchBean.setTimeStamp(DateUtil.getCurrentTime());
            SearchDao.insertInTransaction(searchBean);
        } else {
            SearchCourseBean bean = beans.get(0);
            bean.setTimeStamp(DateUtil.getCurrentTime());
            SearchDao.updateInTransaction(bean);
        }

        // History is rebuilt before launching, so it already shows the saved keyword when the user
        // comes back.
        refreshHistory();
        CourseSearchListActivity.launch(this, keyword);
        KeyboardUtil.hideKeyboard(this);
    }

    /**
     * Same upsert as submitSearch but for tag text, which is used as it is, with no trim or empty
     * check. It also copies the keyword into the box with the caret at its end, and it does not
     * hide the keyboard.
     */
    private void search(String keyword) {
        List<SearchCourseBean> beans = SearchDao.getSearchCourseBeans(keyword);
        if (beans.size() == 0) {
            SearchCourseBean searchBean = new SearchCourseBean();
            searchBean.setSearch(keyword);
            searchBean.setTimeStamp(DateUtil.getCurrentTime());
            SearchDao.insertInTransaction(searchBean);
        } else {
            SearchCourseBean bean = beans.get(0);
            bean.setTimeStamp(DateUtil.getCurrentTime());
            SearchDao.updateInTransaction(bean);
        }

        refreshHistory();
        etSearch.setText(keyword);
        etSearch.setSelection(keyword.length());
        CourseSearchListActivity.launch(this, keyword);
    }

    /**
     * Rebuilds the history tags from every stored course search record. Since it runs again after
     * each save or clear, it also sets the tag click listener again each time.
     */
    private void refreshHistory() {
        List<SearchCourseBean> beans = SearchDao.getAllSearchCourseBeans();
        List<String> searches = new ArrayList<>();
        for (SearchCourseBean bean : beans) {
            searches.add(bean.search);
        }
        // The delete button shows only when there is history to clear. An empty list hides it and
        // leaves the tag container empty.
        if (searches.size() > 0) {
            btnDel.setVisibility(View.VISIBLE);
        } else {
            btnDel.setVisibility(View.GONE);
        }
        tagHistory.setTags(searches);
        tagHistory.setOnTagClickListener(new TagView.OnTagClickListener() {

            @Override
            public void onTagClick(int position, String text) {
                search(text);
            }

            @Override
            public void onTagLongClick(int position, String text) {

            }

            @Override
            public void onTagCrossClick(int position) {

            }

            @Override
            public void onSelectedTagDrag(int position, String text) {
            }
        });
    }

    /**
     * Deletes the records one at a time, each in its own delete call, then refreshes so the tags
     * disappear and btnDel is hidden.
     */
    private void clearHistory() {
        List<SearchCourseBean> beans = SearchDao.getAllSearchCourseBeans();
        for (SearchCourseBean bean : beans) {
            SearchDao.deleteInTransaction(bean);
        }
        refreshHistory();
    }

    /**
     * Handles the back, search icon, and delete clicks, which the binding class wires up.
     */
    @OnClick({R.id.iv_back, R.id.iv_search, R.id.btn_del})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.iv_search:
                submitSearch();
                break;

            case R.id.btn_del:
                clearHistory();
                break;
        }
    }
}
