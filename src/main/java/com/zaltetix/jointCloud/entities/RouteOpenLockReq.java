/*
 * Request naming one target by FGUID, with token and action from BaseReq.
 */
package com.zaltetix.jointCloud.entities;

public class RouteOpenLockReq extends BaseReq {
    private String FGUID;

    public String getFGUID() {
        return FGUID;
    }

    public void setFGUID(String FGUID) {
        this.FGUID = FGUID;
    }
}
