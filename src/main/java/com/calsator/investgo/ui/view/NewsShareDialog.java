package com.calsator.investgo.ui.view;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.calsator.investgo.R;
import com.calsator.investgo.bean.NewsModel;
import com.calsator.investgo.config.MyApplication;
import com.calsator.investgo.util.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * Bottom sheet that shares an article's link to WeChat, to a chat or to Moments, through the
 * app's registered IWXAPI. The link is the article's redirect URL; title and summary go with it.
 * Without the WeChat app, or without a link, it says so and shares nothing.
 */
public class NewsShareDialog extends DialogFragment {

    private static final String KEY_TITLE = "title";
    private static final String KEY_SUMMARY = "summary";
    private static final String KEY_LINK = "link";

    private Unbinder unbinder;

    public static void show(FragmentManager fragmentManager, NewsModel news) {
        Bundle args = new Bundle();
        args.putString(KEY_TITLE, news.getTitle());
        args.putString(KEY_SUMMARY, news.getSummary());
        args.putString(KEY_LINK, news.getNEWSREDIRECTURL());
        NewsShareDialog dialog = new NewsShareDialog();
        dialog.setArguments(args);
        dialog.show(fragmentManager, "NewsShareDialog");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.BottomDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_news_share, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) unbinder.unbind();
    }

    @OnClick({R.id.tvWechat, R.id.tvMoments, R.id.tvCancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvWechat:
                share(SendMessageToWX.Req.WXSceneSession);
                break;
            case R.id.tvMoments:
                share(SendMessageToWX.Req.WXSceneTimeline);
                break;
        }
        dismiss();
    }

    private void share(int scene) {
        Bundle args = getArguments();
        String link = args == null ? null : args.getString(KEY_LINK);
        if (link == null || link.trim().isEmpty()) {
            ToastUtils.showAppToast("该文章暂无可分享的链接");
            return;
        }
        IWXAPI api = MyApplication.getInstance().getWxApi();
        if (api == null || !api.isWXAppInstalled()) {
            ToastUtils.showAppToast("请先安装微信");
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject(link.trim());
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = args.getString(KEY_TITLE);
        message.description = args.getString(KEY_SUMMARY);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        req.scene = scene;
        api.sendReq(req);
    }
}
