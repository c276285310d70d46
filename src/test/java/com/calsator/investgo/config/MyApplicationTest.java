/*
 * Checks the lookup helpers on the MyApplication singleton. Country data goes in as Gson-parsed
 * JSON through setContinents, and then code, name and id lookups are asserted against it. Type
 * lists are parsed, marked as selected, and then joined or split back into positions. Because the
 * singleton is shared, each test sets the continents it needs before it looks anything up.
 */
package com.calsator.investgo.config;

import com.calsator.investgo.TestSupport;
import com.calsator.investgo.bean.CommonTypeModel;
import com.calsator.investgo.bean.ContinentModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class MyApplicationTest extends TestSupport {

    private final MyApplication app = MyApplication.getInstance();

    /**
     * The anonymous TypeToken subclass keeps the element type, so Gson builds List<ContinentModel>
     * or List<CommonTypeModel> instead of generic maps.
     */
    private static <T> List<T> parse(String json, TypeToken<List<T>> type) {
        return new Gson().fromJson(json, type.getType());
    }

    @Test
    public void countryLookupsSearchEveryContinentAndLetter() {
        // Countries sit two levels down: continent, then letter group, then country. KR and JP are
        // in different groups of one continent, and FR is in a second continent, so a lookup that
        // stopped at the first group or continent would fail.
        app.setContinents(parse("[{\"continent\":{\"id\":1,\"name\":\"亚洲\"},\"list\":["
                + "{\"letter\":\"H\",\"list\":[{\"id\":11,\"code\":\"KR\",\"name\":\"韩国\"}]},"
                + "{\"letter\":\"R\",\"list\":[{\"id\":12,\"code\":\"JP\",\"name\":\"日本\"}]}]},"
                + "{\"continent\":{\"id\":2,\"name\":\"欧洲\"},\"list\":["
                + "{\"letter\":\"F\",\"list\":[{\"id\":21,\"code\":\"FR\",\"name\":\"法国\"}]}]}]",
                new TypeToken<List<ContinentModel>>() {
                }));

        assertEquals("法国", app.findCountryByCode("FR").getName());
        assertNull(app.findCountryByCode("XX"));
        assertEquals("12", app.findIdByName("日本"));
        // An unknown name gives an empty string, while an unknown code above gives null.
        assertEquals("", app.findIdByName("火星"));
        // Unknown names are dropped and the input order is kept: 法国→21, 火星 is skipped, 韩国→11.
        assertEquals(Arrays.asList(21, 11), app.namesToIds(Arrays.asList("法国", "火星", "韩国")));
        assertEquals(Arrays.asList("日本", "法国"), app.idsToNames(Arrays.asList("12", "21")));
        assertEquals("", app.findNameById("99"));
    }

    @Test
    public void noContinentsMeansNoMatch() {
        // A null continent list is accepted, and lookups then find nothing.
        app.setContinents(null);
        assertNull(app.findCountryByCode("FR"));
        assertEquals(Collections.emptyList(), app.namesToIds(Collections.singletonList("法国")));
    }

    @Test
    public void typeListsJoinAndParseSelections() {
        // The JSON key is spelled "fisrtName", as the model's field is.
        List<CommonTypeModel> types = parse("[{\"id\":5,\"name\":\"能源\",\"fisrtName\":\"A\"},"
                + "{\"id\":7,\"name\":\"交通\",\"fisrtName\":\"B\"},{\"id\":9,\"name\":\"农业\",\"fisrtName\":\"C\"}]",
                new TypeToken<List<CommonTypeModel>>() {
                });
        assertEquals("", app.joinSelectedIds(types));
        // toggleSelect flips the unselected item on, and setSelect sets the other directly, so
        // items 0 and 2 end up selected.
        types.get(2).toggleSelect();
        types.get(0).setSelect(true);

        // Ids are joined in list order, not in the order they were selected.
        assertEquals("5,9", app.joinSelectedIds(types));
        assertEquals("A,C", app.joinSelected(types, false));
        // Ids map to list positions in input order and empty pieces are skipped: "9,,5," gives
        // 9→2, then 5→0.
        assertEquals(Arrays.asList(2, 0), app.getPositions("9,,5,", types));
        // With false, the match is made against the fisrtName values, so "B" gives position 1.
        assertEquals(Collections.singletonList(1), app.parsePositions("B", types, false));
        // The unknown id 404 is skipped, and the names follow the order of the input ids.
        assertEquals("交通,能源", app.joinSelectedNames("7,5,404", types));
        assertEquals(Arrays.asList("1", "2"), app.splitNonEmpty("1,,2,", ","));
    }
}
