package com.calsator.investgo.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * A radio group whose RadioButtons may sit at any depth inside it, for example each in its own
 * layout with an icon. Checking one button, by tap or by setChecked, unchecks the others. The
 * buttons are found in layout order after inflation.
 */
public class CompoundRadioGroup extends LinearLayout {

    private final List<RadioButton> buttons = new ArrayList<>();
    private ViewPager viewPager;
    private boolean smoothScroll;
    private boolean updating;

    public CompoundRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        buttons.clear();
        collectButtons(this);
        for (RadioButton button : buttons) {
            button.setOnCheckedChangeListener(this::onButtonChecked);
        }
    }

    private void collectButtons(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RadioButton) {
                buttons.add((RadioButton) child);
            } else if (child instanceof ViewGroup) {
                collectButtons((ViewGroup) child);
            }
        }
    }

    private void onButtonChecked(CompoundButton button, boolean isChecked) {
        if (!isChecked || updating) return;
        updating = true;
        for (RadioButton other : buttons) {
            if (other != button) other.setChecked(false);
        }
        updating = false;
        if (viewPager != null) {
            int index = buttons.indexOf(button);
            if (viewPager.getCurrentItem() != index) viewPager.setCurrentItem(index, smoothScroll);
        }
    }

    /**
     * Ties button i to page i both ways: checking a button shows its page, and a page shown in
     * any other way checks its button. The button of the current page is checked at once.
     */
    public void setupWithViewPager(ViewPager viewPager, boolean smoothScroll) {
        this.viewPager = viewPager;
        this.smoothScroll = smoothScroll;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position < buttons.size()) buttons.get(position).setChecked(true);
            }
        });
        int current = viewPager.getCurrentItem();
        if (current < buttons.size()) buttons.get(current).setChecked(true);
    }
}
