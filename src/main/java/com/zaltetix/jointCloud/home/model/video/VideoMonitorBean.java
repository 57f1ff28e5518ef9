/*
 * Holds the full description of one monitored asset. This covers a channel count with FCHs, and a
 * group next to FSMGUID of IP, TCP and UDP ports, client IP and port, and three URL strings. A
 * second group prefixed FH repeats the address fields, and a third carries FFTP host, port,
 * credentials, path and type, plus three name strings. It implements VideoMonitorItem, and every
 * getter carries @Override, so each field can be reached through that interface. Accessors store
 * and return values unchanged, without validation.
 */
package com.zaltetix.jointCloud.home.model.video;

import com.zaltetix.jointCloud.home.model.inf.VideoMonitorItem;

public class VideoMonitorBean implements VideoMonitorItem {

    private String FAssetGUID;
    /**
     * FCHCount is an int kept apart from the FCHs string; no code here keeps the two consistent.
     */
    private int FCHCount;
    private String FCHs;
    private String FSMGUID;
    /**
     * FIP, FTCPPort, FUDPPort, FClientIp and FClientPort have counterparts prefixed FH, declared
     * after FHSMGUID; setting one group leaves the other untouched.
     */
    private String FIP;
    private int FTCPPort;
    private int FUDPPort;
    private String FClientIp;
    private int FClientPort;
    /**
     * These three fields are plain Strings; this class neither builds nor checks them.
     */
    private String FStartRecordURL;
    private String FEndRecordURL;
    private String FRecordDownload;
    private String FGetLinkerURL;
    private String FHSMGUID;
    /**
     * A second address group parallel to FIP through FClientPort; its int ports read 0 when unset.
     */
    private String FHIP;
    private int FHTCPPort;
    private int FHUDPPort;
    private String FHClientIp;
    private int FHClientPort;
    /**
     * FFTPGUID through FFTPType share names and types with the matching fields of FtpServerBean
     * and UploadVideoBean.
     */
    private String FFTPGUID;
    private String FFTP;
    private int FFTPPort;
    private String FUserName;
    private String FPassword;
    private String FFilePath;
    private String FFTPType;
    private String FStreamName;
    private String FFTPName;
    private String FVHSMName;

    public void setFAssetGUID(String FAssetGUID) {
        this.FAssetGUID = FAssetGUID;
    }
    @Override
    public String getFAssetGUID() {
        return FAssetGUID;
    }

    public void setFCHCount(int FCHCount) {
        this.FCHCount = FCHCount;
    }
    /**
     * An unset count reads 0 through VideoMonitorItem.
     */
    @Override
    public int getFCHCount() {
        return FCHCount;
    }

    public void setFCHs(String FCHs) {
        this.FCHs = FCHs;
    }
    @Override
    public String getFCHs() {
        return FCHs;
    }

    public void setFSMGUID(String FSMGUID) {
        this.FSMGUID = FSMGUID;
    }
    @Override
    public String getFSMGUID() {
        return FSMGUID;
    }

    public void setFIP(String FIP) {
        this.FIP = FIP;
    }
    @Override
    public String getFIP() {
        return FIP;
    }

    public void setFTCPPort(int FTCPPort) {
        this.FTCPPort = FTCPPort;
    }
    @Override
    public int getFTCPPort() {
        return FTCPPort;
    }

    public void setFUDPPort(int FUDPPort) {
        this.FUDPPort = FUDPPort;
    }
    @Override
    public int getFUDPPort() {
        return FUDPPort;
    }

    public void setFClientIp(String FClientIp) {
        this.FClientIp = FClientIp;
    }
    @Override
    public String getFClientIp() {
        return FClientIp;
    }

    public void setFClientPort(int FClientPort) {
        this.FClientPort = FClientPort;
    }
    @Override
    public int getFClientPort() {
        return FClientPort;
    }

