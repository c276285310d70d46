/*
 * Renders a course PDF with the platform PdfRenderer and pages through it in a ViewPager, below a
 * name and teacher header and above a recommendation list. The course comes from the "course"
 * intent extra. setupViews either renders the cached copy from the external cache dir at once or
 * downloads it first. showPdfPage keeps a file descriptor and a renderer in fields that stay open
 * until onDestroy closes them, renderer first. onCreate binds views and creates the loading dialog
 * before setup, since setup uses both.
 */
package com.calsator.investgo.ui.activity;

import android.content.Intent;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.calsator.investgo.R;
import com.calsator.investgo.bean.CourseModel;
import com.calsator.investgo.config.MyApplication;
import com.calsator.investgo.ui.activity.base.BaseActivity;
import com.calsator.investgo.ui.adapter.CoursePdfRecyclerAdapter;
import com.calsator.investgo.ui.adapter.PdfPagerAdapter;
import com.calsator.investgo.ui.view.LastItemSkipDividerDecoration;
import com.calsator.investgo.util.DisplayUtils;
import com.calsator.investgo.util.FileDownloader;
import com.raizlabs.android.dbflow.config.FlowManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CoursePdfActivity1 extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.recommend_recycler_view)
    RecyclerView recommendRecyclerView;

    private Unbinder unbinder;
    /**
     * Shared with the pager adapter, which reads pages from it, so it must stay open while the
     * pager is shown.
     */
    private PdfRenderer pdfRenderer;
    /**
     * The open file that pdfRenderer reads from; onDestroy closes it after the renderer.
     */
    private ParcelFileDescriptor pdfDescriptor;

    private CourseModel course;
    private CoursePdfRecyclerAdapter adapter;
    private List<CourseModel> courseList = new ArrayList<>();


    protected void loadCourse() {
        Intent intent = getIntent();
        if (intent != null) {
            course = (CourseModel) intent.getSerializableExtra("course");
        }
    }


    private void setupViews() {
        // With no course passed, every view setup is skipped, leaving the header empty and the
        // list without an adapter.
        if (course == null) {
            return;
        }
        tvTitle.setText(course.getName());
        tvName.setText(course.getTeacher());

        String pdfurl = course.getPdfurl();
        // Only ".pdf" urls, case-sensitive: PdfRenderer reads no Word document.
        if (pdfurl != null && pdfurl.endsWith(".pdf")) {
            String fileName = fileNameOf(pdfurl);
            // A cached copy is looked up by the last url segment in the external cache dir and, if
            // present, rendered without downloading.
            File file = new File(MyApplication.getInstance().getExternalCacheDir() + File.separator + fileName);
            if (file.exists()) {
                showPdfPage(file);
            } else {
                downloadPdf(pdfurl, fileName);
            }
        }

        recommendRecyclerView.setLayoutManager(new LinearLayoutManager(FlowManager.getContext()));
        recommendRecyclerView.setNestedScrollingEnabled(false);
        recommendRecyclerView.addItemDecoration(new LastItemSkipDividerDecoration(FlowManager.getContext(), 1f, R.color.colorDivider, RecyclerView.VERTICAL));
        adapter = new CoursePdfRecyclerAdapter(FlowManager.getContext(), courseList);
        recommendRecyclerView.setAdapter(adapter);
        adapter.setListener(position -> {
        });

        courseList.add(new CourseModel());
        courseList.add(new CourseModel());
        courseList.add(new CourseModel());
        courseList.add(new CourseModel());
        courseList.add(new CourseModel());
        courseList.add(new CourseModel());
        courseList.add(new CourseModel());
        courseList.add(new CourseModel());
        courseList.add(new CourseModel());
        courseList.add(new CourseModel());
        courseList.add(new CourseModel());

        // The items are added after the adapter is attached, so this notification is what makes
        // them appear.
        adapter.notifyDataSetChanged();
    }


    /**
     * Shows the loading dialog and downloads the file. Both outcomes hide the dialog, and a
     * success renders the file only if it exists.
     */
    private void downloadPdf(String pdfurl, String fileName) {
        showLoading();
        FileDownloader.download(pdfurl, fileName, 3, new FileDownloader.DownloadCallback() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String filePath) {
                hideLoading();
                File file = new File(filePath);
                // viewPager is null once onDestroy has unbound the views and closed the renderer.
                if (file.exists() && viewPager != null) {
                    showPdfPage(file);
                }
            }

            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onFailure() {
                hideLoading();
            }
        });
    }

    /**
     * Opens the file read-only, builds a renderer on it, sizes the pager to the first page at
     * screen width, then gives the pager an adapter over the renderer. Any exception, such as one
     * from an unreadable file, is printed and no adapter is set.
     */
    private void showPdfPage(File file) {
        try {
            pdfDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            if (pdfDescriptor != null) {
                pdfRenderer = new PdfRenderer(pdfDescriptor);

                // A document with zero pages skips the sizing but still gets an adapter.
                if (pdfRenderer.getPageCount() > 0) {
                    PdfRenderer.Page page = pdfRenderer.openPage(0);
                    if (page == null) {
                        return;
                    }
                    int width = DisplayUtils.getScreenWidth();

                    // Keeps the page's aspect ratio at full screen width with integer math: a
                    // 612x792 page on a 1080-pixel screen gives 1080*792/612 = 1397.
                    int height = width * page.getHeight() / page.getWidth();
                    ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
                    layoutParams.height = height;

                    // PdfRenderer allows only one open page at a time, so this page must be closed
                    // before the adapter opens others.
                    page.close();
                }
            }

            PdfPagerAdapter pagerAdapter = new PdfPagerAdapter(this, pdfRenderer);
            viewPager.setAdapter(pagerAdapter);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Returns the text after the last slash, e.g. "a/b/c.pdf" gives "c.pdf"; with no slash the
     * whole url is returned.
     */
    private String fileNameOf(String url) {
        return url.substring(url.lastIndexOf("/") + 1);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_pdf1);
        unbinder = ButterKnife.bind(this);

        createLoadingDialog();
        // 获取数据
        loadCourse();

        // 设置UI
        setupViews();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        // The renderer is closed before the descriptor it reads from. Closing the descriptor can
        // throw, so it has its own catch.
        if (pdfRenderer != null) {
            pdfRenderer.close();
        }
        try {
            if (pdfDescriptor != null) {
                pdfDescriptor.close();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @OnClick({R.id.btn_back, R.id.btn_action})
    public void onViewClicked(View view) {
        // Only the back button has a case; it closes the screen.
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
        }
    }
}
