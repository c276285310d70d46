/*
 * Runs the general search screen, which shares the flow of the course search but has no hot tags
 * and uses the SearchBean history table. A typed or tapped keyword is saved to or refreshed in
 * local history through SearchDao, the history tags are rebuilt, and NewsListActivity opens with
 * the keyword. The delete button clears all saved records.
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
import com.calsator.investgo.ui.activity.base.BaseActivity;
import com.calsator.investgo.ui.view.ClearEditText;
import com.calsator.investgo.util.DateUtil;
import com.calsator.investgo.util.KeyboardUtil;
import com.calsator.investgo.db.SearchDao;
import com.calsator.investgo.db.bean.SearchBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索页面
 */
public class SearchNewsActivity extends BaseActivity {

    /**
     * Null until ButterKnife.bind in onCreate, and null again once the binding is cleared.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_search)
    ClearEditText etSearch;
    @BindView(R.id.tag_history)
    TagContainerLayout tagHistory;
    @BindView(R.id.btn_del)
    ImageView btnDel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_news);
        // Must run before initViews, which reads tagHistory and btnDel through refreshHistory.
        ButterKnife.bind(this);
        getWindow().setBackgroundDrawableResource(R.color.common_bg);
        initViews();
    }

    private void initViews() {
        tvTitle.setText("搜索");

        refreshHistory();
        // Submits only on ACTION_DOWN of ENTER, so one key press gives one search.
        etSearch.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                submitSearch();
            }
            // false leaves the key event for the edit text to handle as well.
            return false;
        });
    }

    /**
     * Trims the typed text and skips blank input. Otherwise it saves the keyword, refreshes
     * history, opens the news list, and hides the keyboard.
     */
    private void submitSearch() {
        String keyword = etSearch.getText().toString().trim();
        if (keyword.isEmpty()) {
            return;
        }

        // Inserts a new record when none is found for the keyword. Otherwise it only updates the
        // timestamp of the first one returned, so repeating a keyword never adds a second tag.
        List<SearchBean> beans = SearchDao.getSearchBeans(keyword);
        if (beans.size() == 0) {
            SearchBean searchBean = new SearchBean();
            searchBean.setSearch(keyword);
            searchBean.setTimeStamp(DateUtil.getCurrentTime());
            SearchDao.insertInTransaction(searchBean);
        } else {
            SearchBean bean = beans.get(0);
            bean.setTimeStamp(DateUtil.getCurrentTime());
            SearchDao.updateInTransaction(bean);
        }

        refreshHistory();
        NewsListActivity.start(this, keyword);
        KeyboardUtil.hideKeyboard(this);
    }

    /**
     * Used for history tag taps. The tag text is saved as it is, shown in the box with the caret
     * at its end, and searched without hiding the keyboard.
     */
    private void search(String keyword) {
        List<SearchBean> beans = SearchDao.getSearchBeans(keyword);
        if (beans.size() == 0) {
            SearchBean searchBean = new SearchBean();
            searchBean.setSearch(keyword);
            searchBean.setTimeStamp(DateUtil.getCurrentTime());
            SearchDao.insertInTransaction(searchBean);
        } else {
            SearchBean bean = beans.get(0);
            bean.setTimeStamp(DateUtil.getCurrentTime());
            SearchDao.updateInTransaction(bean);
        }

        refreshHistory();
        etSearch.setText(keyword);
        etSearch.setSelection(keyword.length());
        NewsListActivity.start(this, keyword);
    }

    /**
     * Reads all SearchBean records into tag strings in the order the DAO returns them, and shows
     * the delete button only when at least one exists.
     */
    private void refreshHistory() {
        List<SearchBean> beans = SearchDao.getAllSearchBeans();
        List<String> searches = new ArrayList<>();
        for (SearchBean bean : beans) {
            searches.add(bean.search);
        }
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
     * Deletes each record separately and then refreshes, which empties the tags and hides btnDel.
     */
    private void clearHistory() {
        List<SearchBean> beans = SearchDao.getAllSearchBeans();
        for (SearchBean bean : beans) {
            SearchDao.deleteInTransaction(bean);
        }
        refreshHistory();
    }

    /**
     * Routes back, search icon, and delete clicks from the binding class.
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
