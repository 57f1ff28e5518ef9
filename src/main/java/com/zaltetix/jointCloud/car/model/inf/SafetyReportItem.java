package com.zaltetix.jointCloud.car.model.inf;

/**
 * A row of the active-safety report per car (SafetyReportListAdapter).
 */
public interface SafetyReportItem {
    String getFVehicleName();
    int getFAlarmCount();
    String getFAssetID();
}
