package com.zaltetix.jointCloud.home.model.CompanyTreeViewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zaltetix.jointCloud.car.model.viewmodel.singlelivedata.ChooseActionLiveData;
import com.zaltetix.jointCloud.car.model.viewmodel.singlelivedata.SingleCheckLiveData;
import com.zaltetix.jointCloud.home.model.HistoryCompanyData;

import java.util.List;

/**
 * What the company history page reads: the picker's single-check flag and mode, and the history
 * HistoryComViewModel loads.
 */
public class HistoryRecodComViewModel extends ViewModel {

    public final SingleCheckLiveData mSingleCheckLiveData = SingleCheckLiveData.get();
    public final ChooseActionLiveData mChooseActionLiveData = ChooseActionLiveData.get();
    public final MutableLiveData<List<HistoryCompanyData>> mHistorytData = HistoryComViewModel.HISTORY;
}
