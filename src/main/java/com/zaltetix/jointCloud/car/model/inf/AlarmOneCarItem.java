package com.zaltetix.jointCloud.car.model.inf;

/**
 * A row of the alarms of one car (AlarmOneCarAdapter).
 */
public interface AlarmOneCarItem {
    String getEndLocation();
    String getStartLocation();
    String getStartLocationNoEmpty();
    String getEndLocationNoEmpty();
    String getFVehicleName();
    String getFAssetID();
    String getFCnName();
    String getFEnName();
    String getFStartTime();
}
