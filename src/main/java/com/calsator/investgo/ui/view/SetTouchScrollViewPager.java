/*
 * A ViewPager whose swipe paging can be switched off through setScanScroll, while programmatic
 * page changes keep working. When the flag is false, both touch hooks return false, so the pager
 * neither intercepts nor consumes gestures and its pages still get their own touches. The scrollTo
 * and setCurrentItem overrides only pass through to ViewPager.
 */
package com.calsator.investgo.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class SetTouchScrollViewPager extends ViewPager {

    /**
     * True by default, so swiping works until setScanScroll(false) is called.
     */
    private boolean scanScroll = true;

    public SetTouchScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScanScroll(boolean isCanScroll) {
        scanScroll = isCanScroll;
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item);
    }
    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (scanScroll) {
            // An exception from ViewPager's own handling is printed and the event is reported as
            // intercepted rather than thrown.
            try {
                return super.onInterceptTouchEvent(ev);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (scanScroll) {
            // The same rule as interception applies: a failure inside ViewPager is printed and the
            // event counts as consumed.
            try {
                return super.onTouchEvent(ev);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return true;
        }
        return false;
    }
}
