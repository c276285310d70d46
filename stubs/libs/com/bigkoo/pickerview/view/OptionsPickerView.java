// Stand-in for Android-PickerView 4.1.9 (not served by any registry): a dialog with one to three
// NumberPickers over the given items (String.valueOf of each), the second level listing the items
// under the first one picked, the third those under the first two. Its OK button hands the picked
// indexes to the OnOptionsSelectListener.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

public class OptionsPickerView {

    private final Context context;

    private final OnOptionsSelectListener listener;

    private final String title;

    private final int[] selectOptions;

    private final Integer textColor;

    private final Integer textSize;

    private List<?> options1Items;

    private List<? extends List<?>> options2Items;

    private List<? extends List<? extends List<?>>> options3Items;

    private final NumberPicker[] pickers = new NumberPicker[3];

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String title,
                             int[] selectOptions, Integer textColor, Integer textSize) {
        this.context = context;
        this.listener = listener;
        this.title = title;
        this.selectOptions = selectOptions.clone();
        this.textColor = textColor;
        this.textSize = textSize;
    }

    public void setPicker(List<?> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<?> options1Items, List<? extends List<?>> options2Items,
                          List<? extends List<? extends List<?>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
    }

    public void show() {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        int levels = options3Items != null ? 3 : options2Items != null ? 2 : 1;
        for (int level = 0; level < levels; level++) {
            NumberPicker picker = new NumberPicker(context);
            picker.setWrapSelectorWheel(false);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (textColor != null) {
                    picker.setTextColor(textColor);
                }
                if (textSize != null) {
                    picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize,
                            context.getResources().getDisplayMetrics()));
                }
            }
            if (level + 1 < levels) {
                int next = level + 1;
                picker.setOnValueChangedListener((p, oldVal, newVal) -> fill(next, new int[3]));
            }
            pickers[level] = picker;
            layout.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        fill(0, selectOptions);
        // Cancel and OK sit in an AlertDialog here; the library shows its own wheel panel, sliding
        // up from the bottom of the screen unless set up as a dialog.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(layout)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (d, which) -> listener.onOptionsSelect(
                        valueOf(0), valueOf(1), valueOf(2), layout))
                .show();
    }

    /**
     * Lists the items of this level under the items picked above it, picks selection[level] of
     * them, and does the same for the levels below.
     */
    private void fill(int level, int[] selection) {
        List<?> items = level == 0 ? options1Items
                : level == 1 ? options2Items.get(pickers[0].getValue())
                : options3Items.get(pickers[0].getValue()).get(pickers[1].getValue());
        String[] names = new String[items.size()];
        for (int i = 0; i < names.length; i++) {
            // Each item shows its toString here; the library shows getPickerViewText() for items
            // that implement its IPickerViewData.
            names[i] = String.valueOf(items.get(i));
        }
        NumberPicker picker = pickers[level];
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(names.length - 1);
        picker.setDisplayedValues(names);
        picker.setValue(selection[level]);
        if (level + 1 < pickers.length && pickers[level + 1] != null) {
            fill(level + 1, selection);
        }
    }

    private int valueOf(int level) {
        return pickers[level] == null ? 0 : pickers[level].getValue();
    }
}
