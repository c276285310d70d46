// Stand-in for AndroidTagView 1.1.7 (not served by any registry): shows a list of strings as
// TagViews in rows, wrapping to a new row where one is full. Taps go to the OnTagClickListener
// with the tag's position and text; a tag can be removed or its selection toggled by position.
// The layout attribute tag_enable_cross="true" (an <attr> the app's res declares) gives each tag a
// cross, whose tap is reported as onTagCrossClick.
package co.lujun.androidtagview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class TagContainerLayout extends ViewGroup {

    private final int spacing;

    private boolean enableCross;

    private TagView.OnTagClickListener onTagClickListener;

    public TagContainerLayout(Context context) {
        this(context, null);
    }

    public TagContainerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                getResources().getDisplayMetrics());
        // Only tag_enable_cross is read here, from any namespace; the library also reads its other
        // tag_ and container_ attributes, such as colours, corner radius and text size.
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("tag_enable_cross".equals(attrs.getAttributeName(i))) {
                    enableCross = attrs.getAttributeBooleanValue(i, false);
                }
            }
        }
    }

    public void setTags(List<String> tags) {
        removeAllViews();
        for (String tag : tags) {
            TagView tagView = new TagView(getContext(), tag, enableCross);
            // onSelectedTagDrag is never called here, while the library reports dragging a
            // selected tag through it.
            tagView.setOnClickListener(v -> {
                if (onTagClickListener == null) {
                    return;
                }
                int position = indexOfChild(v);
                if (tagView.isCrossTouched()) {
                    onTagClickListener.onTagCrossClick(position);
                } else {
                    onTagClickListener.onTagClick(position, tag);
                }
            });
            tagView.setOnLongClickListener(v -> {
                if (onTagClickListener == null) {
                    return false;
                }
                onTagClickListener.onTagLongClick(indexOfChild(v), tag);
                return true;
            });
            addView(tagView);
        }
    }

    public void setOnTagClickListener(TagView.OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    public void removeTag(int position) {
        removeViewAt(position);
    }

    public void toggleSelectTagView(int position) {
        ((TagView) getChildAt(position)).toggleSelect();
    }

    public List<Integer> getSelectedTagViewPositions() {
        List<Integer> positions = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            if (((TagView) getChildAt(i)).getIsViewSelected()) {
                positions.add(i);
            }
        }
        return positions;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int rowHeight = 0;
        int height = 0;
        int width = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(maxWidth == Integer.MAX_VALUE ? 0 : maxWidth,
                    maxWidth == Integer.MAX_VALUE ? MeasureSpec.UNSPECIFIED : MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                height += rowHeight + spacing;
                x = 0;
                rowHeight = 0;
            }
            x += child.getMeasuredWidth() + spacing;
            width = Math.max(width, x - spacing);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        height += rowHeight;
        setMeasuredDimension(
                resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (x > getPaddingLeft() && x + child.getMeasuredWidth() > maxRight) {
                y += rowHeight + spacing;
                x = getPaddingLeft();
                rowHeight = 0;
            }
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + spacing;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }
}
