/*
 * Fixes what each row of one car's lock records answers: vehicle and asset ids, time, coordinates,
 * mileage, lock and open type, row number, names, asset type, address, image URL and a view type.
 */
package com.zaltetix.jointCloud.car.model.inf;

/**
 * A row of one car's lock records, grouped by day (LockReportDetailAdapter).
 */
public interface LockReportInfoItem {
    String getFVehicleGUID();
    String getFAssetGUID();
    String getFDateTime();
    double getFLongitude();
    double getFLatitude();
    int getFMileage();
    int getFType();
    int getFOpenType();
    int getRowNo();
    String getFAgentName();
    String getFVehicleName();
    String getFAssetID();
    int getFAssetTypeID();
    String getFAssetTypeName();
    String getAddress();
    String getLocationNoEmpty();
    String getFImgUrl();
    int getViewType();
}
