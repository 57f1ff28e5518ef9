package com.zaltetix.jointCloud.home.model.CompanyTreeViewModel;

import androidx.lifecycle.ViewModel;

import com.zaltetix.jointCloud.car.model.viewmodel.singlelivedata.ChooseActionLiveData;
import com.zaltetix.jointCloud.car.model.viewmodel.singlelivedata.SingleCheckLiveData;
import com.zaltetix.jointCloud.home.model.CarNodeBean;
import com.zaltetix.jointCloud.home.model.CompanyTreeViewModel.singlelivedata.CompanyTreeLiveData;
import com.zaltetix.jointCloud.utlis.SingleLiveEvent;

import java.util.List;

/**
 * What the company tree page reads: the (filtered) tree ActivityCompanyTreeViewModel publishes,
 * and the picker's single-check flag and mode.
 */
public class CompanyTreeViewModel extends ViewModel {

    public final SingleLiveEvent<List<CarNodeBean>> companyTreeLiveData = CompanyTreeLiveData.get();
    public final SingleCheckLiveData mSingleCheckLiveData = SingleCheckLiveData.get();
    public final ChooseActionLiveData mChooseActionLiveData = ChooseActionLiveData.get();
}
