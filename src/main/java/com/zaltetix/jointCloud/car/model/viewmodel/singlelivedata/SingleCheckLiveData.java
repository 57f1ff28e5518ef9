package com.zaltetix.jointCloud.car.model.viewmodel.singlelivedata;

import androidx.lifecycle.MutableLiveData;

/**
 * Whether the open picker allows a single choice only (the "isSingle" extra).
 * One instance per process (get()): what one screen sets, the next one sees.
 */
public class SingleCheckLiveData extends MutableLiveData<Boolean> {

    private static SingleCheckLiveData sInstance;

    public static synchronized SingleCheckLiveData get() {
        if (sInstance == null) {
            sInstance = new SingleCheckLiveData();
        }
        return sInstance;
    }
}
