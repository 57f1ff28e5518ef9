/*
 * Replacement for Android-PickerView (not served): picks a time with the platform's
 * DatePickerDialog and then TimePickerDialog (24 h), as the type asks, and gives the Date to the
 * listener. Fields the dialogs don't pick (seconds, or those left out by the type) keep the
 * value of the current time, which starts as setDate's. A time outside setRangDate's range is
 * moved to its nearer end.
 */
package com.bigkoo.pickerview.view;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {

    private final Context context;
    private final OnTimeSelectListener listener;
    private final boolean[] type;
    private final Calendar current;
    private final Calendar startDate;
    private final Calendar endDate;

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type,
                          Calendar date, Calendar startDate, Calendar endDate) {
        this.context = context;
        this.listener = listener;
        this.type = type;
        this.current = (Calendar) (date != null ? date : Calendar.getInstance()).clone();
        this.startDate = startDate;
        this.endDate = endDate;
    }

    /** Shows the picker; clickView is handed back to the listener. */
    public void show(View clickView) {
        Calendar picked = (Calendar) current.clone();
        if (type[0] || type[1] || type[2]) {
            DatePickerDialog dialog = new DatePickerDialog(context, (view, year, month, day) -> {
                picked.set(year, month, day);
                if (type[3] || type[4]) {
                    showTime(picked, clickView);
                } else {
                    confirm(picked, view, clickView);
                }
            }, picked.get(Calendar.YEAR), picked.get(Calendar.MONTH), picked.get(Calendar.DAY_OF_MONTH));
            if (startDate != null) dialog.getDatePicker().setMinDate(startDate.getTimeInMillis());
            if (endDate != null) dialog.getDatePicker().setMaxDate(endDate.getTimeInMillis());
            dialog.show();
        } else {
            showTime(picked, clickView);
        }
    }

    private void showTime(Calendar picked, View clickView) {
        new TimePickerDialog(context, (view, hour, minute) -> {
            picked.set(Calendar.HOUR_OF_DAY, hour);
            picked.set(Calendar.MINUTE, minute);
            confirm(picked, view, clickView);
        }, picked.get(Calendar.HOUR_OF_DAY), picked.get(Calendar.MINUTE), true).show();
    }

    private void confirm(Calendar picked, View pickerView, View clickView) {
        current.setTimeInMillis(picked.getTimeInMillis());
        if (startDate != null && current.before(startDate)) current.setTimeInMillis(startDate.getTimeInMillis());
        if (endDate != null && current.after(endDate)) current.setTimeInMillis(endDate.getTimeInMillis());
        if (listener != null) listener.onTimeSelect(current.getTime(), pickerView, clickView);
    }
}
