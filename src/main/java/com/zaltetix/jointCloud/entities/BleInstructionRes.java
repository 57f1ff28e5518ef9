/*
 * Plain holder for three string fields and one CheckScanInfoBean.FObjectEntity; it does not extend
 * BaseReq, so it carries no token or action.
 */
package com.zaltetix.jointCloud.entities;

import com.zaltetix.jointCloud.car.model.CheckScanInfoBean;

public class BleInstructionRes {
    private String FType;
    private String FName;
    private String FInsType;


    /**
     * Unlike the F-prefixed fields, this one has a lowercase name, and that name is also its key
     * wherever the object is mapped by field name.
     */
    private CheckScanInfoBean.FObjectEntity info;

    public CheckScanInfoBean.FObjectEntity getInfo() {
        return info;
    }

    public void setInfo(CheckScanInfoBean.FObjectEntity info) {
        this.info = info;
    }

    public String getFType() {
        return FType;
    }

    public void setFType(String FType) {
        this.FType = FType;
    }

    public String getFName() {
        return FName;
    }

    public void setFName(String FName) {
        this.FName = FName;
    }

    public String getFInsType() {
        return FInsType;
    }

    public void setFInsType(String FInsType) {
        this.FInsType = FInsType;
    }
}
