package com.calsator.investgo.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Header strip behind a banner whose height follows the page scroll: setChangeHeight sets the
 * height in pixels and lays the view out again. Negative heights are taken as 0.
 */
public class ChangeHeightView extends View {

    public ChangeHeightView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setChangeHeight(int height) {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params == null) return;
        params.height = Math.max(height, 0);
        setLayoutParams(params);
    }
}
