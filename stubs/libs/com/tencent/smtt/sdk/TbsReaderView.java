// Stand-in for the Tencent X5 SDK (not served by any registry): X5's document reader. No document
// is rendered; the view keeps the file it is asked to open, and says it can open pdf, doc and docx.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

public class TbsReaderView extends FrameLayout {

    public interface ReaderCallback {

        void onCallBackAction(Integer actionType, Object args, Object result);
    }

    private String filePath;

    /**
     * The reader shows nothing and so has no action to report to the callback.
     */
    public TbsReaderView(Context context, ReaderCallback callback) {
        super(context);
    }

    /**
     * The download flag is ignored, while X5 may fetch its reader plugin when it is true.
     */
    public boolean preOpen(String fileExtension, boolean download) {
        String extension = fileExtension.toLowerCase();
        return extension.equals("pdf") || extension.equals("doc") || extension.equals("docx");
    }

    /**
     * Keeps the file named by the "filePath" key; "tempPath" is where X5 would write its working
     * files.
     */
    public void openFile(Bundle params) {
        filePath = params.getString("filePath");
    }

    public void onStop() {
        filePath = null;
    }
}