    public void setFStartRecordURL(String FStartRecordURL) {
        this.FStartRecordURL = FStartRecordURL;
    }
    @Override
    public String getFStartRecordURL() {
        return FStartRecordURL;
    }

    public void setFEndRecordURL(String FEndRecordURL) {
        this.FEndRecordURL = FEndRecordURL;
    }
    @Override
    public String getFEndRecordURL() {
        return FEndRecordURL;
    }

    public void setFRecordDownload(String FRecordDownload) {
        this.FRecordDownload = FRecordDownload;
    }
    @Override
    public String getFRecordDownload() {
        return FRecordDownload;
    }

    public void setFGetLinkerURL(String FGetLinkerURL) {
        this.FGetLinkerURL = FGetLinkerURL;
    }
    @Override
    public String getFGetLinkerURL() {
        return FGetLinkerURL;
    }

    public void setFHSMGUID(String FHSMGUID) {
        this.FHSMGUID = FHSMGUID;
    }
    @Override
    public String getFHSMGUID() {
        return FHSMGUID;
    }

    public void setFHIP(String FHIP) {
        this.FHIP = FHIP;
    }
    @Override
    public String getFHIP() {
        return FHIP;
    }

    public void setFHTCPPort(int FHTCPPort) {
        this.FHTCPPort = FHTCPPort;
    }
    @Override
    public int getFHTCPPort() {
        return FHTCPPort;
    }

    public void setFHUDPPort(int FHUDPPort) {
        this.FHUDPPort = FHUDPPort;
    }
    @Override
    public int getFHUDPPort() {
        return FHUDPPort;
    }

    public void setFHClientIp(String FHClientIp) {
        this.FHClientIp = FHClientIp;
    }
    @Override
    public String getFHClientIp() {
        return FHClientIp;
    }

    public void setFHClientPort(int FHClientPort) {
        this.FHClientPort = FHClientPort;
    }
    @Override
    public int getFHClientPort() {
        return FHClientPort;
    }

    public void setFFTPGUID(String FFTPGUID) {
        this.FFTPGUID = FFTPGUID;
    }
    @Override
    public String getFFTPGUID() {
        return FFTPGUID;
    }

    public void setFFTP(String FFTP) {
        this.FFTP = FFTP;
    }
    @Override
    public String getFFTP() {
        return FFTP;
    }

    public void setFFTPPort(int FFTPPort) {
        this.FFTPPort = FFTPPort;
    }
    /**
     * Returns 0 when never set, because FFTPPort is a primitive int.
     */
    @Override
    public int getFFTPPort() {
        return FFTPPort;
    }

    public void setFFilePath(String FFilePath) {
        this.FFilePath = FFilePath;
    }
    @Override
    public String getFFilePath() {
        return FFilePath;
    }

    public void setFUserName(String FUserName) {
        this.FUserName = FUserName;
    }
    @Override
    public String getFUserName() {
        return FUserName;
    }

    public void setFPassword(String FPassword) {
        this.FPassword = FPassword;
    }
    /**
     * Returns the password exactly as passed to setFPassword.
     */
    @Override
    public String getFPassword() {
        return FPassword;
    }

    public void setFFTPType(String FFTPType) {
        this.FFTPType = FFTPType;
    }
    @Override
    public String getFFTPType() {
        return FFTPType;
    }

    public void setFStreamName(String FStreamName) {
        this.FStreamName = FStreamName;
    }
    /**
     * getFStreamName, getFFTPName and getFVHSMName apply no default, so each can return null.
     */
    @Override
    public String getFStreamName() {
        return FStreamName;
    }

    public void setFFTPName(String FFTPName) {
        this.FFTPName = FFTPName;
    }
    @Override
    public String getFFTPName() {
        return FFTPName;
    }

    public void setFVHSMName(String FVHSMName) {
        this.FVHSMName = FVHSMName;
    }
    @Override
    public String getFVHSMName() {
        return FVHSMName;
    }

}
