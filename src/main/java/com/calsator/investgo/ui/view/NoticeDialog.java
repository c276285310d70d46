/*
 * Shows a modal notice with a title, a message and two buttons, built through the static create
 * factory and chained setters. The setters only store strings and listeners. onCreate, which runs
 * when the dialog is first shown, inflates the layout, binds the views and sizes the window, then
 * copies the stored values into the views through updateViews. Values must therefore be set before
 * show(), because nothing later pushes changed fields to the views. The back key and outside
 * touches are both ignored, so a user closes the dialog by pressing a button, which dismisses it.
 */
package com.calsator.investgo.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calsator.investgo.R;
import com.calsator.investgo.util.DisplayUtils;

public class NoticeDialog extends Dialog {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tvFirst)
    TextView tvLeft;
    @BindView(R.id.tvSecond)
    TextView tvRight;

    /**
     * Kept so the *Res setters can turn string ids into text before the dialog's views exist.
     */
    private Context context;

    private String title, content, leftText, rightText;
    private View.OnClickListener rightListener;
    private View.OnClickListener leftListener;

    public NoticeDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
    }

    public static NoticeDialog create(Context context){
        return new NoticeDialog(context);
    }

    /**
     * Title and content are always written. The button texts are written only when non-null, so an
     * unset button keeps its label from the layout. The key listener returns true for the back key
     * on both press and release, which consumes it and keeps the dialog open.
     */
    private void updateViews () {
        tvTitle.setText(title);
        tvContent.setText(content);
        if(leftText != null) tvLeft.setText(leftText);
        if(rightText != null) tvRight.setText(rightText);
        setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
    }

    /**
     * Both ids are resolved immediately, so each must be a valid string resource when this is
     * called.
     */
    public NoticeDialog setButtonTextRes(int leftRes, int rightRes){
        this.leftText = context.getResources().getString(leftRes);
        this.rightText = context.getResources().getString(rightRes);
        return this;
    }

    public NoticeDialog setButtonTexts(String leftText, String rightText){
        this.leftText = leftText;
        this.rightText = rightText;
        return this;
    }

    public NoticeDialog setRightClickListener(View.OnClickListener listener) {
        this.rightListener = listener;
        return this;
    }

    public NoticeDialog setTitleAndContentRes(int titleRes, int contentRes) {
        this.title = context.getResources().getString(titleRes);
        this.content = context.getResources().getString(contentRes);
        return this;
    }

    public NoticeDialog setTitleAndContent(String title, String content) {
        this.title = title;
        this.content = content;
        return this;
    }

    /**
     * Each button runs its own listener when one is set and then dismisses, so the listener runs
     * while the dialog is still showing.
     */
    @OnClick({R.id.tvFirst, R.id.tvSecond})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvFirst:
                if (leftListener != null) leftListener.onClick(view);
                dismiss();
                break;
            case R.id.tvSecond:
                if (rightListener != null) rightListener.onClick(view);
                dismiss();
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the annotated views
        // inside it.
        setContentView(R.layout.dialog_notice);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setWindowAnimations(R.style.NoticeDialogAnim);
        // The width is 70% of the width DisplayUtils reports, truncated to an int; for example,
        // 1080 gives 756 px. The height wraps the content.
        params.width =  (int) (DisplayUtils.getScreenWidth() * 0.7);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        // Runs last, so the views are bound before the fields are written into them.
        updateViews();
    }
}
