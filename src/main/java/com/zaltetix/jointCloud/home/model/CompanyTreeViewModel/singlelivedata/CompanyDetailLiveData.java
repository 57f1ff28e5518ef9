package com.zaltetix.jointCloud.home.model.CompanyTreeViewModel.singlelivedata;

import androidx.lifecycle.MutableLiveData;

/**
 * The result of the company picker: a Map with "company" (its name) and "aguid", or null once the
 * caller has reset it.
 * One instance per process (get()): what one screen sets, the next one sees.
 */
public class CompanyDetailLiveData extends MutableLiveData<Object> {

    private static CompanyDetailLiveData sInstance;

    public static synchronized CompanyDetailLiveData get() {
        if (sInstance == null) {
            sInstance = new CompanyDetailLiveData();
        }
        return sInstance;
    }
}
