package com.calsator.investgo.util;

import android.os.Handler;
import android.os.Looper;

import com.calsator.investgo.config.MyApplication;
import com.calsator.investgo.net.loding.RetrofitClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * Downloads a file through ApiService.downloadFile into the app's external cache dir under the
 * given name, on a background thread. The callbacks run on the main thread: start first, then
 * onProgress (0-100) as the percentage grows, then onSuccess with the file's path or onFailure.
 * The data goes to a temporary file renamed on success, so a broken download never leaves a file
 * under the final name.
 */
public class FileDownloader {

    public interface DownloadCallback {
        void start();

        void onProgress(int progress);

        void onSuccess(String filePath);

        void onFailure();
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * @param type what is downloaded: 2 an APK, 3 a course document; both go to the same dir
     */
    public static void download(String url, String fileName, int type, DownloadCallback callback) {
        callback.start();
        File dir = MyApplication.getInstance().getExternalCacheDir();
        File file = new File(dir, fileName);
        File temp = new File(dir, fileName + ".tmp");
        new Thread(() -> {
            boolean ok = false;
            try {
                Response<ResponseBody> response = RetrofitClient.getApi().downloadFile(url).execute();
                ResponseBody body = response.body();
                if (response.isSuccessful() && body != null) {
                    write(body, temp, callback);
                    ok = (!file.exists() || file.delete()) && temp.renameTo(file);
                }
            } catch (IOException | RuntimeException e) {
                ok = false;
            }
            if (!ok) temp.delete();
            final boolean success = ok;
            MAIN.post(() -> {
                if (success) {
                    callback.onSuccess(file.getAbsolutePath());
                } else {
                    callback.onFailure();
                }
            });
        }, "FileDownloader").start();
    }

    private static void write(ResponseBody body, File temp, DownloadCallback callback) throws IOException {
        long total = body.contentLength();
        long done = 0;
        int lastProgress = -1;
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(temp)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                done += read;
                if (total > 0) {
                    int progress = (int) (done * 100 / total);
                    if (progress != lastProgress) {
                        lastProgress = progress;
                        MAIN.post(() -> callback.onProgress(progress));
                    }
                }
            }
        }
    }
}
