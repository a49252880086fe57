/*
 * Builds a dialog of up to three number pickers seeded from the start date. When the user
 * confirms, it formats the chosen year, month and, if enabled, day into the target TextView and
 * then notifies the listener. Construct it once, then call dateTimePicKDialog each time the dialog
 * should appear; every call builds fresh pickers and parses initDate again.
 */
package com.garrevio.app.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Date picker dialog that writes the picked date into a TextView: "yyyy-MM-dd" with the day shown,
 * "yyyy-MM" without it.
 */
public class DateTimePickDialogUtil {

    public interface SelectListener {
        void updateInfo();
    }

    private final Context context;
    private final String initDate;
    private final TextView target;
    private final boolean showMonth;
    private final boolean showDay;
    private final SelectListener listener;

    /**
     * @param initDate starts with "yyyy-MM-dd" (later text is ignored); today when it does not
     */
    public DateTimePickDialogUtil(Context context, String initDate, TextView target, boolean showMonth,
                                  boolean showDay, SelectListener listener) {
        this.context = context;
        this.initDate = initDate;
        this.target = target;
        this.showMonth = showMonth;
        this.showDay = showDay;
        this.listener = listener;
    }

    public void dateTimePicKDialog() {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(initDate));
        } catch (ParseException e) {
            // no date yet: start from today
        }
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER);
        // All three pickers are built even when hidden, because the confirm handler reads every
        // value. A hidden month picker therefore contributes the seeded month.
        final NumberPicker year = picker(layout, 1900, 2100, calendar.get(Calendar.YEAR), true);
        // Calendar months count from 0, hence the +1 here and the -1 when the date is rebuilt.
        final NumberPicker month = picker(layout, 1, 12, calendar.get(Calendar.MONTH) + 1, showMonth);
        // The day picker offers 31 for every month; the confirm handler clamps it to the chosen
        // month's length.
        final NumberPicker day = picker(layout, 1, 31, calendar.get(Calendar.DAY_OF_MONTH), showDay);

        new AlertDialog.Builder(context)
                .setView(layout)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Calendar picked = Calendar.getInstance();
                        // Setting day 1 lets the calendar report the month's length without
                        // rolling into the next month. For example, 2023-02 gives lastDay 28, so a
                        // picked 31 becomes 2023-02-28.
                        picked.set(year.getValue(), month.getValue() - 1, 1);
                        int lastDay = picked.getActualMaximum(Calendar.DAY_OF_MONTH);
                        // Locale.US keeps the digits ASCII, and the padding makes year 987, month
                        // 3 come out as 0987-03.
                        String text = String.format(Locale.US, "%04d-%02d", year.getValue(), month.getValue());
                        if (showDay) {
                            text += String.format(Locale.US, "-%02d", Math.min(day.getValue(), lastDay));
                        }
                        target.setText(text);
                        // The listener runs after the text is set, so it can read the new value
                        // from the target.
                        listener.updateInfo();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * Creates a picker over min..max that starts at value. A picker that is not shown is never
     * added to the layout but still holds its value for the confirm handler.
     */
    private NumberPicker picker(LinearLayout layout, int min, int max, int value, boolean shown) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        if (shown) {
            layout.addView(picker);
        }
        return picker;
    }
}
