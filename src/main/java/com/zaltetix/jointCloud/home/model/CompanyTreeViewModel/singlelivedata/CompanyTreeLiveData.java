package com.zaltetix.jointCloud.home.model.CompanyTreeViewModel.singlelivedata;

import com.zaltetix.jointCloud.home.model.CarNodeBean;
import com.zaltetix.jointCloud.utlis.SingleLiveEvent;

import java.util.List;

/**
 * The (filtered) company tree the company picker shows.
 * One instance per process (get()): what one screen sets, the next one sees.
 */
public class CompanyTreeLiveData extends SingleLiveEvent<List<CarNodeBean>> {

    private static CompanyTreeLiveData sInstance;

    public static synchronized CompanyTreeLiveData get() {
        if (sInstance == null) {
            sInstance = new CompanyTreeLiveData();
        }
        return sInstance;
    }
}
