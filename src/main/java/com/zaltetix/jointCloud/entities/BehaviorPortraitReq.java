/*
 * Request holding an agent GUID, a target GUID, a type, a time range and a language code. Its only
 * constructor takes all six, so every instance starts fully populated, and BaseReq supplies the
 * token.
 */
package com.zaltetix.jointCloud.entities;

public class BehaviorPortraitReq extends BaseReq {

    private String FAgentGUID;
    private String FGUID;
    /**
     * Stored as given; no range check happens here.
     */
    private int FType;
    /**
     * Start and end times are plain strings, so neither their format nor that start comes before
     * end is checked on this side.
     */
    private String FStartTime;
    private String FEndTime;
    /**
     * Stored as given, like FType; nothing here checks its range.
     */
    private int FLanguage;

    public BehaviorPortraitReq(String FAgentGUID, String FGUID, int FType, String FStartTime, String FEndTime, int FLanguage) {
        this.FAgentGUID = FAgentGUID;
        this.FGUID = FGUID;
        this.FType = FType;
        this.FStartTime = FStartTime;
        this.FEndTime = FEndTime;
        this.FLanguage = FLanguage;
    }

    public String getFAgentGUID() {
        return FAgentGUID;
    }

    public void setFAgentGUID(String FAgentGUID) {
        this.FAgentGUID = FAgentGUID;
    }

    public String getFGUID() {
        return FGUID;
    }

    public void setFGUID(String FGUID) {
        this.FGUID = FGUID;
    }

    public int getFType() {
        return FType;
    }

    public void setFType(int FType) {
        this.FType = FType;
    }

    public String getFStartTime() {
        return FStartTime;
    }

    public void setFStartTime(String FStartTime) {
        this.FStartTime = FStartTime;
    }

    public String getFEndTime() {
        return FEndTime;
    }

    public void setFEndTime(String FEndTime) {
        this.FEndTime = FEndTime;
    }

    public int getFLanguage() {
        return FLanguage;
    }

    public void setFLanguage(int FLanguage) {
        this.FLanguage = FLanguage;
    }
}
