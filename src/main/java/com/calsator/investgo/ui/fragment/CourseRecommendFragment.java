/*
 * Builds a recommendation page from course data passed in the arguments, without any network
 * request, showing a banner on top with a horizontal list and a vertical list below. onCreateView
 * binds the views, reads the section id and data, sizes the banner and wires the lists in
 * setupViews, then fills both lists and the banner in refreshContent. Both lists receive the same
 * courses: the hot list for section "00", or otherwise the courses whose type matches the section
 * id. A scroll listener shrinks a header view as the banner scrolls away, using the bannerHeight
 * that setupViews computes.
 */
package com.calsator.investgo.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.calsator.investgo.R;
import com.calsator.investgo.bean.BannerModel;
import com.calsator.investgo.bean.CourseData;
import com.calsator.investgo.bean.CourseModel;
import com.calsator.investgo.ui.activity.CoursePdfActivity;
import com.calsator.investgo.ui.activity.NewsActivity;
import com.calsator.investgo.ui.adapter.BannerViewHolderCreator;
import com.calsator.investgo.ui.adapter.CoursePdfRecyclerAdapter;
import com.calsator.investgo.ui.adapter.CourseVideoRecyclerAdapter;
import com.calsator.investgo.ui.fragment.base.LazyFragment;
import com.calsator.investgo.ui.view.ChangeHeightView;
import com.calsator.investgo.ui.view.LastItemSkipDividerDecoration;
import com.calsator.investgo.util.DisplayUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class CourseRecommendFragment extends LazyFragment {

    private Unbinder unbinder;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    @BindView(R.id.courseBanner)
    ConvenientBanner<BannerModel> courseBanner;
    @BindView(R.id.changeHeightView)
    ChangeHeightView changeHeightView;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerView1)
    RecyclerView recyclerView1;

    private CourseVideoRecyclerAdapter videoAdapter;
    private CoursePdfRecyclerAdapter pdfAdapter;

    /**
     * Backs the banner pages; the banner's click handler indexes into this list by the page
     * position.
     */
    private List<BannerModel> newsList = new ArrayList<>();

    private List<CourseModel> videoList = new ArrayList<>();

    private List<CourseModel> pdfList = new ArrayList<>();

    /**
     * Compared as a string with each course's type; "00" selects the hot list instead.
     */
    private String sectionId;

    /**
     * Deserialized from the arguments. When it is absent, refreshContent leaves all lists empty.
     */
    private CourseData courseData;

    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            sectionId = bundle.getString("section_id");
            // A missing key gives null for both fields, which refreshContent treats as nothing to
            // show.
            courseData = (CourseData) bundle.getSerializable("course_data");
        }
    }

    private void setupViews() {
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshContent();
        });
        // Keeps a 640:330 aspect ratio over the screen width minus 28dp. For example, on a screen
        // 1080 px wide where 28dp is 84 px, (1080 - 84) * 330 / 640 = 513 with integer division.
        bannerHeight = (DisplayUtils.getScreenWidth() - DisplayUtils.dp2px(28.0F)) * 330 / 640;
        courseBanner.getLayoutParams().height = bannerHeight;
        // The header view starts at half the banner's height, which matches what the scroll
        // listener sets while scrollY stays at or below that half.
        changeHeightView.getLayoutParams().height = bannerHeight / 2;
        changeHeightView.setChangeHeight(bannerHeight / 2);
        courseBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);
        courseBanner.setPageIndicator(new int[]{R.drawable.ic_indicator_normal, R.drawable.ic_indicator_selected});
        courseBanner.setOnItemClickListener(position -> {
            BannerModel bannerModel = newsList.get(position);
            NewsActivity.start(getActivity(), bannerModel.getArticleId());
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setNestedScrollingEnabled(false);
        videoAdapter = new CourseVideoRecyclerAdapter(getContext(), videoList);
        recyclerView.setAdapter(videoAdapter);
        // A tapped item opens the PDF screen only when its pdf url is non-empty and ends in
        // ".pdf"; a tap on any other item does nothing.
        videoAdapter.setListener(position -> {
            if (videoList.size() > position) {
                CourseModel courseModel = videoList.get(position);
                if (courseModel != null) {
                    if (courseModel.getPdfurl() != null && !courseModel.getPdfurl().isEmpty() && courseModel.getPdfurl().endsWith(".pdf")) {
                        CoursePdfActivity.launch(getContext(), courseModel);
                    }
                }
            }
        });

        recyclerView1.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView1.setNestedScrollingEnabled(false);
        recyclerView1.addItemDecoration(new LastItemSkipDividerDecoration(getContext(), 1.0F, R.color.ic_line, RecyclerView.VERTICAL));
        pdfAdapter = new CoursePdfRecyclerAdapter(getContext(), pdfList);
        recyclerView1.setAdapter(pdfAdapter);
        // Follows the same rule as the horizontal list: only items with a ".pdf" url respond to a
        // tap.
        pdfAdapter.setListener(position -> {
            if (pdfList.size() > position) {
                CourseModel courseModel = pdfList.get(position);
                if (courseModel != null) {
                    if (courseModel.getPdfurl() != null && !courseModel.getPdfurl().isEmpty() && courseModel.getPdfurl().endsWith(".pdf")) {
                        CoursePdfActivity.launch(getContext(), courseModel);
                    }
                }
            }
        });

        // Shrinks the header view while the banner scrolls out of sight
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // The height stays at half the banner until scrollY passes that half, then follows
            // bannerHeight - scrollY down to zero. With bannerHeight 513, a scrollY of 300 gives
            // 213, and a scrollY of 600 gives 0.
            int height = bannerHeight / 2;
            if (scrollY > height) {
                if (scrollY <= bannerHeight) {
                    height = bannerHeight - scrollY;
                } else {
                    height = 0;
                }
            }
            changeHeightView.setChangeHeight(height);
        });
    }

    /**
     * Set in setupViews and read by the scroll listener; it is zero until then.
     */
    private int bannerHeight;

    /**
     * Rebuilds both lists and the banner from courseData. It returns without changing anything
     * when the section id is null or empty or when no data came with the arguments.
     */
    private void refreshContent() {
        if (sectionId == null || sectionId.isEmpty()) {
            return;
        }
        if (courseData == null) {
            return;
        }
        videoList.clear();
        // For "00" the whole hot list is copied as it is. Otherwise null entries are skipped and a
        // course is kept only when its type equals sectionId.
        if (sectionId.equals("00")) {
            videoList.addAll(courseData.getHotList());
        } else {
            for (CourseModel m : courseData.getDataList()) {
                if (m != null && m.getType().equals(sectionId)) {
                    videoList.add(m);
                }
            }
        }
        videoAdapter.notifyDataSetChanged();

        pdfList.clear();
        if (sectionId.equals("00")) {
            pdfList.addAll(courseData.getHotList());
        } else {
            for (CourseModel m : courseData.getDataList()) {
                if (m != null && m.getType().equals(sectionId)) {
                    pdfList.add(m);
                }
            }
        }
        pdfAdapter.notifyDataSetChanged();

        // Five empty placeholder pages for the banner
        newsList.clear();
        newsList.add(new BannerModel());
        newsList.add(new BannerModel());
        newsList.add(new BannerModel());
        newsList.add(new BannerModel());
        newsList.add(new BannerModel());
        // With more than one page the banner loops and turns every 3000 ms; with one page or none,
        // looping is off. The five placeholders above always take the looping branch.
        if (courseBanner != null) {
            courseBanner.setPages(new BannerViewHolderCreator(newsList.size()), newsList);
            if (newsList.size() <= 1) {
                courseBanner.setCanLoop(false);
            } else {
                courseBanner.setCanLoop(true);
                courseBanner.startTurning(3000L);
            }
        }
    }

    @Override
    protected void onUserVisibilityChanged(boolean isVisibleToUser) {
        super.onUserVisibilityChanged(isVisibleToUser);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_course_recommend, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        readArguments();
        setupViews();
        // The lists are filled right after the views are wired, since the data is already in the
        // arguments.
        refreshContent();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; their fields are null from here on.
        unbinder.unbind();
    }
}
