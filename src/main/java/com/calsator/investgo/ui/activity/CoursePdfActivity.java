/*
 * Shows one course document inside the activity. The course arrives as a serializable intent
 * extra, and its name and teacher fill the header. A reader view placed in a frame opens the
 * document from the app's external cache directory, and the document is downloaded first when no
 * cached copy exists. onCreate binds the views and creates the loading dialog before loadCourse
 * and setupViews, because setup reads the bound fields and a download shows that dialog.
 */
package com.calsator.investgo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.calsator.investgo.R;
import com.calsator.investgo.bean.CourseModel;
import com.calsator.investgo.config.MyApplication;
import com.calsator.investgo.ui.activity.base.BaseActivity;
import com.calsator.investgo.ui.adapter.CoursePdfRecyclerAdapter;
import com.calsator.investgo.ui.view.LastItemSkipDividerDecoration;
import com.calsator.investgo.util.FileDownloader;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.tencent.smtt.sdk.TbsReaderView;
import com.tencent.smtt.sdk.WebView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CoursePdfActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.fl_pdf)
    FrameLayout flPdf;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.recommend_recycler_view)
    RecyclerView recommendRecyclerView;

    private Unbinder unbinder;
    /**
     * Created only in setupViews when a course exists, so it stays null otherwise; onDestroy
     * checks for that.
     */
    private TbsReaderView pdfViewer;

    private CourseModel course;
    private CoursePdfRecyclerAdapter adapter;
    private List<CourseModel> courseList = new ArrayList<>();

    /**
     * Stores the course under "course", the key loadCourse reads back, so the two keys must match.
     */
    public static void launch(Context context, CourseModel course) {
        Intent intent = new Intent(context, CoursePdfActivity.class);
        intent.putExtra("course", course);
        context.startActivity(intent);
    }

    protected void loadCourse() {
        Intent intent = getIntent();
        if (intent != null) {
            course = (CourseModel) intent.getSerializableExtra("course");
        }
    }


    private void setupViews() {
        webView.loadUrl("http://debugtbs.qq.com");
        // Without a course the rest of the setup is skipped, so no reader is created and the
        // recommendation list gets no adapter.
        if (course == null) {
            return;
        }
        tvTitle.setText(course.getName());
        tvName.setText(course.getTeacher());

        // The reader is given a callback that ignores every event.
        pdfViewer = new TbsReaderView(this, (call, args, extra) -> {
            // do nothing.
        });
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        pdfViewer.setLayoutParams(params);
        flPdf.addView(pdfViewer);

        String pdfurl = course.getPdfurl();
        // The suffix test is case-sensitive, so a url ending in ".PDF" is neither opened nor
        // downloaded.
        if (pdfurl != null && (pdfurl.endsWith(".pdf") || pdfurl.endsWith(".doc"))) {
            String fileName = fileNameOf(pdfurl);
            // The cached copy is named by the last url segment only, e.g. "a/1/c.pdf" and
            // "b/2/c.pdf" both map to "c.pdf" in the external cache dir.
            File file = new File(MyApplication.getInstance().getExternalCacheDir() + File.separator + fileName);
            if (file.exists()) {
                openPdf(file.getAbsolutePath());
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

    }


    /**
     * Shows the loading dialog, then hands the url and target file name to FileDownloader. Success
     * and failure both hide the dialog, and only a success whose file exists opens the document.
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
                if (file.exists()) {
                    openPdf(filePath);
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
     * The bundle gives the reader the file path and the external storage root as its temp path.
     * preOpen decides, by file extension, whether the reader can show the file. If it can, the
     * file is opened and the reader made visible; if not, the reader is hidden.
     */
    private void openPdf(String path) {
        Bundle bundle = new Bundle();
        bundle.putString("filePath", path);
        bundle.putString("tempPath", Environment.getExternalStorageDirectory().getPath());
        if (pdfViewer.preOpen(extensionOf(path), true)) {
            pdfViewer.openFile(bundle);
            pdfViewer.setVisibility(View.VISIBLE);
        } else {
            pdfViewer.setVisibility(View.GONE);
        }
    }

    /**
     * Everything after the last slash: "a/b/c.pdf" gives "c.pdf". With no slash, lastIndexOf
     * returns -1, so the whole string comes back.
     */
    private String fileNameOf(String url) {
        return url.substring(url.lastIndexOf("/") + 1);
    }

    /**
     * Same approach for the extension: "/cache/c.doc" gives "doc", which preOpen receives.
     */
    private String extensionOf(String path) {
        return path.substring(path.lastIndexOf(".") + 1);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_pdf);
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
        // The reader is stopped before unbind clears the view fields.
        if (pdfViewer != null) {
            pdfViewer.onStop();
        }
        if (unbinder != null) {
            unbinder.unbind();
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
