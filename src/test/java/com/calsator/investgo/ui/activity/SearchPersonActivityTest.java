/*
 * Checks the expert search reached from the Service tab's search button. The first page shows nine
 * experts. Industry and field filters narrow the list and show up as removable history tags, and a
 * keyword narrows it further. A row opens PersonActivity with the expert's id, and pulling up
 * loads the rest up to eleven. Clearing resets every filter and reloads the first page.
 */
package com.calsator.investgo.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.calsator.investgo.R;
import com.calsator.investgo.TestSupport;

import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class SearchPersonActivityTest extends TestSupport {

    private SearchPersonActivity search;
    private RecyclerView list;

    /** The expert search, opened from the Service tab, with its first page of nine. */
    @Before
    public void openSearch() {
        MainActivity main = openMain();
        tap(main.findViewById(R.id.btn_search_person));
        search = launchNext(main, SearchPersonActivity.class);
        list = search.findViewById(R.id.recyclerView);
        // Every test starts from the loaded first page of nine.
        waitUntil("the first page", () -> texts(list, R.id.item_tv_name).size() == 9);
    }

    @Test
    public void keywordIndustryAndFieldFindTheExpertWhoOpens() {
        choose(search, R.id.industry, R.id.industryPopupView, "金融");
        choose(search, R.id.filed, R.id.filedPopupView, "国际金融");
        // Each choice shows as a tag, and the list holds only the experts that match both filters.
        waitUntil("the financiers", () -> texts(list, R.id.item_tv_name).equals(Arrays.asList("李晓明", "郑雅文")));
        assertEquals(Arrays.asList("金融", "国际金融"), texts(search.findViewById(R.id.tagHistory)));
        // Removing the field tag through its cross keeps the industry filter and widens the list.
        tapCross(search.findViewById(R.id.tagHistory), 1);
        waitUntil("the financiers of every field", () -> texts(list, R.id.item_tv_name).equals(Arrays.asList("李晓明", "赵敏", "郑雅文")));
        assertEquals(Collections.singletonList("金融"), texts(search.findViewById(R.id.tagHistory)));
        ((EditText) search.findViewById(R.id.etKeyword)).setText("李");
        tap(search.findViewById(R.id.search));
        waitUntil("one expert", () -> texts(list, R.id.item_tv_name).equals(Collections.singletonList("李晓明")));

        click(list, "李晓明");
        Intent opened = shadowOf(search).getNextStartedActivity();
        assertEquals(PersonActivity.class.getName(), opened.getComponent().getClassName());
        // The row passes the expert's id as the 'id' extra.
        assertEquals("p2", opened.getStringExtra("id"));
    }

    @Test
    public void resultsLoadMoreUntilTheTotal() {
        pullUp(search.findViewById(R.id.refreshLayout));
        // Nine plus two make the total of eleven.
        waitUntil("the second page", () -> texts(list, R.id.item_tv_name).size() == 11);
        // A pull past the total adds nothing: there are still eleven rows, none of them repeated.
        pullUp(search.findViewById(R.id.refreshLayout));
        assertEquals(11, texts(list, R.id.item_tv_name).stream().distinct().count());
        assertEquals(11, texts(list, R.id.item_tv_name).size());
    }

    @Test
    public void clearingSearchesOnceFromTheFirstPage() {
        ((EditText) search.findViewById(R.id.etKeyword)).setText("李");
        choose(search, R.id.industry, R.id.industryPopupView, "金融");
        waitUntil("one expert", () -> texts(list, R.id.item_tv_name).equals(Collections.singletonList("李晓明")));

        // Clearing empties the keyword, hides the tags and searches again. Nine distinct rows show
        // that the first page was not loaded into the list twice.
        tap(search.findViewById(R.id.btnDel));
        settle();
        assertEquals("", ((EditText) search.findViewById(R.id.etKeyword)).getText().toString());
        assertEquals(View.GONE, search.findViewById(R.id.tagHistory).getVisibility());
        assertEquals(9, texts(list, R.id.item_tv_name).stream().distinct().count());
        assertEquals(9, texts(list, R.id.item_tv_name).size());
    }
}
