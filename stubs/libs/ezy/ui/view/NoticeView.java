// Stand-in for NoticeView (ezy.ui.view, not served by any registry): a TextSwitcher that shows
// the notices given to start one after another, every few seconds, from the first again after the
// last; getIndex tells which one is shown.
package ezy.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * One Runnable drives the rotation: start and onAttachedToWindow cancel it before posting it
 * again, so only one chain of delayed posts runs, and detaching cancels it; with one notice or
 * none nothing is posted.
 */
public class NoticeView extends TextSwitcher {

    private static final long INTERVAL = 3000;

    private final Runnable showNext = this::showNextNotice;

    private List<String> notices = new ArrayList<>();

    private int index;

    public NoticeView(Context context) {
        this(context, null);
    }

    public NoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFactory(() -> {
            TextView textView = new TextView(getContext());
            textView.setSingleLine(true);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setLayoutParams(new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            return textView;
        });
    }

    public void start(List<String> notices) {
        removeCallbacks(showNext);
        this.notices = new ArrayList<>(notices);
        index = 0;
        if (this.notices.isEmpty()) {
            return;
        }
        setCurrentText(this.notices.get(0));
        if (this.notices.size() > 1) {
            postDelayed(showNext, INTERVAL);
        }
    }

    public int getIndex() {
        return index;
    }

    private void showNextNotice() {
        index = (index + 1) % notices.size();
        setText(notices.get(index));
        postDelayed(showNext, INTERVAL);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeCallbacks(showNext);
        if (notices.size() > 1) {
            postDelayed(showNext, INTERVAL);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(showNext);
        super.onDetachedFromWindow();
    }
}
