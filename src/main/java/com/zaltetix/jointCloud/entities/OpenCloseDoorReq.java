/*
 * Request naming an asset by GUID with an integer status; BaseReq adds the token and action.
 */
package com.zaltetix.jointCloud.entities;

public class OpenCloseDoorReq extends BaseReq {
    private String FAssetGUID;  //资产GUID
    /**
     * Primitive, so it is 0 unless setFStatus is called.
     */
    private int FStatus;


    public String getFAssetGUID() {
        return FAssetGUID;
    }

    public void setFAssetGUID(String FAssetGUID) {
        this.FAssetGUID = FAssetGUID;
    }

    public int getFStatus() {
        return FStatus;
    }

    public void setFStatus(int FStatus) {
        this.FStatus = FStatus;
    }
}
