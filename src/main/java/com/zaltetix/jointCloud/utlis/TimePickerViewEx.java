package com.zaltetix.jointCloud.utlis;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;
import java.util.Date;

/**
 * Picks a start and an end in turn and hands both to the listener. Dates only, or with the time
 * of day when showTime is true. They start as today 00:00:00 and 23:59:59, and each picker then
 * opens at its last choice.
 */
public class TimePickerViewEx {

    public interface OnTimeSelectListener {
        void onTimeSelect(Date startDate, Date endDate, View v);
    }

    private final TimePickerView mStartPicker;
    private final TimePickerView mEndPicker;
    private Date mStartDate;

    public TimePickerViewEx(Context context, boolean showTime, OnTimeSelectListener listener) {
        boolean[] type = {true, true, true, showTime, showTime, showTime};
        Calendar start = Calendar.getInstance();
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        Calendar end = (Calendar) start.clone();
        end.set(Calendar.HOUR_OF_DAY, 23);
        end.set(Calendar.MINUTE, 59);
        end.set(Calendar.SECOND, 59);
        mEndPicker = new TimePickerBuilder(context, (date, pickerView, clickView) ->
                listener.onTimeSelect(mStartDate, date, pickerView))
                .setType(type).setDate(end).build();
        mStartPicker = new TimePickerBuilder(context, (date, pickerView, clickView) -> {
            mStartDate = date;
            mEndPicker.show(null);
        }).setType(type).setDate(start).build();
    }

    public void show() {
        mStartPicker.show(null);
    }
}
