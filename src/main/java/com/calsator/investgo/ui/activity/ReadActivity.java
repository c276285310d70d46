/*
 * Shows a document from a URL. The title, URL and ids come from the start intent, and a
 * TbsReaderView fills the fl_read frame. A URL ending in .pdf or .doc is opened from the external
 * cache dir, after downloading it there first if the file is absent. startTime is set when the
 * click event is posted and is the start point for the read duration.
 */
package com.calsator.investgo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.calsator.investgo.R;
import com.calsator.investgo.event.UserBehaviorEvent;
import com.calsator.investgo.util.DateUtil;
import com.calsator.investgo.util.FileDownloader;
import com.calsator.investgo.config.MyApplication;
import com.calsator.investgo.ui.activity.base.BaseActivity;
import com.tencent.smtt.sdk.TbsReaderView;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

/**
 * Opens a pdf or doc inside a TbsReaderView. When a newsId is present, it sends a
 * UserBehaviorEvent for "click" on open and for "read" with the elapsed time on leaving.
 */
public class ReadActivity extends BaseActivity {

    /**
     * This is set only when newsId is non-empty and stays 0 otherwise; a "read" event is posted
     * only under that same condition.
     */
    private long startTime;
    private String newsId, url, title, channelId;
    private TbsReaderView reader;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.fl_read)
    FrameLayout flRead;
    private Unbinder unbinder;

    public static void start(Context context, String title, String url, String newsId, String channelId) {
        Intent intent = new Intent(context, ReadActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("newsId", newsId);
        intent.putExtra("channelId", channelId);
        context.startActivity(intent);
    }

    /**
     * Must run before initViews, which reads title and url from the fields set here.
     */
    protected void parseIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            newsId = intent.getStringExtra("newsId");
            channelId = intent.getStringExtra("channelId");
            title = intent.getStringExtra("title");
            url = intent.getStringExtra("url");
        }
        if (!newsId.isEmpty()) {
            startTime = DateUtil.getCurrentTime();
            EventBus.getDefault().post(new UserBehaviorEvent(channelId, newsId, "click", 0L));
        }
    }

    /**
     * The duration is the difference between two DateUtil.getCurrentTime() values, e.g. 61000 - 1000 = 60000.
     * It is sent only on the back button or a back press; any other way of closing the screen
     * sends no "read" event.
     */
    private void finishWithReport() {
        if (!newsId.isEmpty()) {
            long endTime = DateUtil.getCurrentTime();
            long duration = endTime - startTime;
            EventBus.getDefault().post(new UserBehaviorEvent(channelId, newsId, "read", duration));
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        finishWithReport();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_read);
        unbinder = ButterKnife.bind(this);
        // The loading dialog is created before initViews, which can reach showLoading through
        // downloadAndOpen.
        createLoadingDialog();
        parseIntent();
        initViews();
    }

    private void initViews() {
        tvTitle.setText(title);
        reader = new TbsReaderView(this, (actionType, args, result) -> {
        });
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        reader.setLayoutParams(lp);
        flRead.addView(reader);
        // Only URLs ending exactly in ".pdf" or ".doc" are opened. For example, ".docx" or ".PDF"
        // leaves the frame empty, as does a URL followed by a query string.
        if (url != null && (url.endsWith(".pdf") || url.endsWith(".doc"))) {
            String filename = getFileName(url);
            File file = new File(MyApplication.getInstance().getExternalCacheDir()
                    + File.separator + filename);
            if (file.exists()) {
                openFile(file.getAbsolutePath());
            } else {
                downloadAndOpen(url, filename);
            }
        }
    }

    /**
     * Returns the text after the last '/'; for example, "a/b/report.pdf" gives "report.pdf". With
     * no '/' in the URL, lastIndexOf gives -1, and -1 + 1 = 0 returns the whole string.
     */
    private String getFileName(String url) {
        return url.substring(url.lastIndexOf("/") + 1);
    }

    /**
     * The loading dialog is hidden on both success and failure. A failure, or a reported path that
     * does not exist, leaves the reader empty with no message.
     */
    private void downloadAndOpen(String url, String filename) {
        showLoading();
        FileDownloader.download(url, filename, 3, new FileDownloader.DownloadCallback() {
            @Override
            public void onSuccess(String path) {
                hideLoading();
                File f = new File(path);
                if (!f.exists()) {
                    return;
                }
                openFile(path);
            }

            @Override
            public void onFailure() {
                hideLoading();
            }

            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void start() {

            }
        });
    }

    /**
     * preOpen is asked about the extension, for example "pdf". If it returns false, the reader
     * view is hidden instead of opened. tempPath points at the external storage root.
     */
    private void openFile(String path) {
        Bundle bundle = new Bundle();
        bundle.putString("filePath", path);
        bundle.putString("tempPath", Environment.getExternalStorageDirectory().getPath());
        boolean flag = reader.preOpen(getFileExtension(path), true);
        if (flag) {
            reader.openFile(bundle);
            reader.setVisibility(View.VISIBLE);
        } else {
            reader.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the text after the last '.'; for example, "report.pdf" gives "pdf".
     */
    private String getFileExtension(String path) {
        return path.substring(path.lastIndexOf(".") + 1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        // reader is not a bound field, so unbind leaves it alone and it is stopped separately
        // here.
        if (reader != null) {
            reader.onStop();
        }
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_back) {
            finishWithReport();
        }
    }
}
