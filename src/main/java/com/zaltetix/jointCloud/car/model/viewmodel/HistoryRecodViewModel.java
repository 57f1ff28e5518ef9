package com.zaltetix.jointCloud.car.model.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zaltetix.jointCloud.car.model.viewmodel.singlelivedata.CarDetailLiveData;
import com.zaltetix.jointCloud.car.model.viewmodel.singlelivedata.ChooseActionLiveData;
import com.zaltetix.jointCloud.car.model.viewmodel.singlelivedata.HistoryLiveData;
import com.zaltetix.jointCloud.car.model.viewmodel.singlelivedata.SingleCheckLiveData;
import com.zaltetix.jointCloud.home.model.HistoryData;

import java.util.List;

/**
 * What the history pages of the car and device pickers read and write: the picker's mode and
 * single-check flag, the history list that HistoryViewModel loads, and the picker's result.
 */
public class HistoryRecodViewModel extends ViewModel {

    public final SingleCheckLiveData mSingleCheckLiveData = SingleCheckLiveData.get();
    public final ChooseActionLiveData mChooseActionLiveData = ChooseActionLiveData.get();
    public final MutableLiveData<List<HistoryData>> mHistorytData = HistoryLiveData.get();
    public final CarDetailLiveData mLiveData = CarDetailLiveData.get();
}
