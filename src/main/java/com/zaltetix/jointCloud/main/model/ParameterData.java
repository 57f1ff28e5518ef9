package com.zaltetix.jointCloud.main.model;

/**
 * Common parameters of one asset type, found by FAssetTypeID (the Type of a CarDetailBean): whether it
 * speaks Bluetooth (FBle) and MQTT (FMqtt), its class (FClassify) and the seconds after its last report
 * at which it counts as offline (FOfflineTime).
 */
public class ParameterData {
    public String FAssetTypeID;
    public int FShow;
    public int FLoar;
    public int FBle;
    public int FMqtt;
    public String FAssetTypeName;
    public int FOfflineIns;
    public int FClassify;
    public int FOfflineTime;
    public int FStatus;
}
