/*
 * Shared base of the request objects, holding the action name and the token.
 */
package com.zaltetix.jointCloud.entities;

import com.zaltetix.jointCloud.base.utils.LocalFile;

public class BaseReq {
    private String FAction;

    private String FTokenID ;


    /**
     * Each subclass constructor runs this first, so the token is captured when the request is
     * created; a later token change reaches it only through setFTokenID.
     */
    public BaseReq() {
        FTokenID = LocalFile.getToken();
    }

    public String getFAction() {
        return FAction;
    }

    public void setFAction(String FAction) {
        this.FAction = FAction;
    }

    public String getFTokenID() {
        return FTokenID;
    }

    public void setFTokenID(String FTokenID) {
        this.FTokenID = FTokenID;
    }
}
