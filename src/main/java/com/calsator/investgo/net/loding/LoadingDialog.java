/*
 * A progress dialog, themed for loading, that shows the spinner layout at its content size and can
 * stop the spinner's animation before it is dismissed.
 */
package com.calsator.investgo.net.loding;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;

import com.calsator.investgo.R;

public class LoadingDialog extends ProgressDialog {


    ChrysanthemumView spinner;

    public LoadingDialog(Context context) {
        this(context, R.style.LoadingDialogStyle);
    }

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * spinner is set only in onCreate, so a dialog that was never shown has nothing to stop.
     */
    public void stopSpinner() {
        if (spinner != null) {
            spinner.stopAnimation();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
        // Outside touches never close it; whether back cancels it is left to setCancelable.
        setCanceledOnTouchOutside(false);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        getWindow().setAttributes(params);

        spinner = findViewById(R.id.spinner);

    }

}
