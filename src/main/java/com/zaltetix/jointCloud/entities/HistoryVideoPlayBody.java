/*
 * Body for history playback. Gson maps the F-prefixed JSON keys onto lowercase fields via
 * @SerializedName, and the three constructors fill different subsets. The two-argument form sets
 * only the asset, channel and play fields. The seven-argument form also gives the address, ports
 * and time range.
 */
package com.zaltetix.jointCloud.entities;

import com.google.gson.annotations.SerializedName;

public class HistoryVideoPlayBody {
    @SerializedName("FAssetID")
    private String fAssetID;
    @SerializedName("FIp")
    private String fIp;
    /**
     * Boxed Integer fields stay null when no constructor sets them, and Gson leaves null fields
     * out of its output by default, so the no-argument form omits the ip, ports, channel and
     * times.
     */
    @SerializedName("FTcpPort")
    private Integer fTcpPort;
    @SerializedName("FUdpPort")
    private Integer fUdpPort;
    @SerializedName("FChannelNo")
    private Integer fChannelNo;
    /**
     * Initializers set these four mode fields before any constructor body runs.
     */
    @SerializedName("FDataType")
    private Integer fDataType = 0;
    @SerializedName("FCodeType")
    private Integer fCodeType = 0;
    @SerializedName("FMemoryType")
    private Integer fMemoryType = 1;
    @SerializedName("FPlayType")
    private Integer fPlayType = 0;
    @SerializedName("FPlayMultiple")
    private Integer fPlayMultiple = 0;
    @SerializedName("FStartTime")
    private String fStartTime;
    @SerializedName("FEndTime")
    private String fEndTime;

    /**
     * Needs no annotation because the field name already matches its key; only the two-argument
     * constructor sets it.
     */
    private String FTimeAxis;

    public HistoryVideoPlayBody() {

    }


    /**
     * Changes the play type from its initialized 0 to 2 and gives FTimeAxis an empty string
     * instead of null; the ip, ports and times stay null.
     */
    public HistoryVideoPlayBody(String fAssetID, Integer fChannelNo) {
        this.fAssetID = fAssetID;
        this.fChannelNo = fChannelNo;
        this.fPlayType = 2;
        this.fPlayMultiple = 0;
        this.FTimeAxis="";
    }



    /**
     * Primitive int arguments are boxed into the Integer fields, so none of them can be null here.
     * The last five assignments repeat the field initializers, and FTimeAxis is left null.
     */
    public HistoryVideoPlayBody(String fAssetID, String fIp, int fTcpPort, int fUdpPort, int fChannelNo, String fStartTime, String fEndTime) {
        this.fAssetID = fAssetID;
        this.fIp = fIp;
        this.fTcpPort = fTcpPort;
        this.fUdpPort = fUdpPort;
        this.fChannelNo = fChannelNo;
        this.fStartTime = fStartTime;
        this.fEndTime = fEndTime;

        this.fDataType = 0;
        this.fCodeType = 0;
        this.fMemoryType = 1;
        this.fPlayType = 0;
        this.fPlayMultiple = 0;
    }

    public String getFTimeAxis() {
        return FTimeAxis;
    }

    public void setFTimeAxis(String FTimeAxis) {
        this.FTimeAxis = FTimeAxis;
    }

    public String getFAssetID() {
        return fAssetID;
    }

    public void setFAssetID(String fAssetID) {
        this.fAssetID = fAssetID;
    }

    public String getFIp() {
        return fIp;
    }

    public void setFIp(String fIp) {
        this.fIp = fIp;
    }

    public Integer getFTcpPort() {
        return fTcpPort;
    }

    public void setFTcpPort(Integer fTcpPort) {
        this.fTcpPort = fTcpPort;
    }

    public Integer getFUdpPort() {
        return fUdpPort;
    }

    public void setFUdpPort(Integer fUdpPort) {
        this.fUdpPort = fUdpPort;
    }

    public Integer getFChannelNo() {
        return fChannelNo;
    }

    public void setFChannelNo(Integer fChannelNo) {
        this.fChannelNo = fChannelNo;
    }



    public Integer getFDataType() {
        return fDataType;
    }

    public void setFDataType(Integer FDataType) {
        this.fDataType = FDataType;
    }

    public Integer getFCodeType() {
        return fCodeType;
    }

    public void setFCodeType(Integer fCodeType) {
        this.fCodeType = fCodeType;
    }

    public Integer getFMemoryType() {
        return fMemoryType;
    }

    public void setFMemoryType(Integer fMemoryType) {
        this.fMemoryType = fMemoryType;
    }

    public Integer getFPlayType() {
        return fPlayType;
    }

    public void setFPlayType(Integer fPlayType) {
        this.fPlayType = fPlayType;
    }

    public Integer getFPlayMultiple() {
        return fPlayMultiple;
    }

    public void setFPlayMultiple(Integer fPlayMultiple) {
        this.fPlayMultiple = fPlayMultiple;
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


}
