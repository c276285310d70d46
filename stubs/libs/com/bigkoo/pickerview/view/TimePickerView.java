// Stand-in for Android-PickerView 4.1.9 (not served by any registry): a dialog with Android's
// DatePicker; its OK button hands the picked day, at the time of day of the start date, to the
// OnTimeSelectListener.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.DatePicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {

    private final AlertDialog dialog;

    public TimePickerView(Context context, OnTimeSelectListener listener, Calendar date, String title) {
        // Android's DatePicker in an AlertDialog picks only a day here; the library uses its own
        // wheels.
        DatePicker datePicker = new DatePicker(context);
        datePicker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(datePicker)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    Calendar picked = (Calendar) date.clone();
                    picked.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                    listener.onTimeSelect(picked.getTime(), datePicker);
                })
                .create();
    }

    public void show() {
        dialog.show();
    }
}
