/*
 * One entry of a history video list. Gson maps the F-prefixed JSON keys for channel, start, end
 * and size onto lowercase fields through annotations, while the two asset fields map by their own
 * names.
 */
package com.zaltetix.jointCloud.entities;

import com.google.gson.annotations.SerializedName;

public class HistoryVideoItem {
    private String FAssetGUID;
    private String FAssetID;

    /**
     * Without this annotation Gson's default naming would look for the key fChannelNo, so removing
     * it leaves the channel at 0.
     */
    @SerializedName("FChannelNo")
    private int fChannelNo;
    @SerializedName("FStartTime")
    private String fStartTime;
    @SerializedName("FEndTime")
    private String fEndTime;
    @SerializedName("FSize")
    private String fSize;

    /**
     * Defaults to true, so an item on which the setter is never called counts as a normal video.
     */
    private boolean isNormalVideo = true;
    /**
     * Plain display field with no annotation, so Gson maps it under its own name.
     */
    private String title;
    public boolean isNormalVideo() {
        return isNormalVideo;
    }

    public void setNormalVideo(boolean normalVideo) {
        isNormalVideo = normalVideo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFAssetGUID() {
        return FAssetGUID;
    }

    public void setFAssetGUID(String FAssetGUID) {
        this.FAssetGUID = FAssetGUID;
    }

    public String getFAssetID() {
        return FAssetID;
    }

    public void setFAssetID(String FAssetID) {
        this.FAssetID = FAssetID;
    }

    public int getFChannelNo() {
        return fChannelNo;
    }

    public void setFChannelNo(int fChannelNo) {
        this.fChannelNo = fChannelNo;
    }

    public String getFStartTime() {
        return fStartTime;
    }

    public void setFStartTime(String fStartTime) {
        this.fStartTime = fStartTime;
    }

    public String getFEndTime() {
        return fEndTime;
    }

    public void setFEndTime(String fEndTime) {
        this.fEndTime = fEndTime;
    }

    public String getFSize() {
        return fSize;
    }

    public void setFSize(String fSize) {
        this.fSize = fSize;
    }
}
