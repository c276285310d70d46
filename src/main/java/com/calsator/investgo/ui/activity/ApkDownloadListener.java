/*
 * Download callback whose only visible reaction is a toast when the APK download fails; start,
 * progress and success do nothing.
 */
package com.calsator.investgo.ui.activity;

import com.calsator.investgo.util.FileDownloader;
import com.calsator.investgo.util.ToastUtils;

class ApkDownloadListener implements FileDownloader.DownloadCallback {

    /**
     * The activity argument is not kept.
     */
    ApkDownloadListener(MainActivity activity) {
    }

    @Override
    public void start() {
    }

    @Override
    public void onProgress(int progress) {

    }

    @Override
    public void onSuccess(String filePath) {
    }

    @Override
    public void onFailure() {
        ToastUtils.showAppToast("下载APK失败");
    }
}
