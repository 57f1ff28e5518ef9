/*
 * Request pairing an asset GUID with a RealTimeControlBody; it declares no accessors, so the
 * constructor sets both fields.
 */
package com.zaltetix.jointCloud.entities;

public class RealTimeControlReq extends BaseReq {
    private String FAssetGUID;
    private RealTimeControlBody FT_JT1078RealTimeVideoControl;

    public RealTimeControlReq(String assetGuid, RealTimeControlBody control) {
        this.FAssetGUID = assetGuid;
        this.FT_JT1078RealTimeVideoControl = control;
    }
}
