/*
 * Holds one summary row of the lock report: vehicle and asset identifiers, the agent, the asset
 * type, the open and close counts, and a row number. The getters marked @Override implement
 * LockReportItem, and the rest are reached through this class. Because it is Serializable, it can
 * go through Java serialization as a whole, and that needs every field to stay serializable. All
 * current fields are strings or ints.
 */
package com.zaltetix.jointCloud.car.model.lock_report;

import com.zaltetix.jointCloud.car.model.inf.LockReportItem;

import java.io.Serializable;

public class LockReportBean implements LockReportItem, Serializable {
    private String FVehicleGUID;
    private String FVehicleName;
    private String FAssetGUID;
    private String FAgentGUID;
    /**
     * Counts default to 0 when never set, so an unset row reads as zero opens and zero closes
     * instead of failing.
     */
    private int FOpenCount;
    private int FCloseCount;
    /**
     * Row position as supplied with the data. No code here assigns it or checks it.
     */
    private int RowNo;
    private String FAgentName;
    private String FAssetID;
    private int FAssetTypeID;
    private String FAssetTypeName;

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

    public void setFOpenCount(int FOpenCount) {
        this.FOpenCount = FOpenCount;
    }

    @Override
    public int getFOpenCount() {
        return FOpenCount;
    }

    public void setFCloseCount(int FCloseCount) {
        this.FCloseCount = FCloseCount;
    }

    @Override
    public int getFCloseCount() {
        return FCloseCount;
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

    public void setFAssetID(String FAssetID) {
        this.FAssetID = FAssetID;
    }

    @Override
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
}
