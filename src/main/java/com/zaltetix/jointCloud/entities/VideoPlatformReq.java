/*
 * Holds the parameters of one channel control command for an asset: a channel number, optional
 * direction and speed strings, and several nullable integer settings. Three constructors cover the
 * common shapes: channel only, channel with focus, and channel with direction and speed. The
 * remaining integer settings can only be given through their setters.
 */
package com.zaltetix.jointCloud.entities;

public class VideoPlatformReq {

    private String FAssetID;
    private String FChannelNo;
    private String FDirection;
    private String FSpeed;
    /**
     * Boxed Integers let an unset setting stay null, which keeps it distinct from an explicit 0.
     */
    private Integer FFocus;
    private Integer FAperture;
    private Integer FWiper;
    private Integer FInfraRed;
    private Integer FDoubling;

    public VideoPlatformReq(String FAssetID, String FChannelNo) {
        this.FAssetID = FAssetID;
        this.FChannelNo = FChannelNo;
    }

    public VideoPlatformReq(String FAssetID, String FChannelNo, Integer FFocus) {
        this.FAssetID = FAssetID;
        this.FChannelNo = FChannelNo;
        this.FFocus = FFocus;
    }


    public VideoPlatformReq(String FAssetID, String FChannelNo, String FDirection, String FSpeed) {
        this.FAssetID = FAssetID;
        this.FChannelNo = FChannelNo;
        this.FDirection = FDirection;
        this.FSpeed = FSpeed;
    }

    /**
     * Unlike the other accessors, the asset ID getter and setter drop the F prefix from their
     * names, while the field keeps it.
     */
    public String getAssetID() {
        return FAssetID;
    }

    public void setAssetID(String FAssetID) {
        this.FAssetID = FAssetID;
    }

    public String getFChannelNo() {
        return FChannelNo;
    }

    public void setFChannelNo(String FChannelNo) {
        this.FChannelNo = FChannelNo;
    }

    public String getFDirection() {
        return FDirection;
    }

    public void setFDirection(String FDirection) {
        this.FDirection = FDirection;
    }

    public String getFSpeed() {
        return FSpeed;
    }

    public void setFSpeed(String FSpeed) {
        this.FSpeed = FSpeed;
    }

    public Integer getFFocus() {
        return FFocus;
    }

    public void setFFocus(Integer FFocus) {
        this.FFocus = FFocus;
    }

    public Integer getFAperture() {
        return FAperture;
    }

    public void setFAperture(Integer FAperture) {
        this.FAperture = FAperture;
    }

    public Integer getFWiper() {
        return FWiper;
    }

    public void setFWiper(Integer FWiper) {
        this.FWiper = FWiper;
    }

    public Integer getFInfraRed() {
        return FInfraRed;
    }

    public void setFInfraRed(Integer FInfraRed) {
        this.FInfraRed = FInfraRed;
    }

    public Integer getFDoubling() {
        return FDoubling;
    }

    public void setFDoubling(Integer FDoubling) {
        this.FDoubling = FDoubling;
    }
}
