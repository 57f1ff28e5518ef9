/*
 * Read-only view of one video device's server setup: channel count and channel list, a stream
 * server with its address and TCP, UDP and client ports, a second server with the same kinds of
 * fields named FH, record and link URLs, and an FTP store with its credentials.
 */
package com.zaltetix.jointCloud.home.model.inf;

/**
 * The video server settings of one video device.
 */
public interface VideoMonitorItem {
    String getFAssetGUID();
    int getFCHCount();
    String getFCHs();
    String getFSMGUID();
    String getFIP();
    int getFTCPPort();
    int getFUDPPort();
    String getFClientIp();
    int getFClientPort();
    String getFStartRecordURL();
    String getFEndRecordURL();
    String getFRecordDownload();
    String getFGetLinkerURL();
    String getFHSMGUID();
    String getFHIP();
    int getFHTCPPort();
    int getFHUDPPort();
    String getFHClientIp();
    int getFHClientPort();
    String getFFTPGUID();
    String getFFTP();
    int getFFTPPort();
    String getFFilePath();
    String getFUserName();
    String getFPassword();
    String getFFTPType();
    String getFStreamName();
    String getFFTPName();
    String getFVHSMName();
}
