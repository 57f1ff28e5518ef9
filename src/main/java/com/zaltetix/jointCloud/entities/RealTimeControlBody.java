package com.zaltetix.jointCloud.entities;

/**
 * Body of RealTimeVideoPlayControl: the device and channel whose live stream is stopped.
 */
public class RealTimeControlBody {
    private String FAssetID;
    private int FChannelNo;

    public RealTimeControlBody(String FAssetID, int FChannelNo) {
        this.FAssetID = FAssetID;
        this.FChannelNo = FChannelNo;
    }
}
