package com.calsator.investgo.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calsator.investgo.util.DisplayUtils;

/**
 * A divider of size dp after every item except the last (in a grid, after every row except the
 * last). orientation is RecyclerView.VERTICAL (1): the divider lies below the item, or HORIZONTAL
 * (0): it lies to the item's right. Without a colour the divider is only a gap; with a colour
 * resource the gap is filled with it.
 */
public class LastItemSkipDividerDecoration extends RecyclerView.ItemDecoration {

    private final int size;
    private final int orientation;
    private final Paint paint;

    public LastItemSkipDividerDecoration(Context context, float dp, int orientation) {
        this.size = DisplayUtils.dp2px(dp);
        this.orientation = orientation;
        this.paint = null;
    }

    public LastItemSkipDividerDecoration(Context context, float dp, int colorRes, int orientation) {
        this.size = DisplayUtils.dp2px(dp);
        this.orientation = orientation;
        this.paint = new Paint();
        this.paint.setColor(context.getResources().getColor(colorRes));
    }

    private boolean isLast(RecyclerView parent, int position) {
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        int spanCount = 1;
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        }
        int lastRowCount = count % spanCount == 0 ? spanCount : count % spanCount;
        return position >= count - lastRowCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION || isLast(parent, position)) return;
        if (orientation == RecyclerView.VERTICAL) {
            outRect.bottom = size;
        } else {
            outRect.right = size;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (paint == null) return;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || isLast(parent, position)) continue;
            if (orientation == RecyclerView.VERTICAL) {
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + size, paint);
            } else {
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + size, child.getBottom(), paint);
            }
        }
    }
}
