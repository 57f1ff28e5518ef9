package com.zaltetix.jointCloud.home.model.CompanyTreeViewModel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.zaltetix.jointCloud.base.utils.LocalFile;
import com.zaltetix.jointCloud.home.model.HistoryCompanyData;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the company picker's history (the JSON list of HistoryCompanyData that CompanyTreeFragment
 * saves, newest first) into the list the history page shows.
 */
public class HistoryComViewModel extends ViewModel {

    /** Shared with HistoryRecodComViewModel, whose page observes it. */
    static final MutableLiveData<List<HistoryCompanyData>> HISTORY = new MutableLiveData<>();

    public final MutableLiveData<List<HistoryCompanyData>> historyLiveData = HISTORY;

    public void initData() {
        String history = LocalFile.getCompanyHistory();
        List<HistoryCompanyData> list = new ArrayList<>();
        if (!TextUtils.isEmpty(history)) {
            try {
                list = new Gson().fromJson(history, new TypeToken<List<HistoryCompanyData>>() {
                }.getType());
            } catch (JsonSyntaxException e) {
                list = new ArrayList<>();
            }
        }
        historyLiveData.setValue(list);
    }
}
