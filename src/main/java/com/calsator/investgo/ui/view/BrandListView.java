package com.calsator.investgo.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.calsator.investgo.R;
import com.calsator.investgo.util.DisplayUtils;

/**
 * Side letter index. The letters are spread evenly over the view's height and the chosen one is
 * drawn in the highlight colour. Touching or sliding over a letter reports it to the listener with
 * isTouch true; lifting the finger reports the last letter again with isTouch false.
 */
public class BrandListView extends View {

    private String[] letters = new String[0];
    private int choose = -1;
    private OnLetterTouchListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BrandListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setLetter(String[] letters) {
        this.letters = letters == null ? new String[0] : letters;
        if (choose >= this.letters.length) choose = -1;
        invalidate();
    }

    public String[] getLetters() {
        return letters;
    }

    /**
     * Highlights the letter at this position without telling the listener.
     */
    public void setChoose(int position) {
        choose = position;
        invalidate();
    }

    public void setOnTouchingLetterChangedListener(OnLetterTouchListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (letters.length == 0) return;
        float cellHeight = (float) getHeight() / letters.length;
        paint.setTextSize(Math.min(cellHeight * 0.8f, DisplayUtils.dp2px(12)));
        float x = getWidth() / 2f;
        for (int i = 0; i < letters.length; i++) {
            paint.setColor(getResources().getColor(i == choose ? R.color.colorPrimary : R.color.c_333333));
            paint.setFakeBoldText(i == choose);
            float y = cellHeight * i + cellHeight / 2f - (paint.descent() + paint.ascent()) / 2f;
            canvas.drawText(letters[i], x, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (letters.length == 0) return super.onTouchEvent(event);
        int position = (int) (event.getY() / getHeight() * letters.length);
        if (position < 0) position = 0;
        if (position >= letters.length) position = letters.length - 1;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (position != choose || event.getAction() == MotionEvent.ACTION_DOWN) {
                    choose = position;
                    invalidate();
                    if (listener != null) listener.onTouchingLetterChanged(position, letters[position], true);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null && choose >= 0 && choose < letters.length) {
                    listener.onTouchingLetterChanged(choose, letters[choose], false);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    public interface OnLetterTouchListener {
        /**
         * @param isTouch true while the finger is on the index, false once it is lifted
         */
        void onTouchingLetterChanged(int position, String letter, boolean isTouch);
    }
}
