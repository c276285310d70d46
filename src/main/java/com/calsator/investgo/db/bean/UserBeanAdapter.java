package com.calsator.investgo.db.bean;

import e.c.a.a.e.d.j_2;
import e.c.a.a.e.d.m;
import e.c.a.a.f.j.g_2;
import e.c.a.a.f.j.h_2;
import e.c.a.a.f.j.i_2;

/**
 * Bind order for every statement: id, name, phone, address, doorNum, zipCode, areaLevel1,
 * locality, country. All columns but id are text.
 */
public final class UserBeanAdapter extends e.c.a.a.f.f_2<UserBean> {
    public static final e.c.a.a.e.d.q.b<Integer> ID = new e.c.a.a.e.d.q.b<>(UserBean.class, "id");
    public static final e.c.a.a.e.d.q.b<String> NAME = new e.c.a.a.e.d.q.b<>(UserBean.class, "name");
    public static final e.c.a.a.e.d.q.b<String> PHONE = new e.c.a.a.e.d.q.b<>(UserBean.class, "phone");
    public static final e.c.a.a.e.d.q.b<String> ADDRESS = new e.c.a.a.e.d.q.b<>(UserBean.class, "address");
    public static final e.c.a.a.e.d.q.b<String> DOOR_NUM = new e.c.a.a.e.d.q.b<>(UserBean.class, "doorNum");
    public static final e.c.a.a.e.d.q.b<String> ZIP_CODE = new e.c.a.a.e.d.q.b<>(UserBean.class, "zipCode");
    public static final e.c.a.a.e.d.q.b<String> AREA_LEVEL1 = new e.c.a.a.e.d.q.b<>(UserBean.class, "areaLevel1");
    public static final e.c.a.a.e.d.q.b<String> LOCALITY = new e.c.a.a.e.d.q.b<>(UserBean.class, "locality");
    public static final e.c.a.a.e.d.q.b<String> COUNTRY = new e.c.a.a.e.d.q.b<>(UserBean.class, "country");

    @Override
    public final Number v(UserBean modal) {
        return modal.getId();
    }

    public UserBeanAdapter(com.raizlabs.android.dbflow.config.c_2 dbConfig) {
        super(dbConfig);
    }

    @Override
    public final void a(g_2 statement, UserBean model) {
        statement.f(1, model.getId());
    }

    /**
     * Binds the eight text values at start + 1 through start + 8. Start 0 fills D()'s eight
     * placeholders, and q passes 1 so they follow id among x()'s nine.
     */
    @Override
    public final void d(g_2 statement, UserBean model, int start) {
        statement.d(start + 1, model.name);
        statement.d(start + 2, model.phone);
        statement.d(start + 3, model.address);
        statement.d(start + 4, model.doorNum);
        statement.d(start + 5, model.zipCode);
        statement.d(start + 6, model.getAreaLevel1());
        statement.d(start + 7, model.getLocality());
        statement.d(start + 8, model.getCountry());
    }

    @Override
    public final void q(g_2 statement, UserBean model) {
        statement.f(1, model.getId());

        d(statement, model, 1);
    }

    /**
     * Ten positions: the nine SET values of H(), then the id again at 10 for its WHERE clause.
     */
    @Override
    public final void b(g_2 statement, UserBean model) {
        statement.f(1, model.getId());
        statement.d(2, model.name);
        statement.d(3, model.phone);
        statement.d(4, model.address);
        statement.d(5, model.doorNum);
        statement.d(6, model.zipCode);
        statement.d(7, model.getAreaLevel1());
        statement.d(8, model.getLocality());
        statement.d(9, model.getCountry());
        statement.f(10, model.getId());
    }

    @Override
    public final boolean f(UserBean model, h_2 wrapper) {
        // An id of 0 or below gives false without running a query.
        return model.getId() > 0 && m.b().b(UserBean.class).k(j(model)).e(wrapper);
    }

    @Override
    public final j_2 j(UserBean model) {
        j_2 clause = j_2.q();
        clause.o(ID.b(model.getId()));
        return clause;
    }

    /**
     * Each name read here must match a column in y() and a placeholder name in the insert and
     * update strings.
     */
    @Override
    public final void l(i_2 cursor, UserBean model) {
        model.setId(cursor.f("id"));
        model.name = cursor.w("name");
        model.phone = cursor.w("phone");
        model.address = cursor.w("address");
        model.doorNum = cursor.w("doorNum");
        model.zipCode = cursor.w("zipCode");
        model.setAreaLevel1(cursor.w("areaLevel1"));
        model.setLocality(cursor.w("locality"));
        model.setCountry(cursor.w("country"));
    }

    @Override
    public final UserBean o() {
        return new UserBean();
    }

    @Override
    public final void O(UserBean model, Number id) {
        // intValue() truncates an id beyond the int range.
        model.setId(id.intValue());
    }

    @Override
    public final e.c.a.a.e.g.b<UserBean> r() {
        return new e.c.a.a.e.g.a<>();
    }

    @Override
    public final String x() {
        return "INSERT INTO `UserBean`(`id`,`name`,`phone`,`address`,`doorNum`,`zipCode`,`areaLevel1`,`locality`,`country`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String D() {
        return "INSERT INTO `UserBean`(`name`,`phone`,`address`,`doorNum`,`zipCode`,`areaLevel1`,`locality`,`country`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String c() {
        return "`UserBean`";
    }

    @Override
    public final String A() {
        return "DELETE FROM `UserBean` WHERE `id`=?";
    }

    @Override
    public final String H() {
        return "UPDATE `UserBean` SET `id`=?,`name`=?,`phone`=?,`address`=?,`doorNum`=?,`zipCode`=?,`areaLevel1`=?,`locality`=?,`country`=? WHERE `id`=?";
    }

    @Override
    public final String y() {
        // Adding a field to UserBean means adding its column here, in x(), D() and H(), and
        // shifting the bind positions to match.
        return "CREATE TABLE IF NOT EXISTS `UserBean`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `phone` TEXT, `address` TEXT, `doorNum` TEXT, `zipCode` TEXT, `areaLevel1` TEXT, `locality` TEXT, `country` TEXT)";
    }

    @Override
    public final Class<UserBean> h() {
        return UserBean.class;
    }
}
