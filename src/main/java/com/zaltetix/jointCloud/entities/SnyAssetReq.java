/*
 * Request object that adds one asset GUID to the fields BaseReq supplies.
 */
package com.zaltetix.jointCloud.entities;

public class SnyAssetReq extends BaseReq{

    private String FAssetGUID;

    public String getFAssetGUID() {
        return FAssetGUID;
    }

    public void setFAssetGUID(String FAssetGUID) {
        this.FAssetGUID = FAssetGUID;
    }
}
