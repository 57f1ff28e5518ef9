/*
 * Request naming one file by FGUID, with token and action from BaseReq.
 */
package com.zaltetix.jointCloud.entities;

public class DownloadFileReq extends BaseReq {
    private String FGUID;

    public String getFGUID() {
        return FGUID;
    }

    public void setFGUID(String FGUID) {
        this.FGUID = FGUID;
    }
}
