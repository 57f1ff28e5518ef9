/*
 * Fixes what each row of one car's event list answers: record, asset and vehicle ids, data type
 * and status, start and end time and coordinates, duration in seconds, a JSON description, the
 * processing status, note and time, names, place text and a view type.
 */
package com.zaltetix.jointCloud.car.model.inf;

/**
 * A row of one car's event list, grouped by day (EventDetailAdapter).
 */
public interface EventDetailItem {
    String getFGUID();
    String getFAssetGUID();
    String getFVehicleGUID();
    String getFSubAssetID();
    int getFDataType();
    int getFCurrentStatus();
    String getFStartTime();
    double getFStartLongitude();
    double getFStartLatitude();
    double getFEndLongitude();
    double getFEndLatitude();
    String getFEndTime();
    int getFKeepSeconds();
    String getFDescribeJSON();
    int getFProcessStatus();
    String getFProcessContext();
    String getFProcessTime();
    String getFVehicleName();
    String getFCnName();
    String getFEnName();
    String getStartLocation();
    String getStartLocationNoEmpty();
    String getEndLocation();
    String getEndLocationNoEmpty();
    int getViewType();
}
