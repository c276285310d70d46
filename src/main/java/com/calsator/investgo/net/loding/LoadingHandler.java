/*
 * Drives the loading dialog from messages: what 1 shows it and what 2 dismisses it, both on the
 * looper this handler is bound to. At most one dialog is held at a time, and a user cancel is
 * passed on to the CancelCallback.
 */
package com.calsator.investgo.net.loding;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

public class LoadingHandler extends Handler {

    private Context         context;
    private CancelCallback  callback;
    private boolean         cancelable;
    private LoadingDialog   dialog;

    public LoadingHandler(Context context, CancelCallback callback, boolean cancelable) {
        this.context = context;
        this.callback = callback;
        this.cancelable = cancelable;
    }

    /**
     * Stops the spinner's endless animator before dismissing. The field is cleared even if
     * dismissal throws, so the next show builds a fresh dialog.
     */
    private void dismissDialog() {
        if (dialog != null) {
            try {
                dialog.stopSpinner();
                dialog.dismiss();
            } catch (Exception e) {
                //ignore
            }
            dialog = null;
        }
    }

    private void showDialog() {
        // Repeated show messages do nothing while a dialog is held, even after a user cancel,
        // until a dismiss message clears it.
        if (dialog == null) {
            dialog = new LoadingDialog(context);
            dialog.setCancelable(cancelable);
            if (cancelable) {
                dialog.setOnCancelListener((dialog) -> {
                    if (callback != null) {
                        callback.onCancel();
                    }
                });
            }
            if (!dialog.isShowing()) {
                try {
                    dialog.show();
                } catch (Exception e) {
                    //ignore
                }
            }
        }
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1://show dialog
                showDialog();
                break;
            case 2://dismiss dialog
                dismissDialog();
                break;
        }
    }
}
