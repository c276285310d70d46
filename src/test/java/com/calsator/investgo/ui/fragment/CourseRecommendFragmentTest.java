/*
 * Builds a course recommendation fragment from real server data and checks what it shows and
 * opens. The course list for direction "2" is filtered down to its documents. Those documents are
 * wrapped into a CourseData through Gson and handed over as a Serializable argument. The fragment
 * is then attached to a bare FragmentActivity. The test checks that the card strip and the
 * vertical list show the same four documents in order, that a row opens the PDF screen for its own
 * course, and that a banner page opens the news screen.
 */
package com.calsator.investgo.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calsator.investgo.R;
import com.calsator.investgo.TestSupport;
import com.calsator.investgo.bean.CourseData;
import com.calsator.investgo.bean.CourseModel;
import com.calsator.investgo.net.loding.RetrofitClient;
import com.calsator.investgo.ui.activity.CoursePdfActivity;
import com.calsator.investgo.ui.activity.NewsActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

/** Course recommendations, which nothing in the app hosts: hosted here in a plain activity. */
public class CourseRecommendFragmentTest extends TestSupport {

    @Test
    public void showsItsBannerCardsAndDocumentsEachOpeningItsScreen() throws Exception {
        openMain();
        newUser();
        List<CourseModel> documents = new ArrayList<>();
        // This fetches page 1 of up to 20 courses and keeps only type "2" entries in server order;
        // indices 1 and 3 below refer to this order.
        for (CourseModel course : RetrofitClient.getApi().getCourseListByDirectionId("2", "", 1, 20).blockingFirst().getRows()) {
            if (course.getType().equals("2")) documents.add(course);
        }
        // The course home's data as the app parses it, holding just these documents.
        CourseData data = new Gson().fromJson("{\"hotList\":" + new Gson().toJson(documents) + "}", CourseData.class);
        Bundle args = new Bundle();
        // These two argument keys are what the fragment reads; the section id and the parsed
        // course data travel together.
        args.putString("section_id", "00");
        args.putSerializable("course_data", data);
        CourseRecommendFragment fragment = new CourseRecommendFragment();
        fragment.setArguments(args);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so getView() on the next lines is already
        // non-null.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        // Both lists are built from the same hot list, so they must hold the same four titles in
        // the same order.
        List<String> titles = asList("跨境并购尽职调查", "海外项目估值", "绿地投资实务", "海外项目风险管理");
        RecyclerView cards = fragment.getView().findViewById(R.id.recyclerView);
        RecyclerView list = fragment.getView().findViewById(R.id.recyclerView1);
        assertEquals(titles, texts(cards, R.id.item_tv_title));
        assertEquals(titles, texts(list, R.id.item_tv_title));
        // Card 1 must carry documents.get(1). The extra is compared by id rather than by
        // reference.
        clickRow(cards, 1, R.id.item_parent);
        Intent card = opened(host, CoursePdfActivity.class);
        assertEquals(documents.get(1).getId(), ((CourseModel) card.getSerializableExtra("course")).getId());
        clickRow(list, 3, R.id.item_parent);
        Intent document = opened(host, CoursePdfActivity.class);
        assertEquals(documents.get(3).getId(), ((CourseModel) document.getSerializableExtra("course")).getId());

        // The banner widget's first child is its ViewPager, whose adapter holds 5 pages here.
        ViewPager bannerPages = (ViewPager) ((ViewGroup) fragment.getView().findViewById(R.id.courseBanner)).getChildAt(0);
        assertEquals(5, bannerPages.getAdapter().getCount());
        // Only the target class is checked for the banner; which article it opens is not asserted.
        click(bannerPages.getChildAt(0));
        opened(host, NewsActivity.class);
    }
}
