/*
 * Read-only view of one driving record: vehicle and asset, start and end time and position
 * (longitude, latitude), total mileage, duration and status; each end's location comes both as it
 * is and in a NoEmpty form.
 */
package com.zaltetix.jointCloud.home.model.inf;

/**
 * A row of the driving report, grouped by day (TravelReportAdapter).
 */
public interface TravelReportItem {
    String getFVehicleGUID();
    String getFAssetGUID();
    String getFStartTime();
    double getFStartLongitude();
    double getFStartLatitude();
    String getFEndTime();
    double getFEndLongitude();
    double getFEndLatitude();
    int getFTotalMileage();
    int getFDuration();
    int getFStatus();
    int getRowNo();
    String getFAgentName();
    String getFVehicleName();
    String getFAssetID();
    String getStartLocation();
    String getStartLocationNoEmpty();
    String getEndLocationNoEmpty();
    String getEndLocation();
    String getFRelateGUID();
    int getFType();
    int getViewType();
}
