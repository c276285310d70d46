package com.calsator.investgo.db;

import com.calsator.investgo.db.bean.SearchBean;
import com.calsator.investgo.db.bean.SearchBeanAdapter;
import com.calsator.investgo.db.bean.SearchCourseBean;
import com.calsator.investgo.db.bean.SearchCourseBeanAdapter;
import com.raizlabs.android.dbflow.config.FlowManager;

import e.c.a.a.e.d.m;
import e.c.a.a.e.d.o;
import e.c.a.a.f.a;

import java.util.ArrayList;
import java.util.List;

/**
 * Static helpers over the search history tables. Each method passes its work as a callback to
 * FlowManager, keyed by MigrationHelper.
 */
public class SearchDao {

    /**
     * 添加
     */
    public static void insertInTransaction(a model) {
        FlowManager.d(MigrationHelper.class).g(
                db -> model.b(db));
    }

    /**
     * 更新
     */
    public static void updateInTransaction(a model) {
        FlowManager.d(MigrationHelper.class).g(
                db -> model.d(db));
    }

    /**
     * 查询
     */
    public static List<SearchBean> getSearchBeans(String imgPath) {
        // The list is filled inside the callback, so it holds rows only once that callback has
        // run. With no match it comes back empty, never null.
        final List<SearchBean> searchBeans = new ArrayList<>();
        FlowManager.d(MigrationHelper.class).g(db -> {
            // The argument is matched against the search column, whatever the parameter name says.
            final o<SearchBean> from = m.a().b(SearchBean.class)
                    .k(SearchBeanAdapter.SEARCH.b(imgPath));
            searchBeans.addAll(from.j());
        });
        return searchBeans;
    }

    /**
     * 全部查询
     */
    public static List<SearchBean> getAllSearchBeans() {
        // Returns every row of the table; an empty table gives an empty list.
        final List<SearchBean> searchBeans = new ArrayList<>();
        FlowManager.d(MigrationHelper.class).g(db -> {
            final o<SearchBean> from = m.a().b(SearchBean.class).k();
            from.l(SearchBeanAdapter.TIME_STAMP,false);
            searchBeans.addAll(from.j());
        });
        return searchBeans;
    }

    /**
     * Same lookup as getSearchBeans, run against the SearchCourseBean table.
     */
    public static List<SearchCourseBean> getSearchCourseBeans(String code) {
        final List<SearchCourseBean> searchBeans = new ArrayList<>();
        FlowManager.d(MigrationHelper.class).g(db -> {
            final o<SearchCourseBean> from = m.a().b(SearchCourseBean.class)
                    .k(SearchCourseBeanAdapter.SEARCH.b(code));
            searchBeans.addAll(from.j());
        });
        return searchBeans;
    }

    /**
     * Same full listing as getAllSearchBeans, with the same time stamp call, for the
     * SearchCourseBean table.
     */
    public static List<SearchCourseBean> getAllSearchCourseBeans() {
        final List<SearchCourseBean> searchBeans = new ArrayList<>();
        FlowManager.d(MigrationHelper.class).g(db -> {
            final o<SearchCourseBean> from = m.a().b(SearchCourseBean.class).k();
            from.l(SearchCourseBeanAdapter.TIME_STAMP,false);
            searchBeans.addAll(from.j());
        });
        return searchBeans;
    }

    /**
     * 删除
     */
    public static void deleteInTransaction(a model) {
        FlowManager.d(MigrationHelper.class).g(
                db -> model.e(db));
    }

}
