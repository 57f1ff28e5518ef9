package com.zaltetix.jointCloud.car.model.inf;

/**
 * A row of the alarm message list (AlarmInfoAdapter).
 */
public interface AlarmItem {
    String getAddress();
    String getAddressNoEmpty();
    String getFVehicleName();
    String getFAssetID();
    String getFCnName();
    String getFEnName();
    String getFDateTime();
}
