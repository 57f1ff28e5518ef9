/*
 * Holds one server entry: a GUID, a name, a host string FFTP with an int FFTPPort, a user name, a
 * password, a file path and an asset count. Every member is a private field with a plain setter
 * and getter, with no validation or formatting.
 */
package com.zaltetix.jointCloud.home.model.video;

public class FtpServerBean {

    private String FGUID;
    private String FName;
    private String FFTP;
    /**
     * Primitive int, so a port that was never set reads 0.
     */
    private int FFTPPort;
    private String FUserName;
    private String FPassword;
    private String FFilePath;
    /**
     * An unset count also reads 0, not null.
     */
    private int FAssetCount;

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

    public void setFFTP(String FFTP) {
        this.FFTP = FFTP;
    }
    public String getFFTP() {
        return FFTP;
    }

    public void setFFTPPort(int FFTPPort) {
        this.FFTPPort = FFTPPort;
    }
    public int getFFTPPort() {
        return FFTPPort;
    }

    public void setFUserName(String FUserName) {
        this.FUserName = FUserName;
    }
    public String getFUserName() {
        return FUserName;
    }

    /**
     * The password string is stored and returned exactly as given; this class does not transform
     * it.
     */
    public void setFPassword(String FPassword) {
        this.FPassword = FPassword;
    }
    public String getFPassword() {
        return FPassword;
    }

    public void setFFilePath(String FFilePath) {
        this.FFilePath = FFilePath;
    }
    public String getFFilePath() {
        return FFilePath;
    }

    public void setFAssetCount(int FAssetCount) {
        this.FAssetCount = FAssetCount;
    }
    public int getFAssetCount() {
        return FAssetCount;
    }
}
