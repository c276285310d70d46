package com.calsator.investgo.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

import com.calsator.investgo.util.DisplayUtils;

/**
 * Hold-to-talk button. Pressing it starts a recording (onRecordStart); sliding the finger tells
 * whether it is still on the button or moved off to cancel (onRecordMove, only on a change); lifting
 * it ends the recording (onRecordEnd), cancelled if the finger was off the button or the touch was
 * taken away.
 */
public class RecordTextView extends AppCompatTextView {

    /** How far above the button the finger may go before the recording is to be cancelled. */
    private static final float CANCEL_DISTANCE_DP = 50f;

    private OnRecordListener listener;
    private boolean recording;
    private boolean inside;

    public RecordTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRecordListener(OnRecordListener listener) {
        this.listener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                recording = true;
                inside = true;
                setPressed(true);
                if (listener != null) listener.onRecordStart();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!recording) return true;
                boolean nowInside = isInside(event);
                if (nowInside != inside) {
                    inside = nowInside;
                    if (listener != null) listener.onRecordMove(inside);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!recording) return true;
                recording = false;
                setPressed(false);
                boolean cancel = event.getAction() == MotionEvent.ACTION_CANCEL || !inside;
                if (listener != null) listener.onRecordEnd(cancel);
                return true;
        }
        return super.onTouchEvent(event);
    }

    private boolean isInside(MotionEvent event) {
        return event.getY() > -DisplayUtils.dp2px(CANCEL_DISTANCE_DP)
                && event.getX() >= 0 && event.getX() <= getWidth();
    }

    public interface OnRecordListener {
        /** The button was pressed: recording starts. */
        void onRecordStart();

        /** @param inside true when the finger is back on the button, false when it moved off to cancel */
        void onRecordMove(boolean inside);

        /** The button was released: recording ends, and is dropped when cancel is true. */
        void onRecordEnd(boolean cancel);
    }
}
