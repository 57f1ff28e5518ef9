package com.zaltetix.jointCloud.car.model.viewmodel.singlelivedata;

import com.zaltetix.jointCloud.utlis.SingleLiveEvent;

/**
 * The result of the car and device pickers, shared by the picker and the screen that opened it.
 * Its type depends on the picker mode: a List of FGUIDs (modes 1 and 3), a CarDetailBean (single
 * pick) or a Map from the caller's report key to the chosen GUIDs; observers cast it.
 * One instance per process (get()); a pick goes once, to the screen that is shown when it is set
 * or the first to come back to the front after it, so no screen behind gets another's pick.
 */
public class CarDetailLiveData extends SingleLiveEvent<Object> {

    private static CarDetailLiveData sInstance;

    public static synchronized CarDetailLiveData get() {
        if (sInstance == null) {
            sInstance = new CarDetailLiveData();
        }
        return sInstance;
    }
}
