/*
 * Request that targets one asset by GUID and nests a VideoPlatformReq holding the channel and
 * control values. The constructor sets both, and the setters allow either one to be replaced
 * afterwards.
 */
package com.zaltetix.jointCloud.entities;

/**
 *  通道配置
 */
public class VideoConfigReq extends BaseReq{

    private String FAssetGUID;
    private VideoPlatformReq FT_JT1078CloudPlatform;

    /**
     * Either argument may be null, since nothing here checks them.
     */
    public VideoConfigReq(String FAssetGUID, VideoPlatformReq FT_JT1078CloudPlatform) {
        this.FAssetGUID = FAssetGUID;
        this.FT_JT1078CloudPlatform = FT_JT1078CloudPlatform;
    }

    public String getFAssetGUID() {
        return FAssetGUID;
    }

    public void setFAssetGUID(String FAssetGUID) {
        this.FAssetGUID = FAssetGUID;
    }

    public VideoPlatformReq getFT_JT1078CloudPlatform() {
        return FT_JT1078CloudPlatform;
    }

    public void setFT_JT1078CloudPlatform(VideoPlatformReq FT_JT1078CloudPlatform) {
        this.FT_JT1078CloudPlatform = FT_JT1078CloudPlatform;
    }
}
