/*
 * Shows a one-button modal about activating an account by email. A type code chooses the message,
 * and for type 1 the user's email appears partly masked. setContent stores the title, type and
 * masked email. onCreate, run when the dialog is first shown, inflates and binds the layout, sizes
 * the window and copies the stored values into the views, so setContent must come before show().
 * The back key and outside touches are ignored, which leaves the button as the user's way out.
 */
package com.calsator.investgo.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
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

public class SingleEmailNoticeDialog extends Dialog {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tvSecond)
    TextView tvRight;
    private String title, rightText;
    //1-注册确认
    private int type;
    //请登录的邮箱
    private String email;
    private View.OnClickListener rightListener;
    private boolean dismissOnClick = true;

    public SingleEmailNoticeDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    public static SingleEmailNoticeDialog create(Context context) {
        return new SingleEmailNoticeDialog(context);
    }

    private void updateViews() {
        tvTitle.setText(title);
        // Type 1 shows the registration message with the masked email in red. Type 2 shows the
        // not-yet-activated message and uses no email. Any other type leaves the content from the
        // layout.
        switch (type) {
            case 1:
                tvContent.setText(Html.fromHtml("您已成功注册,请前往邮箱<br /><font color=\"red\">"+email+"</font>进行<font color=\"red\"><strong>激活操作</strong></font>"));
                break;
            case 2:
                tvContent.setText(Html.fromHtml("您还未激活账号,请前往<br /><font color=\"red\"></font>绑定的邮箱进行<font color=\"red\"><strong>激活操作</strong></font>"));
                break;
        }
        if (rightText != null) tvRight.setText(rightText);
        // Returning true for the back key consumes both its press and its release, so the dialog
        // stays open.
        setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
    }

    public SingleEmailNoticeDialog setRightClickListener(View.OnClickListener listener) {
        this.rightListener = listener;
        return this;
    }

    public SingleEmailNoticeDialog setContent(String title, int type, String email) {
        this.title = title;
        this.type = type;
        // The first and last word characters of the local part are kept, those between become two
        // asterisks, and the domain is left intact. For example, "abcde" becomes "a**e" and "ab"
        // becomes "**b". Only the final run of word characters before the at sign is matched. A
        // one-character local part, or any address that doesn't fit the pattern, passes through
        // unchanged. email must be non-null because replaceAll is called on it.
        this.email = email.replaceAll("(\\w?)(\\w+)(\\w)(@\\w+\\.[a-z]+(\\.[a-z]+)?)", "$1**$3$4");
        return this;
    }

    /**
     * The listener runs first, then the dialog dismisses while dismissOnClick holds its initial
     * value, true.
     */
    @OnClick(R.id.tvSecond)
    public void onClick(View view) {
        if (view.getId() == R.id.tvSecond) {
            if (rightListener != null) rightListener.onClick(view);
            if (dismissOnClick) dismiss();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_single_email);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setWindowAnimations(R.style.NoticeDialogAnim);
        // The width is 70% of the width DisplayUtils reports, for example 756 px of 1080, and the
        // height wraps the content.
        params.width = (int) (DisplayUtils.getScreenWidth() * 0.7);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        updateViews();
    }
}
