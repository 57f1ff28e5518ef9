/*
 * Plain mutable holder: each setter stores its value as given and the VideoPlayerItem getters read
 * it back unchanged. No getter derives one field from another, and show is the only field that
 * starts with a value other than the Java default.
 */
package com.zaltetix.jointCloud.home.model.video;

import com.zaltetix.jointCloud.home.model.inf.VideoPlayerItem;

/**
 * One camera channel of the live video screen: the stream server it plays from and its state.
 * show is true while the play button is shown (nothing playing).
 */
public class VideoPlayerBean implements VideoPlayerItem {
    private String guid;
    private String device_id;
    private String ip;
    private String port;
    /**
     * Kept as text, as passed to setChannel; nothing here parses or checks it.
     */
    private String channel;
    private int tcpport;
    private int udpport;
    /**
     * Separate from tcpport and udpport; each port is set on its own and left at 0 until then.
     */
    private int fclientport;
    private String url;
    /**
     * Starts true, so a bean that is created and never touched counts as idle.
     */
    private boolean show = true;
    private int retryNum;

    @Override
    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    @Override
    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    @Override
    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setPort(String port) {
        this.port = port;
    }

    @Override
    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    @Override
    public int getTcpport() {
        return tcpport;
    }

    public void setTcpport(int tcpport) {
        this.tcpport = tcpport;
    }

    @Override
    public int getUdpport() {
        return udpport;
    }

    public void setUdpport(int udpport) {
        this.udpport = udpport;
    }

    @Override
    public int getFclientport() {
        return fclientport;
    }

    public void setFclientport(int fclientport) {
        this.fclientport = fclientport;
    }

    /**
     * Returned exactly as stored; it is not built from ip, the ports or channel.
     */
    @Override
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public int getRetryNum() {
        return retryNum;
    }
}
