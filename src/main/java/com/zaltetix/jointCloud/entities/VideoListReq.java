/*
 * Request with an asset GUID and a key, both set only in the constructor; FLanguage is fixed at 1
 * and has no accessors.
 */
package com.zaltetix.jointCloud.entities;

public class VideoListReq extends BaseReq{

    private String FKey;
    private String FAssetGUID;
    private int FLanguage = 1;

    public VideoListReq(String FAssetGUID, String FKey) {
        this.FAssetGUID = FAssetGUID;
        this.FKey = FKey;
    }
}
