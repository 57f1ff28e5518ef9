package com.zaltetix.jointCloud.car.model.viewmodel.singlelivedata;

import androidx.lifecycle.MutableLiveData;

/**
 * The result of the car and device pickers, shared by the picker and the screen that opened it.
 * Its type depends on the picker mode: a List of FGUIDs (modes 1 and 3), a CarDetailBean (single
 * pick) or a Map from the caller's report key to the chosen GUIDs; observers cast it.
 * One instance per process (get()): what one screen sets, the next one sees.
 */
public class CarDetailLiveData extends MutableLiveData<Object> {

    private static CarDetailLiveData sInstance;

    public static synchronized CarDetailLiveData get() {
        if (sInstance == null) {
            sInstance = new CarDetailLiveData();
        }
        return sInstance;
    }
}
