package com.zaltetix.jointCloud.car.model.viewmodel.singlelivedata;

import com.zaltetix.jointCloud.home.model.CarNodeBean;
import com.zaltetix.jointCloud.utlis.SingleLiveEvent;

import java.util.List;

/**
 * The (filtered) vehicle or device tree the car and device pickers show.
 * One instance per process (get()): what one screen sets, the next one sees.
 */
public class CarTreeLiveData extends SingleLiveEvent<List<CarNodeBean>> {

    private static CarTreeLiveData sInstance;

    public static synchronized CarTreeLiveData get() {
        if (sInstance == null) {
            sInstance = new CarTreeLiveData();
        }
        return sInstance;
    }
}
