package com.zaltetix.jointCloud.car.model.viewmodel.singlelivedata;

import androidx.lifecycle.MutableLiveData;

import com.zaltetix.jointCloud.home.model.HistoryData;

import java.util.List;

/**
 * The vehicles picked before, as loaded from the saved history.
 * One instance per process (get()): what one screen sets, the next one sees.
 */
public class HistoryLiveData extends MutableLiveData<List<HistoryData>> {

    private static HistoryLiveData sInstance;

    public static synchronized HistoryLiveData get() {
        if (sInstance == null) {
            sInstance = new HistoryLiveData();
        }
        return sInstance;
    }
}
