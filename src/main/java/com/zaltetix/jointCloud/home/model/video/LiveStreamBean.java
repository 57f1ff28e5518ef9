/*
 * Describes one stream server entry: a GUID, a name, a server IP, separate TCP and UDP ports, a
 * client IP and port, an asset count and the FGetLinkerURL string. All members are private fields
 * exposed through plain setters and getters. VideoListCallback carries lists of this type.
 * LiveStreamHistoryBean has an identical field set.
 */
package com.zaltetix.jointCloud.home.model.video;

public class LiveStreamBean {

    private String FGUID;
    private String FName;
    private String FIP;
    /**
     * Ports are primitive ints, so a missing value reads 0 rather than null.
     */
    private int FTCPPort;
    private int FUDPPort;
    private String FClientIp;
    private int FClientPort;
    private int FAssetCount;
    /**
     * Kept as a plain String; nothing here checks that it is a well-formed URL.
     */
    private String FGetLinkerURL;

    public void setFGUID(String FGUID) {
        this.FGUID = FGUID;
    }
    public String getFGUID() {
        return FGUID;
    }

    public void setFName(String FName) {
        this.FName = FName;
    }
    public String getFName() {
        return FName;
    }

    public void setFIP(String FIP) {
        this.FIP = FIP;
    }
    public String getFIP() {
        return FIP;
    }

    public void setFTCPPort(int FTCPPort) {
        this.FTCPPort = FTCPPort;
    }
    public int getFTCPPort() {
        return FTCPPort;
    }

    public void setFUDPPort(int FUDPPort) {
        this.FUDPPort = FUDPPort;
    }
    public int getFUDPPort() {
        return FUDPPort;
    }

    public void setFClientIp(String FClientIp) {
        this.FClientIp = FClientIp;
    }
    public String getFClientIp() {
        return FClientIp;
    }

    public void setFClientPort(int FClientPort) {
        this.FClientPort = FClientPort;
    }
    public int getFClientPort() {
        return FClientPort;
    }

    public void setFAssetCount(int FAssetCount) {
        this.FAssetCount = FAssetCount;
    }
    public int getFAssetCount() {
        return FAssetCount;
    }

    public void setFGetLinkerURL(String FGetLinkerURL) {
        this.FGetLinkerURL = FGetLinkerURL;
    }
    public String getFGetLinkerURL() {
        return FGetLinkerURL;
    }
}
