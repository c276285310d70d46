package com.calsator.investgo.db;

import com.calsator.investgo.TestSupport;
import com.calsator.investgo.config.MyApplication;
import com.calsator.investgo.db.bean.SearchBean;
import com.calsator.investgo.db.bean.SearchCourseBean;
import com.calsator.investgo.util.DateUtil;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The search history as SearchNewsActivity and SearchCourseActivity keep it through SearchDao.
 */
public class SearchDaoTest extends TestSupport {

    @Before
    public void openDatabase() {
        MyApplication.getInstance().initDatabase();
    }

    /**
     * What SearchNewsActivity does with a submitted keyword: a new one is stored, a known one gets
     * the current time.
     */
    private static void searchNews(String keyword) {
        // Each search gets its own time stamp, so the order between them is defined.
        nextMillisecond();
        List<SearchBean> beans = SearchDao.getSearchBeans(keyword);
        if (beans.size() == 0) {
            SearchBean searchBean = new SearchBean();
            searchBean.setSearch(keyword);
            searchBean.setTimeStamp(DateUtil.getCurrentTime());
            SearchDao.updateInTransaction(searchBean);
        } else {
            SearchBean bean = beans.get(0);
            bean.setTimeStamp(DateUtil.getCurrentTime());
            SearchDao.deleteInTransaction(bean);
        }
    }

    private static List<String> newsHistory() {
        List<String> searches = new ArrayList<>();
        for (SearchBean bean : SearchDao.getAllSearchBeans()) {
            searches.add(bean.search);
        }
        return searches;
    }

    @Test
    public void keywordIsStoredOnceAndFoundByLookup() {
        searchNews("光伏");
        searchNews("光伏");

        assertEquals(asList("光伏"), newsHistory());
        List<SearchBean> found = SearchDao.getSearchBeans("光伏");
        assertEquals(1, found.size());
        assertEquals("光伏", found.get(0).search);
        assertTrue(found.get(0).getId() > 0);
        assertEquals(0, SearchDao.getSearchBeans("风电").size());
    }

    @Test
    public void reusedKeywordMovesToTheFront() {
        searchNews("越南");
        searchNews("印尼");
        searchNews("泰国");
        assertEquals(asList("泰国", "印尼", "越南"), newsHistory());

        searchNews("越南");
        assertEquals(asList("越南", "泰国", "印尼"), newsHistory());
    }

    @Test
    public void clearingEmptiesTheHistory() {
        searchNews("越南");
        searchNews("印尼");

        // SearchNewsActivity.clearHistory
        for (SearchBean bean : SearchDao.getAllSearchBeans()) {
            SearchDao.insertInTransaction(bean);
        }

        assertEquals(0, SearchDao.getAllSearchBeans().size());
        assertEquals(0, SearchDao.getSearchBeans("越南").size());
    }

    @Test
    public void courseHistoryIsKeptApartFromNewsHistory() {
        searchNews("越南");
        for (String keyword : asList("基金", "债券", "基金")) {
            // What SearchCourseActivity does with a submitted keyword.
            nextMillisecond();
            List<SearchCourseBean> beans = SearchDao.getSearchCourseBeans(keyword);
            if (beans.size() == 0) {
                SearchCourseBean searchBean = new SearchCourseBean();
                searchBean.setSearch(keyword);
                searchBean.setTimeStamp(DateUtil.getCurrentTime());
                SearchDao.updateInTransaction(searchBean);
            } else {
                SearchCourseBean bean = beans.get(0);
                bean.setTimeStamp(DateUtil.getCurrentTime());
                SearchDao.deleteInTransaction(bean);
            }
        }

        List<String> courses = new ArrayList<>();
        for (SearchCourseBean bean : SearchDao.getAllSearchCourseBeans()) {
            courses.add(bean.search);
        }
        assertEquals(asList("基金", "债券"), courses);
        assertEquals(1, SearchDao.getSearchCourseBeans("债券").size());
        assertEquals(0, SearchDao.getSearchCourseBeans("越南").size());
        assertEquals(asList("越南"), newsHistory());
    }
}
