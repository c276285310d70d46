// Stand-in for AndroidTagView 1.1.7 (not served by any registry): one tag of a
// TagContainerLayout, its text in a rounded frame, optionally with a cross at its end. A tap
// reports the tag, or its cross, to the container's listener; a long press reports it too.
package co.lujun.androidtagview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

public class TagView extends AppCompatTextView {

    public interface OnTagClickListener {

        void onTagClick(int position, String text);

        void onTagLongClick(int position, String text);

        void onSelectedTagDrag(int position, String text);

        void onTagCrossClick(int position);
    }

    private final boolean enableCross;

    private final int crossSize;

    private final Paint crossPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private boolean isViewSelected;

    private float downX;

    TagView(Context context, String text, boolean enableCross) {
        super(context);
        this.enableCross = enableCross;
        int padding = dp(10);
        crossSize = dp(8);
        setText(text);
        setSingleLine(true);
        setGravity(Gravity.CENTER);
        // Text size, colours, padding and corner radius are fixed here; the library takes them
        // from the container's tag_ attributes.
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        setTextColor(Color.DKGRAY);
        setPadding(padding, dp(5), enableCross ? padding + crossSize + dp(6) : padding, dp(5));
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(dp(14));
        background.setColor(Color.WHITE);
        background.setStroke(dp(1), Color.LTGRAY);
        setBackground(background);
        crossPaint.setColor(Color.GRAY);
        crossPaint.setStrokeWidth(dp(1.5f));
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    public boolean getIsViewSelected() {
        return isViewSelected;
    }

    /**
     * Only the flag flips and nothing is redrawn, so a selected tag looks unchanged; the library
     * draws a selected tag in its selected background colour.
     */
    void toggleSelect() {
        isViewSelected = !isViewSelected;
    }

    public void setTagTextColor(int color) {
        setTextColor(color);
    }

    /**
     * Whether the last touch went down on the cross.
     */
    boolean isCrossTouched() {
        return enableCross && downX >= getWidth() - getPaddingRight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (enableCross) {
            // A single-line TextView scrolls its content sideways; the cross stays at the tag's end.
            float right = getScrollX() + getWidth() - dp(10);
            float left = right - crossSize;
            float top = (getHeight() - crossSize) / 2f;
            float bottom = top + crossSize;
            canvas.drawLine(left, top, right, bottom, crossPaint);
            canvas.drawLine(left, bottom, right, top, crossPaint);
        }
    }
}
