package com.zaltetix.jointCloud.car.model.viewmodel.singlelivedata;

import androidx.lifecycle.MutableLiveData;

/**
 * The picker mode (the "statue" extra) the tree and history pages read to decide what to
 * publish on CarDetailLiveData or CompanyDetailLiveData.
 * One instance per process (get()): what one screen sets, the next one sees.
 */
public class ChooseActionLiveData extends MutableLiveData<Integer> {

    private static ChooseActionLiveData sInstance;

    public static synchronized ChooseActionLiveData get() {
        if (sInstance == null) {
            sInstance = new ChooseActionLiveData();
        }
        return sInstance;
    }
}
