/*
 * Holds one driver entry, delivered as DriverCallback's Table1 list. Each field has a plain getter
 * and setter with no checks, so an unset String reads null and an unset int reads 0.
 */
package com.zaltetix.jointCloud.home.model.dispatch;

public class DriverBean {


    private String FGUID;
    private String FDriverName;
    /**
     * FDrivingNumber is a String, so leading zeros and letters survive unchanged.
     */
    private String FDrivingNumber;
    /**
     * FDrivingType is an int while FDriverTypeName is a separate String. Nothing in this class
     * keeps the two in step, so setting one leaves the other unchanged.
     */
    private int FDrivingType;
    private String FPhoneNumber;
    private String FDescription;
    /**
     * FStatus is stored as given, with no range check.
     */
    private int FStatus;
    private String FAgentGUID;
    private String FCreator;
    /**
     * FCreateTime stays a raw String; no parsing or format check happens here.
     */
    private String FCreateTime;
    /**
     * Like RowNo in DispatchBean and TrainLineBean, this is held as received; the class never
     * assigns it.
     */
    private int RowNo;
    private String FDriverTypeName;
    private String FAgentName;
    /**
     * Main and copilot vehicle names are separate Strings, so an entry can carry both, one or
     * neither; no field here holds either vehicle's GUID.
     */
    private String FMainVehicleName;
    private String FCopilotVehicleName;

    public void setFGUID(String FGUID) {
        this.FGUID = FGUID;
    }
    public String getFGUID() {
        return FGUID;
    }

    public void setFDriverName(String FDriverName) {
        this.FDriverName = FDriverName;
    }
    public String getFDriverName() {
        return FDriverName;
    }

    public void setFDrivingNumber(String FDrivingNumber) {
        this.FDrivingNumber = FDrivingNumber;
    }
    public String getFDrivingNumber() {
        return FDrivingNumber;
    }

    public void setFDrivingType(int FDrivingType) {
        this.FDrivingType = FDrivingType;
    }
    public int getFDrivingType() {
        return FDrivingType;
    }

    public void setFPhoneNumber(String FPhoneNumber) {
        this.FPhoneNumber = FPhoneNumber;
    }
    public String getFPhoneNumber() {
        return FPhoneNumber;
    }

    public void setFDescription(String FDescription) {
        this.FDescription = FDescription;
    }
    public String getFDescription() {
        return FDescription;
    }

    public void setFStatus(int FStatus) {
        this.FStatus = FStatus;
    }
    public int getFStatus() {
        return FStatus;
    }

    public void setFAgentGUID(String FAgentGUID) {
        this.FAgentGUID = FAgentGUID;
    }
    public String getFAgentGUID() {
        return FAgentGUID;
    }

    public void setFCreator(String FCreator) {
        this.FCreator = FCreator;
    }
    public String getFCreator() {
        return FCreator;
    }

    public void setFCreateTime(String FCreateTime) {
        this.FCreateTime = FCreateTime;
    }
    public String getFCreateTime() {
        return FCreateTime;
    }

    public void setRowNo(int RowNo) {
        this.RowNo = RowNo;
    }
    public int getRowNo() {
        return RowNo;
    }

    public void setFDriverTypeName(String FDriverTypeName) {
        this.FDriverTypeName = FDriverTypeName;
    }
    public String getFDriverTypeName() {
        return FDriverTypeName;
    }

    public void setFAgentName(String FAgentName) {
        this.FAgentName = FAgentName;
    }
    public String getFAgentName() {
        return FAgentName;
    }

    public void setFMainVehicleName(String FMainVehicleName) {
        this.FMainVehicleName = FMainVehicleName;
    }
    public String getFMainVehicleName() {
        return FMainVehicleName;
    }

    public void setFCopilotVehicleName(String FCopilotVehicleName) {
        this.FCopilotVehicleName = FCopilotVehicleName;
    }
    public String getFCopilotVehicleName() {
        return FCopilotVehicleName;
    }

}
