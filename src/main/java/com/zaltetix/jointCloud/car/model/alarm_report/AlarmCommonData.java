/*
 * Holds one row of an alarm summary for a vehicle: row number, vehicle, asset and agent
 * identifiers and names, asset type, and FAlarmCount. It implements AlarmCommonDataItem, so it can
 * be handed to code that accepts that interface. Every method just stores or returns a field, with
 * ints defaulting to 0 and strings to null.
 */
package com.zaltetix.jointCloud.car.model.alarm_report;

import com.zaltetix.jointCloud.car.model.inf.AlarmCommonDataItem;

public class AlarmCommonData implements AlarmCommonDataItem {

    /**
     * RowNo is whatever number the row arrives with; this class does not assign or renumber it.
     */
    private int RowNo;
    private String FVehicleGUID;
    private String FVehicleName;
    private String FAssetGUID;
    private String FAgentGUID;
    /**
     * FAlarmCount is an int with no range check, so zero or a negative value is kept as is.
     */
    private int FAlarmCount;
    private String FAssetID;
    private int FAssetTypeID;
    private String FAssetTypeName;
    private String FAgentName;


    public void setRowNo(int RowNo) {
        this.RowNo = RowNo;
    }

    public int getRowNo() {
        return RowNo;
    }

    public void setFVehicleGUID(String FVehicleGUID) {
        this.FVehicleGUID = FVehicleGUID;
    }

    public String getFVehicleGUID() {
        return FVehicleGUID;
    }

    public void setFVehicleName(String FVehicleName) {
        this.FVehicleName = FVehicleName;
    }

    public String getFVehicleName() {
        return FVehicleName;
    }

    public void setFAssetGUID(String FAssetGUID) {
        this.FAssetGUID = FAssetGUID;
    }

    public String getFAssetGUID() {
        return FAssetGUID;
    }

    public void setFAgentGUID(String FAgentGUID) {
        this.FAgentGUID = FAgentGUID;
    }

    public String getFAgentGUID() {
        return FAgentGUID;
    }

    public void setFAlarmCount(int FAlarmCount) {
        this.FAlarmCount = FAlarmCount;
    }

    public int getFAlarmCount() {
        return FAlarmCount;
    }

    public void setFAssetID(String FAssetID) {
        this.FAssetID = FAssetID;
    }

    public String getFAssetID() {
        return FAssetID;
    }

    public void setFAssetTypeID(int FAssetTypeID) {
        this.FAssetTypeID = FAssetTypeID;
    }

    public int getFAssetTypeID() {
        return FAssetTypeID;
    }

    public void setFAssetTypeName(String FAssetTypeName) {
        this.FAssetTypeName = FAssetTypeName;
    }

    public String getFAssetTypeName() {
        return FAssetTypeName;
    }

    public void setFAgentName(String FAgentName) {
        this.FAgentName = FAgentName;
    }

    public String getFAgentName() {
        return FAgentName;
    }

}
