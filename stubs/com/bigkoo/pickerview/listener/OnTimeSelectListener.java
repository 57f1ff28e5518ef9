/* Replacement for Android-PickerView (not served): receives the confirmed time. */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    /**
     * @param pickerView the platform picker whose dialog was confirmed last
     * @param clickView  the view passed to {@code TimePickerView.show(View)}
     */
    void onTimeSelect(Date date, View pickerView, View clickView);
}
