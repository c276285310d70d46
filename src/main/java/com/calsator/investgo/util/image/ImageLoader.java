package com.calsator.investgo.util.image;

import android.graphics.Bitmap;
import android.util.Base64;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.calsator.investgo.config.MyApplication;
import com.calsator.investgo.util.DisplayUtils;
import com.calsator.investgo.util.image.transform.RoundedCornersTransformation;

/**
 * 图片加载类
 */
public class ImageLoader {
    /**
     * 加载本地图片
     *
     * @param imageView 图片view
     * @param resId     图片资源id
     */
    public static void loadResource(ImageView imageView, int resId) {
        // Glide is bound to the application context, not to an Activity or Fragment, so this load
        // is not cancelled when the screen hosting the view goes away.
        Glide.with(MyApplication.getInstance()).load(resId).apply(new RequestOptions().transform(new CenterCrop())).into(imageView);
    }

    /**
     * 加载网络路径图片
     *
     * @param imageView 图片view
     * @param url       图片路径
     */
    public static void loadUrl(ImageView imageView, String url) {
        Glide.with(MyApplication.getInstance()).load(url).apply(new RequestOptions().transform(new CenterCrop())).into(imageView);
    }

    /**
     * 加载base64图片
     *
     * @param imageView 图片view
     * @param base64    base64图片数据
     */
    public static void loadBase64(ImageView imageView, String base64) {
        // Base64.decode throws IllegalArgumentException on malformed input, and a
        // "data:image/...;base64," prefix is not stripped here, so callers must pass the bare
        // payload.
        byte[] decodedString = Base64.decode(base64, Base64.DEFAULT);
        Glide.with(MyApplication.getInstance()).load(decodedString).apply(new RequestOptions().transform(new CenterCrop())).into(imageView);
    }

    /**
     * This uses FitCenter where every other method uses CenterCrop, so bitmaps are shaped differently from URL
     * and resource loads.
     */
    public static void loadBitmap(ImageView imageView, Bitmap bitmap) {
        Glide
                .with(MyApplication.getInstance())
                .load(bitmap)
                .apply(new RequestOptions().transform(new FitCenter()))
                .into(imageView);
    }

    /**
     * 加载网络路径图片(圆角度)
     *
     * @param imageView 图片view
     * @param url       图片网络路径
     * @param cornerDp  圆角度
     */
    public static void loadRoundedUrl(ImageView imageView, String url, int cornerDp) {
        //圆角
        RoundedCornersTransformation roundedCornersTransformation = new RoundedCornersTransformation(MyApplication.getInstance(), DisplayUtils.dp2px(cornerDp));
        // The flags are ordered top-left, top-right, bottom-left, bottom-right, so only the two
        // bottom corners are rounded here.
        roundedCornersTransformation.setRoundedCorners(false, false, true, true);//设置矩形四个圆角
        Glide.with(MyApplication.getInstance())
                .load(url)
                .apply(new RequestOptions().transform(new CenterCrop(), roundedCornersTransformation))
                .into(imageView);


    }

    /**
     * 加载网络路径图片(圆角度)
     *
     * @param imageView 图片view
     * @param url       图片网络路径
     * @param cornerDp  圆角度
     */
    public static void loadCircleUrl(ImageView imageView, String url, int cornerDp) {
        // cornerDp is converted to pixels before it is handed to RoundedCorners.
        Glide.with(MyApplication.getInstance())
                .load(url)
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(DisplayUtils.dp2px(cornerDp))))
                .into(imageView);


    }

    /**
     * 加载本地路径图片(圆角度)
     *
     * @param imageView 图片view
     * @param resId     图片资源ID
     * @param cornerDp  圆角度
     */
    public static void loadRoundedResource(ImageView imageView, int resId, int cornerDp) {
        //圆角
        RoundedCornersTransformation roundedCornersTransformation = new RoundedCornersTransformation(MyApplication.getInstance(), DisplayUtils.dp2px(cornerDp));
        // Only the two top corners are rounded; the bottom ones stay square.
        roundedCornersTransformation.setRoundedCorners(true, true, false, false);//设置矩形四个圆角

        Glide.with(MyApplication.getInstance())
                .load(resId)
                .apply(new RequestOptions().transform(new CenterCrop(), roundedCornersTransformation))
                .into(imageView);

    }

    /**
     * 加载网络路径图片(圆角度)
     *
     * @param imageView 图片view
     * @param url       图片网络路径
     * @param cornerDp  圆角度
     */
    public static void loadRoundedUrlCorners(ImageView imageView, String url, int cornerDp) {
        //圆角
        RoundedCornersTransformation roundedCornersTransformation = new RoundedCornersTransformation(MyApplication.getInstance(), DisplayUtils.dp2px(cornerDp));
        roundedCornersTransformation.setRoundedCorners(true, true, false, false);//设置矩形四个圆角
        Glide.with(MyApplication.getInstance())
                .load(url)
                .apply(new RequestOptions().transform(new CenterCrop(), roundedCornersTransformation))
                .into(imageView);
    }

    /**
     * 加载网络路径图片缩略图
     *
     * @param imageView 图片view
     * @param url       图片路径
     */
    public static void loadThumbnail(ImageView imageView, String url) {
        RequestManager requestManager = Glide.with(MyApplication.getInstance());
        // frame(1L) asks for the frame at 1 microsecond, so a video URL shows a frame from its
        // very start.
        requestManager.setDefaultRequestOptions(new RequestOptions().frame(1L).centerCrop());
        requestManager.load(url).into(imageView);
    }
}
