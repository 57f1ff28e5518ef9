/*
 * Read-only view of one parking record: vehicle and asset, start and end time, position as
 * longitude and latitude, duration and status, with each location in two forms.
 */
package com.zaltetix.jointCloud.home.model.inf;

/**
 * A row of the parking report, grouped by day (ParkReportAdapter).
 */
public interface ParkReportItem {
    String getFVehicleGUID();
    String getFAssetGUID();
    String getFStartTime();
    String getFEndTime();
    double getFLongitude();
    double getFLatitude();
    int getFDuration();
    int getFStatus();
    String getFRelateGUID();
    int getFType();
    int getRowNo();
    String getFVehicleName();
    String getFAssetID();
    String getFAgentName();
    String getStartLocation();
    String getStartLocationNoEmpty();
    String getEndLocation();
    String getEndLocationNoEmpty();
    /**
     * The row kind the adapter draws for this item.
     */
    int getViewType();
}
