// Stand-in for Android-PickerView 4.1.9 (not served by any registry): sets up an
// OptionsPickerView.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {

    private final Context context;

    private final OnOptionsSelectListener listener;

    private String title;

    private final int[] selectOptions = new int[3];

    private Integer textColorCenter;

    private Integer contentTextSize;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public OptionsPickerBuilder setTitleText(String title) {
        this.title = title;
        return this;
    }

    public OptionsPickerBuilder setSelectOptions(int option1) {
        selectOptions[0] = option1;
        return this;
    }

    public OptionsPickerBuilder setSelectOptions(int option1, int option2, int option3) {
        selectOptions[0] = option1;
        selectOptions[1] = option2;
        selectOptions[2] = option3;
        return this;
    }

    /**
     * Android's NumberPicker, which the picker shows, has no divider colour, so this changes
     * nothing.
     */
    public OptionsPickerBuilder setDividerColor(int dividerColor) {
        return this;
    }

    /**
     * The colour of the items (Android 10 and later).
     */
    public OptionsPickerBuilder setTextColorCenter(int textColorCenter) {
        // The library colours only the item in the middle of its wheel, on every Android version;
        // here NumberPicker.setTextColor colours all items, and below Android 10 nothing changes.
        this.textColorCenter = textColorCenter;
        return this;
    }

    /**
     * The item text size in sp (Android 10 and later).
     */
    public OptionsPickerBuilder setContentTextSize(int textSize) {
        this.contentTextSize = textSize;
        return this;
    }

    public OptionsPickerView build() {
        return new OptionsPickerView(context, listener, title, selectOptions, textColorCenter, contentTextSize);
    }
}
