package com.calsator.investgo.db.bean;

import e.c.a.a.e.d.j_2;
import e.c.a.a.e.d.m;
import e.c.a.a.f.j.g_2;
import e.c.a.a.f.j.h_2;
import e.c.a.a.f.j.i_2;

/**
 * Bind positions must stay in step with the SQL strings below, in the order id, search, timeStamp.
 */
public final class SearchCourseBeanAdapter extends e.c.a.a.f.f_2<SearchCourseBean> {
    public static final e.c.a.a.e.d.q.b<Integer> ID = new e.c.a.a.e.d.q.b<>(SearchCourseBean.class, "id");
    public static final e.c.a.a.e.d.q.b<String> SEARCH = new e.c.a.a.e.d.q.b<>(SearchCourseBean.class, "search");
    public static final e.c.a.a.e.d.q.b<Long> TIME_STAMP = new e.c.a.a.e.d.q.b<>(SearchCourseBean.class, "timeStamp");

    @Override
    public final Number v(SearchCourseBean modal) {
        return modal.getId();
    }

    public SearchCourseBeanAdapter(com.raizlabs.android.dbflow.config.c_2 dbConfig) {
        super(dbConfig);
    }

    @Override
    public final void a(g_2 statement, SearchCourseBean model) {
        statement.f(1, model.getId());
    }

    /**
     * Binds search at start + 1 and timeStamp at start + 2. Start 0 fills D()'s two placeholders,
     * and q passes 1 so these follow id in x()'s three.
     */
    @Override
    public final void d(g_2 statement, SearchCourseBean model, int start) {
        statement.d(start + 1, model.search);
        statement.f(start + 2, model.getTimeStamp());
    }

    @Override
    public final void q(g_2 statement, SearchCourseBean model) {
        statement.f(1, model.getId());

        d(statement, model, 1);
    }

    /**
     * The id is bound twice: at 1 as the first SET value of H() and at 4 for its WHERE clause.
     */
    @Override
    public final void b(g_2 statement, SearchCourseBean model) {
        statement.f(1, model.getId());
        statement.d(2, model.search);
        statement.f(3, model.getTimeStamp());
        statement.f(4, model.getId());
    }

    @Override
    public final boolean f(SearchCourseBean model, h_2 wrapper) {
        // Returns false for an id of 0 or below without querying the table.
        return model.getId() > 0 && m.b().b(SearchCourseBean.class).k(j(model)).e(wrapper);
    }

    @Override
    public final j_2 j(SearchCourseBean model) {
        j_2 clause = j_2.q();
        clause.o(ID.b(model.getId()));
        return clause;
    }

    @Override
    public final void l(i_2 cursor, SearchCourseBean model) {
        // These names must equal the columns declared in y().
        model.setId(cursor.f("id"));
        model.search = cursor.w("search");
        model.setTimeStamp(cursor.p("timeStamp"));
    }

    @Override
    public final SearchCourseBean o() {
        return new SearchCourseBean();
    }

    @Override
    public final void O(SearchCourseBean model, Number id) {
        // An id beyond the int range is truncated by intValue().
        model.setId(id.intValue());
    }

    @Override
    public final e.c.a.a.e.g.b<SearchCourseBean> r() {
        return new e.c.a.a.e.g.a<>();
    }

    @Override
    public final String x() {
        return "INSERT INTO `SearchCourseBean`(`id`,`search`,`timeStamp`) VALUES (?,?,?)";
    }

    @Override
    public final String D() {
        return "INSERT INTO `SearchCourseBean`(`search`,`timeStamp`) VALUES (?,?)";
    }

    @Override
    public final String c() {
        return "`SearchCourseBean`";
    }

    @Override
    public final String A() {
        return "DELETE FROM `SearchCourseBean` WHERE `id`=?";
    }

    @Override
    public final String H() {
        return "UPDATE `SearchCourseBean` SET `id`=?,`search`=?,`timeStamp`=? WHERE `id`=?";
    }

    @Override
    public final String y() {
        return "CREATE TABLE IF NOT EXISTS `SearchCourseBean`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `search` TEXT, `timeStamp` INTEGER)";
    }

    @Override
    public final Class<SearchCourseBean> h() {
        return SearchCourseBean.class;
    }
}
