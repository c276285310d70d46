package com.calsator.investgo.ui.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calsator.investgo.util.DisplayUtils;

/**
 * Even spacing of size dp between the items of a list or grid, with none on the outer edges. In
 * a grid the space is shared between the columns so every cell keeps the same width. orientation
 * is RecyclerView.VERTICAL (1) or HORIZONTAL (0) and tells a plain list which way it runs.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private final int orientation;

    public DividerDecoration(Context context, float dp, int orientation) {
        this.space = DisplayUtils.dp2px(dp);
        this.orientation = orientation;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) return;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            int spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
            int column = position % spanCount;
            outRect.left = column * space / spanCount;
            outRect.right = space - (column + 1) * space / spanCount;
            if (position >= spanCount) outRect.top = space;
        } else if (position > 0) {
            if (orientation == RecyclerView.VERTICAL) {
                outRect.top = space;
            } else {
                outRect.left = space;
            }
        }
    }
}
