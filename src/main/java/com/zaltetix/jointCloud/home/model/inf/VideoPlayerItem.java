package com.zaltetix.jointCloud.home.model.inf;

/**
 * One camera channel of the live video list (VideoMonitorAdapter).
 */
public interface VideoPlayerItem {
    String getGuid();
    String getDevice_id();
    String getIp();
    String getChannel();
    int getTcpport();
    int getUdpport();
    int getFclientport();
    String getUrl();
    boolean isShow();
}
