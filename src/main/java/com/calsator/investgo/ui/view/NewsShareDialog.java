/*
 * Bottom sheet for sharing one article to WeChat. show packs the title, summary and redirect link
 * into the fragment arguments; a tap on chat or Moments calls share with the matching scene, and
 * every tap, cancel included, then dismisses the sheet. share reads the arguments back, checks the
 * link and the WeChat client, and sends a webpage message through the app's IWXAPI.
 */
package com.calsator.investgo.ui.view;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import butterknife.OnClick;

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
public class NewsShareDialog extends BottomDialogFragment {

    private static final String KEY_TITLE = "title";
    private static final String KEY_SUMMARY = "summary";
    private static final String KEY_LINK = "link";

    public NewsShareDialog() {
        super(R.layout.dialog_news_share);
    }

    public static void show(FragmentManager fragmentManager, NewsModel news) {
        // The data lives in the arguments rather than in fields, so it survives when the system
        // recreates the fragment.
        Bundle args = new Bundle();
        args.putString(KEY_TITLE, news.getTitle());
        args.putString(KEY_SUMMARY, news.getSummary());
        args.putString(KEY_LINK, news.getNEWSREDIRECTURL());
        NewsShareDialog dialog = new NewsShareDialog();
        dialog.setArguments(args);
        dialog.show(fragmentManager, "NewsShareDialog");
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
        // Reached after all three ids, so cancel only closes, and the sheet closes whether or not
        // a share was sent.
        dismiss();
    }

    private void share(int scene) {
        Bundle args = getArguments();
        String link = args == null ? null : args.getString(KEY_LINK);
        // Missing arguments or a blank link end here with a message, before WeChat is touched.
        if (link == null || link.trim().isEmpty()) {
            ToastUtils.showAppToast("该文章暂无可分享的链接");
            return;
        }
        IWXAPI api = MyApplication.getInstance().getWxApi();
        // No API instance or no installed WeChat app also stops here with a message.
        if (api == null || !api.isWXAppInstalled()) {
            ToastUtils.showAppToast("请先安装微信");
            return;
        }
        // The trimmed link is sent, so spaces around the stored URL never reach WeChat.
        WXWebpageObject webpage = new WXWebpageObject(link.trim());
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = args.getString(KEY_TITLE);
        message.description = args.getString(KEY_SUMMARY);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction tag marks this request; the millisecond timestamp makes tags differ
        // between requests.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        req.scene = scene;
        api.sendReq(req);
    }
}
