/*
 * Reads and writes search-history beans on the DBFlow database registered under
 * MigrationHelper.class. Every method does its work inside executeTransaction, which runs the
 * lambda before returning, so a list filled inside a lambda is complete when it is returned. The
 * two keyword lookups match the search column exactly, and the two full listings sort by
 * timeStamp, newest first.
 */
package com.calsator.investgo.db;

import com.calsator.investgo.db.bean.SearchBean;
import com.calsator.investgo.db.bean.SearchBeanAdapter;
import com.calsator.investgo.db.bean.SearchCourseBean;
import com.calsator.investgo.db.bean.SearchCourseBeanAdapter;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Where;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class SearchDao {

    /**
     * 添加
     */
    public static void insertInTransaction(BaseModel model) {
        // save() asks the adapter's exists(), which is false for an id of 0 or less. A fresh bean
        // is therefore inserted and gets its generated id, while a bean whose row is still stored
        // is updated instead.
        FlowManager.getDatabase(MigrationHelper.class).executeTransaction(
                db -> model.save(db));
    }

    /**
     * 更新
     */
    public static void updateInTransaction(BaseModel model) {
        // The row is found by id, so a bean whose id is not in the table changes no row.
        FlowManager.getDatabase(MigrationHelper.class).executeTransaction(
                db -> model.update(db));
    }

    /**
     * 查询
     */
    public static List<SearchBean> getSearchBeans(String keyword) {
        final List<SearchBean> searchBeans = new ArrayList<>();
        FlowManager.getDatabase(MigrationHelper.class).executeTransaction(db -> {
            // eq is an exact match, so a keyword of "abc" does not return a stored "abcd".
            final Where<SearchBean> from = SQLite.select().from(SearchBean.class)
                    .where(SearchBeanAdapter.SEARCH.eq(keyword));
            searchBeans.addAll(from.queryList());
        });
        return searchBeans;
    }

    /**
     * 全部查询
     */
    public static List<SearchBean> getAllSearchBeans() {
        final List<SearchBean> searchBeans = new ArrayList<>();
        FlowManager.getDatabase(MigrationHelper.class).executeTransaction(db -> {
            final Where<SearchBean> from = SQLite.select().from(SearchBean.class).where();
            // false sorts descending, so the most recent timeStamp comes first.
            from.orderBy(SearchBeanAdapter.TIME_STAMP,false);
            searchBeans.addAll(from.queryList());
        });
        return searchBeans;
    }

    public static List<SearchCourseBean> getSearchCourseBeans(String keyword) {
        final List<SearchCourseBean> searchBeans = new ArrayList<>();
        FlowManager.getDatabase(MigrationHelper.class).executeTransaction(db -> {
            final Where<SearchCourseBean> from = SQLite.select().from(SearchCourseBean.class)
                    .where(SearchCourseBeanAdapter.SEARCH.eq(keyword));
            searchBeans.addAll(from.queryList());
        });
        return searchBeans;
    }

    public static List<SearchCourseBean> getAllSearchCourseBeans() {
        final List<SearchCourseBean> searchBeans = new ArrayList<>();
        FlowManager.getDatabase(MigrationHelper.class).executeTransaction(db -> {
            final Where<SearchCourseBean> from = SQLite.select().from(SearchCourseBean.class).where();
            from.orderBy(SearchCourseBeanAdapter.TIME_STAMP,false);
            searchBeans.addAll(from.queryList());
        });
        return searchBeans;
    }

    /**
     * 删除
     */
    public static void deleteInTransaction(BaseModel model) {
        // Deletes only the row whose id equals the bean's id.
        FlowManager.getDatabase(MigrationHelper.class).executeTransaction(
                db -> model.delete(db));
    }

}
