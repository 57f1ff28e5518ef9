/*
 * Read-only view of one password lock: asset, type, agent and vehicle, a dynamic-password flag,
 * and the static and dynamic passwords.
 */
package com.zaltetix.jointCloud.home.model.inf;

/**
 * A password lock row (PwLockAdapter).
 */
public interface PwLockItem {
    String getFAssetGUID();
    String getFAssetID();
    int getFAssetTypeID();
    String getFAgentGUID();
    int getFDynPsd();
    String getFStaticPsd();
    String getFDynamicPsd();
    int getRowNo();
    String getFVehicleName();
    String getFAgentName();
    String getFAssetTypeName();
}
