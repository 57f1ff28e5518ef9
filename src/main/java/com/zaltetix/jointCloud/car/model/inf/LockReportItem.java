package com.zaltetix.jointCloud.car.model.inf;

/**
 * A row of the lock report per car (LockReportListAdapter).
 */
public interface LockReportItem {
    String getFVehicleName();
    int getFOpenCount();
    int getFCloseCount();
    String getFAssetID();
}
