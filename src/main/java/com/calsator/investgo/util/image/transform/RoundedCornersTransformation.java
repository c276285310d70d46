/*
 * Glide bitmap transformation that crops the source to the output's aspect ratio around its centre
 * and draws the crop with rounded corners, leaving some corners square. The radius is given for
 * the output size and scaled to the crop's pixel size. setRoundedCorners chooses the rounded
 * corners and should be called before Glide runs transform: every flag starts false, and then all
 * four corners are drawn square. The result is a pooled bitmap at the crop's size, not at outWidth
 * by outHeight.
 */
package com.calsator.investgo.util.image.transform;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import java.security.MessageDigest;

public class RoundedCornersTransformation implements Transformation<Bitmap> {

    /**
     * Taken from Glide at construction, so a transform always uses the pool of the context it was
     * built with.
     */
    private BitmapPool mBitmapPool;
    /**
     * Radius in pixels at the output size; ImageLoader passes a dp value already converted with
     * dp2px.
     */
    private float mRadius;//角的弧度
    private boolean roundTopLeft;   //左上角
    private boolean roundTopRight;   //右上角
    private boolean roundBottomLeft;   //左下角
    private boolean roundBottomRight;   //右下角


    public RoundedCornersTransformation(Context context, float radius) {
        mBitmapPool = Glide.get(context).getBitmapPool();
        mRadius = radius;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {

    }

    public void setRoundedCorners(boolean topLeft, boolean topRight, boolean bottomLeft, boolean bottomRight) {
        roundTopLeft = topLeft;
        roundTopRight = topRight;
        roundBottomLeft = bottomLeft;
        roundBottomRight = bottomRight;
    }

    @Override
    public Resource<Bitmap> transform(Context context, Resource<Bitmap> resource, int outWidth, int outHeight) {
        Bitmap bitmap = resource.get();
        int sWidth, sHeight;
        // Finds the largest crop of the source that has the output's aspect ratio. For example, a
        // 400x300 bitmap for a 200x100 target gives hsRate 0.5, sHeight 200 and sWidth 400; that
        // fits, so the crop is 400x200.
        if (outWidth > outHeight) {
            float hsRate = (float) outHeight / (float) outWidth;
            sHeight = (int) (bitmap.getWidth() * hsRate);
            sWidth = bitmap.getWidth();
            if (sHeight > bitmap.getHeight()) {
                sHeight = bitmap.getHeight();
                sWidth = (int) (bitmap.getHeight() * ((float) outWidth / (float) outHeight));
            }
        } else if (outWidth < outHeight) {
            float whRate = (float) outWidth / (float) outHeight;
            sHeight = bitmap.getHeight();
            sWidth = (int) (bitmap.getHeight() * whRate);
            if (sWidth > bitmap.getWidth()) {
                sWidth = bitmap.getWidth();
                sHeight = (int) (bitmap.getWidth() * ((float) outHeight / (float) outWidth));
            }
        } else {
            // Square output uses the source's shorter side for both sides.
            sHeight = sWidth = Math.min(bitmap.getWidth(), bitmap.getHeight());
        }

        // Converts the radius from output pixels to crop pixels. In the example, 200/100 doubles
        // mRadius.
        float radius = mRadius * ((float) sHeight / (float) outHeight);

        Bitmap outBitmap = mBitmapPool.get(sWidth, sHeight, Bitmap.Config.ARGB_8888);
        // If the pool has no bitmap, a new one is allocated.
        if (outBitmap == null) {
            outBitmap = Bitmap.createBitmap(sWidth, sHeight, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(outBitmap);
        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        // Centres the crop. In the example dy = (300-200)/2 = 50, so the shader is shifted up 50
        // pixels; with no offset no matrix is needed.
        int dx = (bitmap.getWidth() - sWidth) / 2;
        int dy = (bitmap.getHeight() - sHeight) / 2;
        if (dx != 0 || dy != 0) {
            Matrix matrix = new Matrix();
            matrix.setTranslate(-dx, -dy);
            shader.setLocalMatrix(matrix);
        }
        paint.setShader(shader);
        paint.setAntiAlias(true);

        RectF rectF = new RectF(0f, 0f, canvas.getWidth(), canvas.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);

        // Each corner that should stay square is painted over with a radius-sized square from the
        // same shader, which hides the arc drawn above.
        if (!roundTopLeft) {//左上直角
            canvas.drawRect(0, 0, radius, radius, paint);
        }
        if (!roundTopRight) {//右上直角
            canvas.drawRect(canvas.getWidth() - radius, 0, canvas.getWidth(), radius, paint);
        }
        if (!roundBottomLeft) {//左下直角
            canvas.drawRect(0, canvas.getHeight() - radius, radius, canvas.getHeight(), paint);
        }
        if (!roundBottomRight) {//右下直角
            canvas.drawRect(canvas.getWidth() - radius, canvas.getHeight() - radius, canvas.getWidth(), canvas.getHeight(), paint);
        }

        // Wrapping the bitmap with the pool lets Glide put it back in the pool when the resource
        // is released.
        return BitmapResource.obtain(outBitmap, mBitmapPool);
    }
}
