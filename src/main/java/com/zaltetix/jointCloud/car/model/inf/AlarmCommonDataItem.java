package com.zaltetix.jointCloud.car.model.inf;

/**
 * A row of the alarm report per car (AlarmListAdapter).
 */
public interface AlarmCommonDataItem {
    String getFVehicleName();
    String getFAssetID();
    int getFAlarmCount();
}
