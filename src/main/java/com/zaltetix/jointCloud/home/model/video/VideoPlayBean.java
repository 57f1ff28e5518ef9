package com.zaltetix.jointCloud.home.model.video;

/**
 * FT_JT1078RealTimeVideo of RealTimeVideoPlay: which device channel to stream, and where to.
 */
public class VideoPlayBean {
    public String FAssetID;
    public String FIp;
    public int FTcpPort;
    public int FUdpPort;
    public String FChannelNo;
    /**
     * "0" audio and video.
     */
    public String FDataType;
    /**
     * "0" main stream, "1" sub stream.
     */
    public String FCodeType;
}
