package com.zaltetix.jointCloud.home.model.dispatchViewModle;

import androidx.lifecycle.MutableLiveData;

import java.util.Map;

/**
 * The delivery lists of DispatchListActivity: a Map from each status flag (Integer 2, 1, 0) to its
 * DispatchBean list, plus "keyword" with the search text; null once the screen has reset it.
 * One instance per process (get()): the activity publishes, each status tab observes.
 */
public class DispatchLiveData extends MutableLiveData<Map> {

    private static DispatchLiveData sInstance;

    public static synchronized DispatchLiveData get() {
        if (sInstance == null) {
            sInstance = new DispatchLiveData();
        }
        return sInstance;
    }
}
