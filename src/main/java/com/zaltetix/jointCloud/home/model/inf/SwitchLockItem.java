/*
 * Declares only getters and no setters, so each implementer decides how it stores these values;
 * coordinates are doubles, while the date-time and mileage come back as strings.
 */
package com.zaltetix.jointCloud.home.model.inf;

public interface SwitchLockItem {
    double getFLatitude();

    int getViewType();

    String getFSubAssetID();

    int getRowNo();

    double getFLongitude();

    String getFDateTime();

    int getFType();
    int getFOpenType();

    String getAddress();

    int getFAssetTypeID();

    String getFAgentName();

    String getFVehicleName();

    String getLocationNoEmpty();

    String getFSubAssetGUID();

    String getFAssetTypeName();

    String getFAssetGUID();

    String getFCardNo();

    String getFAssetID();


    String getFMileage();
}
