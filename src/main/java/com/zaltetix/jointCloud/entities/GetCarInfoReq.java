/*
 * Request holding one FAssetGUIDs string plus the token and action from BaseReq.
 */
package com.zaltetix.jointCloud.entities;

public class GetCarInfoReq extends BaseReq {
    private String FAssetGUIDs;

    public String getFAssetGUIDs() {
        return FAssetGUIDs;
    }

    public void setFAssetGUIDs(String FAssetGUIDs) {
        this.FAssetGUIDs = FAssetGUIDs;
    }
}
