/*
 * Request pairing an asset GUID with a HistoryVideoListBody sent under the key
 * FT_JT1078HistoryVideoList; BaseReq adds the token.
 */
package com.zaltetix.jointCloud.entities;

public class HistoryVideoListReq extends BaseReq {
    private String FAssetGUID;
    private HistoryVideoListBody FT_JT1078HistoryVideoList;


    /**
     * The body is stored by reference, so later changes made through its setters also appear in
     * this request.
     */
    public HistoryVideoListReq(String FAssetGUID, HistoryVideoListBody body) {
        this.FAssetGUID = FAssetGUID;
        this.FT_JT1078HistoryVideoList = body;
    }

    public String getFAssetGUID() {
        return FAssetGUID;
    }

    public void setFAssetGUID(String FAssetGUID) {
        this.FAssetGUID = FAssetGUID;
    }

    public HistoryVideoListBody getFT_JT1078HistoryVideoList() {
        return FT_JT1078HistoryVideoList;
    }

    public void setFT_JT1078HistoryVideoList(HistoryVideoListBody FT_JT1078HistoryVideoList) {
        this.FT_JT1078HistoryVideoList = FT_JT1078HistoryVideoList;
    }
}
