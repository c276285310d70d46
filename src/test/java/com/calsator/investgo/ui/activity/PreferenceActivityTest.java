/*
 * Drives the preferences screen end to end. Each test first saves countries, info types and
 * industries through the API, opens the screen from the Mine tab of MainActivity, and changes the
 * choices through the tag views and the country picker. A save is checked three ways: by the
 * toast, by a PreferenceSavedEvent that this instance catches on the default EventBus, and by the
 * profile the server stores, which stored() reads back. The ids passed to open() are
 * comma-separated lists, and in the tag groups id n shows as selected position n-1 (info type 2 is
 * position 1, industry 3 is position 2).
 */
package com.calsator.investgo.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calsator.investgo.R;
import com.calsator.investgo.TestSupport;
import com.calsator.investgo.bean.req.SavePreferencesReq;
import com.calsator.investgo.bean.res.GetUserInfoRes;
import com.calsator.investgo.event.PreferenceSavedEvent;
import com.calsator.investgo.net.loding.RetrofitClient;
import com.calsator.investgo.rx.RequestBodies;
import com.calsator.investgo.ui.fragment.SelectCountryFragment;

import org.greenrobot.eventbus.*;
import org.junit.*;
import org.robolectric.shadows.ShadowToast;

import java.util.*;

import backend.BackendServer;
import co.lujun.androidtagview.TagContainerLayout;

import static org.junit.Assert.*;

public class PreferenceActivityTest extends TestSupport {

    private PreferenceActivity preference;
    /**
     * Collects every event the bus delivers during one test. JUnit makes a new instance for each
     * test, so every test starts with an empty list, and one save should add exactly one event.
     */
    private final List<PreferenceSavedEvent> events = new ArrayList<>();

    @Subscribe
    public void onPreferenceSaved(PreferenceSavedEvent event) {
        events.add(event);
    }

    @Before
    public void setUp() throws Exception {
        newUser();
        // Registration must pair with the unregister in tearDown. Without it the default bus would
        // keep this instance and deliver later tests' events to it.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    /** Saves these choices through the API, then opens the preferences from the Mine tab. */
    private void open(String countries, String infoTypes, String industries) {
        // Saves the choices before the screen opens, so the screen loads them from the server;
        // blockingFirst waits for the reply.
        assertTrue(RetrofitClient.getApi().setHobby(RequestBodies.toJsonBody(
                new SavePreferencesReq(countries, infoTypes, industries))).blockingFirst().isSuccess());
        MainActivity main = openMain(R.id.rb5);
        click(main.findViewById(R.id.btn_preference));
        preference = launchNext(main, PreferenceActivity.class);
        // The screen fills in the saved choices asynchronously, so the wait ends once an industry
        // tag is selected. Callers must therefore pass at least one industry, or this wait never
        // ends.
        waitUntil("the saved choices", () -> !tags(R.id.tag_industry).getSelectedTagViewPositions().isEmpty());
    }

    private TagContainerLayout tags(int id) {
        return preference.findViewById(id);
    }

    /** Opens the country picker and taps the first country (阿联酋) of its first continent (Asia). */
    private void pickFirstCountry() {
        click(preference.findViewById(R.id.btn_country));
        SelectCountryActivity picker = launchNext(preference, SelectCountryActivity.class);
        // The picker's fragment holds a list of groups, and each group row nests its own list of
        // countries, hence the two row() calls.
        RecyclerView letters = picker.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SelectCountryFragment).findFirst().get().requireView().findViewById(R.id.recyclerView);
        View country = row(row(letters, 0).findViewById(R.id.item_recycler_view), 0);
        assertEquals("阿联酋", text(country, R.id.item_tv_name));
        click(country.findViewById(R.id.item_parent));
    }

    private static String stored() {
        GetUserInfoRes saved = storedProfile();
        // Joins like-country, like-cat and like-industry with '|', so an empty field leaves an
        // empty segment, as in '||5'.
        return saved.getLikeCountry() + "|" + saved.getLikeCat() + "|" + saved.getLikeIndustry();
    }

    @Test
    public void pickCountriesAndTypesAndSave() {
        open("10", "2", "3");
        assertEquals("日本", text(preference, R.id.tv_country));
        assertEquals(Arrays.asList(1), tags(R.id.tag_info_type).getSelectedTagViewPositions());
        assertEquals(Arrays.asList(2), tags(R.id.tag_industry).getSelectedTagViewPositions());
        pickFirstCountry();
        // Picking adds to the existing choice in picking order rather than replacing it.
        assertEquals("日本,阿联酋", text(preference, R.id.tv_country));
        // Removing the first country tag (日本) through its cross updates both the tag list and the
        // country text.
        tapCross(tags(R.id.tag_country), 0);
        assertEquals("阿联酋", text(preference, R.id.tv_country));
        assertEquals(Collections.singletonList("阿联酋"), texts(tags(R.id.tag_country)));
        // Child 3 adds info type 4 to the saved type 2. Industry child 2 deselects industry 3, and
        // child 0 selects industry 1.
        click(tags(R.id.tag_info_type).getChildAt(3));
        click(tags(R.id.tag_industry).getChildAt(2));
        click(tags(R.id.tag_industry).getChildAt(0));

        click(preference.findViewById(R.id.btn_submit));
        waitUntil("the save", preference::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, events.size());
        // Traced: country 10 was removed and 阿联酋 is saved as 17, the info types are 2 and 4, and
        // the industry is 1.
        assertEquals("17|2,4|1", stored());
    }

    @Test
    public void choicesStopAtTheirLimits() {
        open("10,11,12,13,14", "", "1,2,3,4,5");
        // Five industries are already selected, so the tap on the seventh tag is ignored.
        click(tags(R.id.tag_industry).getChildAt(6));
        assertEquals(Arrays.asList(0, 1, 2, 3, 4), tags(R.id.tag_industry).getSelectedTagViewPositions());
        // Deselecting position 0 frees a slot, which lets position 6 in; the positions come back
        // in ascending order.
        click(tags(R.id.tag_industry).getChildAt(0));
        click(tags(R.id.tag_industry).getChildAt(6));
        assertEquals(Arrays.asList(1, 2, 3, 4, 6), tags(R.id.tag_industry).getSelectedTagViewPositions());
        // Five countries are already chosen, so the pick is refused with a toast and the country
        // text stays as it was.
        pickFirstCountry();
        assertEquals("最多可选5个国家", ShadowToast.getTextOfLatestToast());
        assertEquals("日本,韩国,新加坡,泰国,越南", text(preference, R.id.tv_country));
    }

    @Test
    public void resetAndSaveWithAStaleToken() {
        open("10", "2", "3");
        // btn_dynamic clears every choice, including the country text.
        click(preference.findViewById(R.id.btn_dynamic));
        assertEquals("", text(preference, R.id.tv_country));
        assertTrue(tags(R.id.tag_info_type).getSelectedTagViewPositions().isEmpty());
        assertTrue(tags(R.id.tag_industry).getSelectedTagViewPositions().isEmpty());
        click(tags(R.id.tag_industry).getChildAt(4));
        // Tokens expire after the screen has loaded. The save is still expected to finish, close
        // the screen and post one event.
        BackendServer.expireTokens();
        click(preference.findViewById(R.id.btn_submit));
        waitUntil("the save", preference::isFinishing);
        assertEquals(1, events.size());
        // Only industry 5 (position 4) is stored; countries and info types are saved empty.
        assertEquals("||5", stored());
    }
}
