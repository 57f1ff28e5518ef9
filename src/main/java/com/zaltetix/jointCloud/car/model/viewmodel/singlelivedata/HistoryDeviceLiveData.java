package com.zaltetix.jointCloud.car.model.viewmodel.singlelivedata;

import androidx.lifecycle.MutableLiveData;

import com.zaltetix.jointCloud.home.model.HistoryDeviceData;

import java.util.List;

/**
 * The devices picked before, as loaded from the saved device history.
 * One instance per process (get()): what one screen sets, the next one sees.
 */
public class HistoryDeviceLiveData extends MutableLiveData<List<HistoryDeviceData>> {

    private static HistoryDeviceLiveData sInstance;

    public static synchronized HistoryDeviceLiveData get() {
        if (sInstance == null) {
            sInstance = new HistoryDeviceLiveData();
        }
        return sInstance;
    }
}
