/*
 * Holds one entry of TrainLineCallback's Table1 list: identifying Strings (GUID, name, code,
 * remark, agent, creation time) plus integer values. Each field has a plain getter and setter, so
 * values come back exactly as stored, with Strings defaulting to null and ints to 0.
 */
package com.zaltetix.jointCloud.home.model.dispatch;

public class TrainLineBean {


    private String FGUID;
    private String FName;
    private String FCode;
    private String FRemark;
    private String FAgentGUID;
    private String FCreateTime;
    /**
     * FDistance holds whole numbers only, so whoever sets it must drop or round any fractional
     * part first.
     */
    private int FDistance;
    /**
     * FCaseCode is an int, unlike the String FCode, and nothing in this class relates the two.
     */
    private int FCaseCode;
    /**
     * RowNo is never assigned or renumbered by this class.
     */
    private int RowNo;
    private String FAgentName;
    /**
     * Every field from FLdwTime to FMaxSpeed is an int with no range check, so a negative or zero
     * value set here is returned unchanged. An unset field reads 0, which looks the same as an
     * explicit 0.
     */
    private int FLdwTime;
    private int FLdw;
    private int FLda;
    private int FLawTime;
    private int FLaw;
    private int FLaa;
    /**
     * FShiftingAlarm is an int rather than a boolean, so it can hold values other than 0 and 1.
     */
    private int FShiftingAlarm;
    private int FMaxStop;
    private int FMaxSpeed;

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

    public void setFCode(String FCode) {
        this.FCode = FCode;
    }
    public String getFCode() {
        return FCode;
    }

    public void setFRemark(String FRemark) {
        this.FRemark = FRemark;
    }
    public String getFRemark() {
        return FRemark;
    }

    public void setFAgentGUID(String FAgentGUID) {
        this.FAgentGUID = FAgentGUID;
    }
    public String getFAgentGUID() {
        return FAgentGUID;
    }

    public void setFCreateTime(String FCreateTime) {
        this.FCreateTime = FCreateTime;
    }
    public String getFCreateTime() {
        return FCreateTime;
    }

    public void setFDistance(int FDistance) {
        this.FDistance = FDistance;
    }
    public int getFDistance() {
        return FDistance;
    }

    public void setFCaseCode(int FCaseCode) {
        this.FCaseCode = FCaseCode;
    }
    public int getFCaseCode() {
        return FCaseCode;
    }

    public void setRowNo(int RowNo) {
        this.RowNo = RowNo;
    }
    public int getRowNo() {
        return RowNo;
    }

    public void setFAgentName(String FAgentName) {
        this.FAgentName = FAgentName;
    }
    public String getFAgentName() {
        return FAgentName;
    }

    public void setFLdwTime(int FLdwTime) {
        this.FLdwTime = FLdwTime;
    }
    public int getFLdwTime() {
        return FLdwTime;
    }

    public void setFLdw(int FLdw) {
        this.FLdw = FLdw;
    }
    public int getFLdw() {
        return FLdw;
    }

    public void setFLda(int FLda) {
        this.FLda = FLda;
    }
    public int getFLda() {
        return FLda;
    }

    public void setFLawTime(int FLawTime) {
        this.FLawTime = FLawTime;
    }
    public int getFLawTime() {
        return FLawTime;
    }

    public void setFLaw(int FLaw) {
        this.FLaw = FLaw;
    }
    public int getFLaw() {
        return FLaw;
    }

    public void setFLaa(int FLaa) {
        this.FLaa = FLaa;
    }
    public int getFLaa() {
        return FLaa;
    }

    public void setFShiftingAlarm(int FShiftingAlarm) {
        this.FShiftingAlarm = FShiftingAlarm;
    }
    public int getFShiftingAlarm() {
        return FShiftingAlarm;
    }

    public void setFMaxStop(int FMaxStop) {
        this.FMaxStop = FMaxStop;
    }
    public int getFMaxStop() {
        return FMaxStop;
    }

    public void setFMaxSpeed(int FMaxSpeed) {
        this.FMaxSpeed = FMaxSpeed;
    }
    public int getFMaxSpeed() {
        return FMaxSpeed;
    }

}
