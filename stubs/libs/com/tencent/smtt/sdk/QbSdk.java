// Stand-in for the Tencent X5 SDK (not served by any registry): no X5 core is downloaded or
// loaded; initX5Environment answers its callback at once, the view init reporting false (no X5
// core), so pages show in the system WebView.
package com.tencent.smtt.sdk;

import android.content.Context;

public class QbSdk {

    public interface PreInitCallback {

        void onViewInitFinished(boolean isX5Core);

        void onCoreInitFinished();
    }

    /**
     * No core is ever downloaded here, so this changes nothing.
     */
    public static void setDownloadWithoutWifi(boolean enabled) {
    }

    public static void initX5Environment(Context context, PreInitCallback callback) {
        callback.onCoreInitFinished();
        callback.onViewInitFinished(false);
    }
}
