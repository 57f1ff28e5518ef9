/*
 * Fixes what each row of one car's active-safety alarms answers: media counts, record, asset and
 * vehicle ids, data type and status, start and end time and coordinates, duration, a JSON
 * description, processing details, names, place text and a view type.
 */
package com.zaltetix.jointCloud.car.model.inf;

/**
 * A row of one car's active-safety alarms, grouped by day (SafetyDetailAdapter).
 */
public interface SafetyDetailItem {
    /**
     * Boxed Integer, unlike the int getters, so each count may be null; unboxing a null into an
     * int throws.
     */
    Integer getFPictures();
    Integer getFAudios();
    Integer getFVideos();
    Integer getFFiles();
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
