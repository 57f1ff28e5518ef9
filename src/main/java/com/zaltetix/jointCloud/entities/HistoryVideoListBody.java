/*
 * Query body for a history video list: asset ID, channel and time range, plus four numeric options
 * whose defaults come from field initializers.
 */
package com.zaltetix.jointCloud.entities;

public class HistoryVideoListBody {
    private String FAssetID;
    private String FChannelNo;
    private String FStartTime;
    /**
     * Times are strings; no format or order check is made.
     */
    private String FEndTime;
    private int FAlarmType;
    /**
     * These initializers run before either constructor body, so both constructors send FDataType
     * 2, FCodeType 1 and FMemoryType 1 unless a setter changes them.
     */
    private int FDataType = 2;
    private int FCodeType = 1;
    private int FMemoryType = 1;

    /**
     * Setting FAlarmType to 0 matches the int default, so the four-argument constructor, which
     * skips this step, yields the same value.
     */
    public HistoryVideoListBody() {
        FAlarmType = 0;
    }


    /**
     * The channel is a String here, unlike the Integer channel in HistoryVideoPlayBody.
     */
    public HistoryVideoListBody(String FAssetID, String FChannelNo, String FStartTime, String FEndTime) {
        this.FAssetID = FAssetID;
        this.FChannelNo = FChannelNo;
        this.FStartTime = FStartTime;
        this.FEndTime = FEndTime;
    }

    public String getFAssetID() {
        return FAssetID;
    }

    public void setFAssetID(String FAssetID) {
        this.FAssetID = FAssetID;
    }

    public String getFChannelNo() {
        return FChannelNo;
    }

    public void setFChannelNo(String FChannelNo) {
        this.FChannelNo = FChannelNo;
    }

    public String getFStartTime() {
        return FStartTime;
    }

    public void setFStartTime(String FStartTime) {
        this.FStartTime = FStartTime;
    }

    public String getFEndTime() {
        return FEndTime;
    }

    public void setFEndTime(String FEndTime) {
        this.FEndTime = FEndTime;
    }

    public int getFAlarmType() {
        return FAlarmType;
    }

    public void setFAlarmType(int FAlarmType) {
        this.FAlarmType = FAlarmType;
    }

    public int getFDataType() {
        return FDataType;
    }

    public void setFDataType(int FDataType) {
        this.FDataType = FDataType;
    }

    public int getFCodeType() {
        return FCodeType;
    }

    public void setFCodeType(int FCodeType) {
        this.FCodeType = FCodeType;
    }

    public int getFMemoryType() {
        return FMemoryType;
    }

    public void setFMemoryType(int FMemoryType) {
        this.FMemoryType = FMemoryType;
    }
}
