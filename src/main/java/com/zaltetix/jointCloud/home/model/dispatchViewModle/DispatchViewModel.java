package com.zaltetix.jointCloud.home.model.dispatchViewModle;

import androidx.lifecycle.ViewModel;

/**
 * DispatchListActivity's view model: it publishes the delivery lists through the shared
 * DispatchLiveData that the DispatchListFragment tabs observe.
 */
public class DispatchViewModel extends ViewModel {
    public final DispatchLiveData dispatchLiveData = DispatchLiveData.get();
}
