/*
 * Holds one entry with a GUID, a name and an int FCount, and appears in SafetyServerCallback
 * lists. FCount reads 0 when unset.
 */
package com.zaltetix.jointCloud.home.model.video;

public class SafetyServerBean {

    private String FGUID;
    private String FName;
    private int FCount;

    public void setFGUID(String FGUID) {
        this.FGUID = FGUID;
    }
    public String getFGUID() {
        return FGUID;
    }

    public void setFName(String FName) {
        this.FName = FName;
    }
    public String getFName() {
        return FName;
    }

    public void setFCount(int FCount) {
        this.FCount = FCount;
    }
    public int getFCount() {
        return FCount;
    }
}
