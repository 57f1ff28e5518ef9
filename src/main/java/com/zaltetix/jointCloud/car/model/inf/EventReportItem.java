package com.zaltetix.jointCloud.car.model.inf;

/**
 * A row of the event report per car (EventReportListAdapter).
 */
public interface EventReportItem {
    String getFVehicleName();
    int getFEventCount();
    String getFAssetID();
}
