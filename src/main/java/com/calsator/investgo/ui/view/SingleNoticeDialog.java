/*
 * Abstract base for one-button notice dialogs. It declares the title, content and button fields
 * and leaves the button's click handling to subclasses. The constructor passes only the context,
 * so the dialog gets the default theme, and the fields stay null until a subclass's layout is
 * bound.
 */
package com.calsator.investgo.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calsator.investgo.R;

public abstract class SingleNoticeDialog extends Dialog {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tvSecond)
    TextView tvRight;

    @OnClick(R.id.tvSecond)
    public abstract void onClick(View view);

    protected SingleNoticeDialog(Context context) {
        super(context);
    }
}
