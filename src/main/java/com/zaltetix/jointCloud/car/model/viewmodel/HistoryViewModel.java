/*
 * Rebuilds the recently viewed list from a JSON array of GUIDs kept in local storage and publishes
 * it as `HistoryData` items. `initData` resolves each GUID through the Room database, and
 * `initDeviceData` resolves its list through `LocalFile.getFilterCarDetails`. Both methods publish
 * into `historyLiveData`.
 */
package com.zaltetix.jointCloud.car.model.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import cn.lilingke.commonlibrary.utils.GsonUtils;

import com.zaltetix.jointCloud.base.utils.LocalFile;
import com.zaltetix.jointCloud.car.model.viewmodel.singlelivedata.HistoryDeviceLiveData;
import com.zaltetix.jointCloud.car.model.viewmodel.singlelivedata.HistoryLiveData;
import com.zaltetix.jointCloud.home.model.CarDetailBean;
import com.zaltetix.jointCloud.home.model.HistoryData;
import com.zaltetix.jointCloud.home.model.HistoryDeviceData;
import com.zaltetix.jointCloud.room.AppDataBase;

import java.util.ArrayList;
import java.util.List;

public class HistoryViewModel extends ViewModel {

    public final MutableLiveData<List<HistoryData>> historyLiveData = HistoryLiveData.get();
    public final MutableLiveData<List<HistoryDeviceData>> historyDeviceLiveData = HistoryDeviceLiveData.get();

    public void initData() {
        List<HistoryData> historyDataList = new ArrayList<>();
        // When nothing is stored, an empty list is still published, which clears whatever
        // observers showed before.
        String history = LocalFile.getHistory();
        if (!history.isEmpty()) {
            List<String> stringList = GsonUtils.fromJsonList(history);
            for (String s : stringList) {
                // One database lookup is made per GUID on the calling thread. GUIDs with no row
                // are skipped, and the stored order is kept.
                CarDetailBean carDetailBean = AppDataBase.getInstance().queryCarDetailBeanByFGuid(s);
                if (carDetailBean != null) {
                    historyDataList.add(new HistoryData(carDetailBean));
                }
            }
        }
        historyLiveData.setValue(historyDataList);
    }

    public void initDeviceData() {
        List<HistoryData> historyDataList = new ArrayList<>();
        String deviceHistory = LocalFile.getDeviceHistory();
        if (!deviceHistory.isEmpty()) {
            List<String> guidList = GsonUtils.fromJsonList(deviceHistory);
            // The whole GUID list is resolved in one call, and null entries in the result are
            // dropped below.
            List<CarDetailBean> filterCarDetails = LocalFile.getFilterCarDetails(guidList);
            for (CarDetailBean carDetail : filterCarDetails) {
                if (carDetail != null) {
                    historyDataList.add(new HistoryData(carDetail));
                }
            }
        }
        // The device history lands in the same LiveData as `initData`, so whichever method ran
        // last decides the contents.
        historyLiveData.setValue(historyDataList);

    }
}
