package com.calsator.investgo.ui.view;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

public abstract class SingleNoticeDialog extends Dialog {

    @BindView
    TextView tvTitle;
    @BindView
    TextView tvContent;
    @BindView
    TextView tvRight;

    /**
     * Subclasses implement this; the binding sends taps on tvSecond here.
     */
    @OnClick
    public abstract void onClick(View view);

    protected SingleNoticeDialog() {
        super(null);
    }
}
