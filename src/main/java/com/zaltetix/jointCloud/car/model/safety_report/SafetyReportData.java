/*
 * Holds one summary row of the safety report: vehicle and asset identifiers, the agent, a row
 * number and an alarm count. It implements SafetyReportItem but, unlike LockReportBean, it does
 * not implement Serializable.
 */
package com.zaltetix.jointCloud.car.model.safety_report;

import com.zaltetix.jointCloud.car.model.inf.SafetyReportItem;

public class SafetyReportData implements SafetyReportItem {
    private String FVehicleGUID;
    private String FVehicleName;
    private String FAssetGUID;
    private String FAgentGUID;
    /**
     * Defaults to 0 when never set.
     */
    private int FAlarmCount;
    private int RowNo;
    private String FAssetID;
    private String FAgentName;

    public void setFVehicleGUID(String FVehicleGUID) {
        this.FVehicleGUID = FVehicleGUID;
    }

    public String getFVehicleGUID() {
        return FVehicleGUID;
    }

    public void setFVehicleName(String FVehicleName) {
        this.FVehicleName = FVehicleName;
    }

    @Override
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

    @Override
    public int getFAlarmCount() {
        return FAlarmCount;
    }

    /**
     * The parameter name differs from the field, but the setter writes FAlarmCount directly with
     * no checks, so a negative value is stored as given.
     */
    public void setFAlarmCount(int FValue) {
        this.FAlarmCount = FValue;
    }

    public void setRowNo(int RowNo) {
        this.RowNo = RowNo;
    }

    public int getRowNo() {
        return RowNo;
    }

    public void setFAssetID(String FAssetID) {
        this.FAssetID = FAssetID;
    }

    @Override
    public String getFAssetID() {
        return FAssetID;
    }

    public void setFAgentName(String FAgentName) {
        this.FAgentName = FAgentName;
    }

    public String getFAgentName() {
        return FAgentName;
    }


}
