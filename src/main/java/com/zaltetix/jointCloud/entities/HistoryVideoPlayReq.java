/*
 * Request carrying a playback body under one of two keys chosen at construction.
 */
package com.zaltetix.jointCloud.entities;

public class HistoryVideoPlayReq extends BaseReq {
    private String FAssetGUID;
    private HistoryVideoPlayBody FT_JT1078HistoryVideo;
    private HistoryVideoPlayBody FT_JT1078HistoryVideoControl;

    public HistoryVideoPlayReq() {

    }

    /**
     * When isControl is true, body is stored under FT_JT1078HistoryVideoControl and
     * FT_JT1078HistoryVideo stays null; when it is false, the reverse happens.
     */
    public HistoryVideoPlayReq(String FAssetGUID, HistoryVideoPlayBody body, boolean isControl) {
        this.FAssetGUID = FAssetGUID;
        this.FT_JT1078HistoryVideo = !isControl ? body : null;
        this.FT_JT1078HistoryVideoControl = isControl ? body : null;
    }


}
