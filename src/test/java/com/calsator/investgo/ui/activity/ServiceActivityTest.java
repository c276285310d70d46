/*
 * Opens ServiceActivity directly with each type from 1 to 4 and checks what that type shows. The
 * parallel tables below hold each type's resources at index type - 1. The tests loop over all four
 * types, comparing the title, the visible sections, the detail expansion and the web pages the
 * section buttons open.
 */
package com.calsator.investgo.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.calsator.investgo.R;
import com.calsator.investgo.TestSupport;
import com.calsator.investgo.ui.activity.html.WebServiceActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Service introductions. Nothing in the app starts this screen or writes its "type" extra, so it is
 * started the way its own code reads it: an int extra "type" from 1 to 4.
 */
public class ServiceActivityTest extends TestSupport {

    /**
     * All these tables are indexed by type - 1 and must keep the same type order.
     */
    private static final int[] TITLES = {R.string.zhengcefuwu, R.string.zhishichanquanfuwu,
            R.string.chuangyekaifafuwu, R.string.jishizhuanyifuwu};
    /**
     * Each type owns two section layouts, and both must be hidden for every other type.
     */
    private static final int[][] SECTIONS = {{R.id.llService1a, R.id.llService1b}, {R.id.llService2a, R.id.llService2b},
            {R.id.llService3a, R.id.llService3b}, {R.id.llService4a, R.id.llService4b}};
    private static final int[] DETAILS = {R.id.btnDetail1, R.id.btnDetail2, R.id.btnDetail3, R.id.btnDetail4};
    private static final int[] CONTENTS = {R.id.tvService1Content, R.id.tvService2Content,
            R.id.tvService3Content, R.id.tvService4Content};
    /** The page buttons of each type's section, named by the page they open. */
    private static final String[][] PAGES = {{"0101", "0102", "0103", "0104", "0105", "0106", "0107"},
            {"0201", "0202", "0203", "0204"}, {"0301", "0302"}, {"0401"}};

    /**
     * setup() runs the whole create, start and resume sequence, so the screen is ready for lookups
     * and clicks.
     */
    private static ServiceActivity open(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ServiceActivity.class).putExtra("type", type);
        return Robolectric.buildActivity(ServiceActivity.class, intent).setup().get();
    }

    @Test
    public void eachTypeShowsItsTitleAndOnlyItsSections() {
        for (int type = 1; type <= 4; type++) {
            ServiceActivity activity = open(type);
            assertEquals(activity.getString(TITLES[type - 1]),
                    text(activity, R.id.tvTitle));
            for (int other = 1; other <= 4; other++) {
                int shown = other == type ? View.VISIBLE : View.GONE;
                assertEquals("type " + type + ", section " + other, shown, activity.findViewById(SECTIONS[other - 1][0]).getVisibility());
                assertEquals("type " + type + ", section " + other, shown, activity.findViewById(SECTIONS[other - 1][1]).getVisibility());
            }
        }
    }

    @Test
    public void detailExpandsAndPagesOpenInWebServiceActivity() {
        for (int type = 1; type <= 4; type++) {
            ServiceActivity activity = open(type);
            TextView content = activity.findViewById(CONTENTS[type - 1]);
            // The content starts collapsed below 30 lines; the detail button raises the limit to
            // 30 and hides itself.
            assertTrue(content.getMaxLines() < 30);
            click(activity.findViewById(DETAILS[type - 1]));
            assertEquals("type " + type, 30, content.getMaxLines());
            assertEquals(View.GONE, activity.findViewById(DETAILS[type - 1]).getVisibility());

            for (String page : PAGES[type - 1]) {
                // Button ids are looked up by name, "gov_" plus the page code, e.g. gov_0101 for
                // type 1's first page.
                click(activity.findViewById(activity.getResources().getIdentifier("gov_" + page, "id", activity.getPackageName())));
                // peek rather than get leaves the intent queued for launchNext, so the next button
                // starts from an empty queue.
                Intent next = shadowOf(activity).peekNextStartedActivity();
                assertTrue(next.getStringExtra("url"), next.getStringExtra("url").endsWith("container.html?ID=" + page));
                launchNext(activity, WebServiceActivity.class);
            }
        }
    }

    @Test
    public void backClosesTheScreen() {
        ServiceActivity activity = open(1);
        click(activity.findViewById(R.id.btnBack));
        assertTrue(activity.isFinishing());
    }
}
