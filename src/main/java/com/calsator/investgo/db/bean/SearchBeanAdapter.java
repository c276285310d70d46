package com.calsator.investgo.db.bean;

import e.c.a.a.e.d.j_2;
import e.c.a.a.e.d.m;
import e.c.a.a.f.j.g_2;
import e.c.a.a.f.j.h_2;
import e.c.a.a.f.j.i_2;

/**
 * Bind positions here must stay in step with the SQL strings below, in the order id, search,
 * timeStamp.
 */
public final class SearchBeanAdapter extends e.c.a.a.f.f_2<SearchBean> {
    public static final e.c.a.a.e.d.q.b<Integer> ID = new e.c.a.a.e.d.q.b<>(SearchBean.class, "id");
    public static final e.c.a.a.e.d.q.b<String> SEARCH = new e.c.a.a.e.d.q.b<>(SearchBean.class, "search");
    public static final e.c.a.a.e.d.q.b<Long> TIME_STAMP = new e.c.a.a.e.d.q.b<>(SearchBean.class, "timeStamp");

    @Override
    public final Number v(SearchBean modal) {
        return modal.getId();
    }

    public SearchBeanAdapter(com.raizlabs.android.dbflow.config.c_2 dbConfig) {
        super(dbConfig);
    }

    @Override
    public final void a(g_2 statement, SearchBean model) {
        statement.f(1, model.getId());
    }

    /**
     * Binds search at start + 1 and timeStamp at start + 2. With start 0 they fill the two
     * placeholders of D(). q passes 1 so they follow id in x().
     */
    @Override
    public final void d(g_2 statement, SearchBean model, int start) {
        statement.d(start + 1, model.search);
        statement.f(start + 2, model.getTimeStamp());
    }

    @Override
    public final void q(g_2 statement, SearchBean model) {
        statement.f(1, model.getId());

        d(statement, model, 1);
    }

    /**
     * Four positions: the three SET values and then the id for the WHERE clause of H().
     */
    @Override
    public final void b(g_2 statement, SearchBean model) {
        statement.f(1, model.getId());
        statement.d(2, model.search);
        statement.f(3, model.getTimeStamp());
        statement.f(4, model.getId());
    }

    @Override
    public final boolean f(SearchBean model, h_2 wrapper) {
        // An id of 0 or below returns false without running a query.
        return model.getId() > 0 && m.b().b(SearchBean.class).k(j(model)).e(wrapper);
    }

    @Override
    public final j_2 j(SearchBean model) {
        j_2 clause = j_2.q();
        clause.o(ID.b(model.getId()));
        return clause;
    }

    @Override
    public final void l(i_2 cursor, SearchBean model) {
        // The column names read here must match those created in y().
        model.setId(cursor.f("id"));
        model.search = cursor.w("search");
        model.setTimeStamp(cursor.p("timeStamp"));
    }

    @Override
    public final SearchBean o() {
        return new SearchBean();
    }

    @Override
    public final void O(SearchBean model, Number id) {
        // intValue() truncates an id outside the int range.
        model.setId(id.intValue());
    }

    @Override
    public final e.c.a.a.e.g.b<SearchBean> r() {
        return new e.c.a.a.e.g.a<>();
    }

    @Override
    public final String x() {
        return "INSERT INTO `SearchBean`(`id`,`search`,`timeStamp`) VALUES (?,?,?)";
    }

    @Override
    public final String D() {
        return "INSERT INTO `SearchBean`(`search`,`timeStamp`) VALUES (?,?)";
    }

    @Override
    public final String c() {
        return "`SearchBean`";
    }

    @Override
    public final String A() {
        return "DELETE FROM `SearchBean` WHERE `id`=?";
    }

    @Override
    public final String H() {
        return "UPDATE `SearchBean` SET `id`=?,`search`=?,`timeStamp`=? WHERE `id`=?";
    }

    @Override
    public final String y() {
        return "CREATE TABLE IF NOT EXISTS `SearchBean`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `search` TEXT, `timeStamp` INTEGER)";
    }

    @Override
    public final Class<SearchBean> h() {
        return SearchBean.class;
    }
}
