/*
 * Read-only view of one dispatch record: the vehicle, asset, driver, route and waybill it links by
 * GUID and name, its planned and actual start and end times as strings, and its alarm, lock and
 * unlock counts.
 */
package com.zaltetix.jointCloud.home.model.inf;

/**
 * A dispatch (route departure) row (DispatchCarAdapter).
 */
public interface DispatchCarItem {
    String getFGUID();
    String getFVehicleGUID();
    String getFVehicleName();
    String getFWaybill();
    String getFGoods();
    String getFAssetGUID();
    String getFAssetID();
    String getFRouteGUID();
    String getFCarrier();
    String getFDriverGUID();
    String getFDriverName();
    String getFDriverPhone();
    String getFPlanStartTime();
    String getFActualStartTime();
    String getFPlanEndTime();
    String getFActualEndTime();
    int getFLocationStatus();
    int getFAlarmCount();
    int getFLockCount();
    int getFUnlockCount();
    int getRowNo();
    String getFRouteName();
}
