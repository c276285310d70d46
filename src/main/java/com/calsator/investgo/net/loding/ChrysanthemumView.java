/*
 * Draws a loading indicator of twelve spokes whose brightness shifts around the circle. An endless
 * ValueAnimator, started once inflation finishes, writes the current frame and forces a redraw.
 * onDraw then fades each spoke according to that frame. stopAnimation ends the loop when
 * LoadingDialog stops its spinner.
 */
package com.calsator.investgo.net.loding;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.calsator.investgo.R;
import com.calsator.investgo.util.DisplayUtils;

public class ChrysanthemumView extends View {

    private int width;
    private int height;

    private int centerX;
    private int centerY;

    private Paint paint;

    private final int baseColor = getResources().getColor(R.color.colorTopBar);

    private int strokeWidth = 10;
    private int color = baseColor;
    private int lineLength = 20;

    private int frame = 1;

    public ChrysanthemumView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        initPaint(context, attrs);
    }

    public ChrysanthemumView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Both sizes are converted from dp so the spokes scale with density: each spoke starts
     * lineLength from the centre and is lineLength long.
     */
    private void initPaint(Context context, AttributeSet attrs) {
        lineLength = DisplayUtils.dp2px(5.0F);
        strokeWidth = DisplayUtils.dp2px(2.0F);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        paint.setStrokeWidth(strokeWidth);
    }

    ValueAnimator animator;

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Counts down from 12 to 1 once per second and restarts, so each value lasts about a
        // twelfth of a second. The animator is only created here, and onFinishInflate runs only
        // after inflation from XML.
        animator = ValueAnimator.ofInt(12, 1);
        animator.setDuration(1000);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                frame = (int) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    public void stopAnimation() {
        animator.cancel();
        animator = null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Uses the spec sizes directly, so the centre is half of whatever space the parent
        // offered.
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
        centerX = width / 2;
        centerY = height / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        for (int i = 0; i < 12; i++) {
            // Alpha spans 0 to 233 across the spokes. With frame 12, spoke 10 gets
            // (12+10+1)%12=11, so 11*255/12=233, and spoke 11 gets 0. As frame drops to 11 the
            // brightest spoke becomes 11, stepping clockwise.
            paint.setAlpha((frame + i + 1) % 12 * 255 / 12);
            canvas.drawLine(centerX, centerY - lineLength, centerX,
                    centerY - 2 * lineLength, paint);
            // Twelve 30-degree turns total 360, so the canvas ends where it began.
            canvas.rotate(30, centerX, centerY);
        }
    }
}
