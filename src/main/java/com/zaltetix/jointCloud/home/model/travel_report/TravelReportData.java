/*
 * Holds one trip row: vehicle and asset identifiers, start and end times, coordinates, mileage
 * readings, total mileage, duration, status, and two location strings. It implements
 * TravelReportItem, so most getters carry @Override, and it is Serializable, so instances can go
 * through Java serialization. The plain getters return stored values unchanged. The NoEmpty
 * variants replace a null or empty location with ErrorConstant.getDefaultAddress(). getFRelateGUID
 * and getFType return fixed values, not fields.
 */
package com.zaltetix.jointCloud.home.model.travel_report;

import android.text.TextUtils;

import com.zaltetix.jointCloud.base.common.ErrorConstant;
import com.zaltetix.jointCloud.home.model.inf.TravelReportItem;
import com.zaltetix.jointCloud.main.model.BaseCommonBean;

import java.io.Serializable;

public class TravelReportData extends BaseCommonBean  implements TravelReportItem, Serializable {

    private int RowNo;
    private String FVehicleGUID;
    private String FAssetGUID;
    private String FStartTime;
    /**
     * Unset doubles read 0.0 and unset ints read 0; neither can be told apart from a real zero.
     */
    private double FStartLongitude;
    private double FStartLatitude;
    private int FStartMileage;
    private String FEndTime;
    private double FEndLongitude;
    private double FEndLatitude;
    private int FEndMileage;
    private int FTotalMileage;
    private int FDuration;
    private int FStatus;
    private String FAgentName;
    private String FVehicleName;
    private String FAssetID;
    private int FAssetTypeID;
    /**
     * Unlike the other fields, these two are public and have no F prefix; they can be assigned
     * directly or through setStartLocation and setEndLocation.
     */
    public String startLocation;
    public String endLocation;

    public void setFVehicleGUID(String FVehicleGUID) {
        this.FVehicleGUID = FVehicleGUID;
    }
    @Override
    public String getFVehicleGUID() {
        return FVehicleGUID;
    }

    public void setFAssetGUID(String FAssetGUID) {
        this.FAssetGUID = FAssetGUID;
    }
    @Override
    public String getFAssetGUID() {
        return FAssetGUID;
    }

    public void setFStartTime(String FStartTime) {
        this.FStartTime = FStartTime;
    }
    @Override
    public String getFStartTime() {
        return FStartTime;
    }

    public void setFStartLongitude(double FStartLongitude) {
        this.FStartLongitude = FStartLongitude;
    }
    @Override
    public double getFStartLongitude() {
        return FStartLongitude;
    }

    public void setFStartLatitude(double FStartLatitude) {
        this.FStartLatitude = FStartLatitude;
    }
    @Override
    public double getFStartLatitude() {
        return FStartLatitude;
    }

    public void setFStartMileage(int FStartMileage) {
        this.FStartMileage = FStartMileage;
    }
    public int getFStartMileage() {
        return FStartMileage;
    }

    public void setFEndTime(String FEndTime) {
        this.FEndTime = FEndTime;
    }
    @Override
    public String getFEndTime() {
        return FEndTime;
    }

    public void setFEndLongitude(double FEndLongitude) {
        this.FEndLongitude = FEndLongitude;
    }
    @Override
    public double getFEndLongitude() {
        return FEndLongitude;
    }

    public void setFEndLatitude(double FEndLatitude) {
        this.FEndLatitude = FEndLatitude;
    }
    @Override
    public double getFEndLatitude() {
        return FEndLatitude;
    }

    public void setFEndMileage(int FEndMileage) {
        this.FEndMileage = FEndMileage;
    }
    public int getFEndMileage() {
        return FEndMileage;
    }

    public void setFTotalMileage(int FTotalMileage) {
        this.FTotalMileage = FTotalMileage;
    }
    @Override
    public int getFTotalMileage() {
        return FTotalMileage;
    }

    public void setFDuration(int FDuration) {
        this.FDuration = FDuration;
    }
    @Override
    public int getFDuration() {
        return FDuration;
    }

    public void setFStatus(int FStatus) {
        this.FStatus = FStatus;
    }
    @Override
    public int getFStatus() {
        return FStatus;
    }


    public void setRowNo(int RowNo) {
        this.RowNo = RowNo;
    }
    @Override
    public int getRowNo() {
        return RowNo;
    }

    public void setFAgentName(String FAgentName) {
        this.FAgentName = FAgentName;
    }
    @Override
    public String getFAgentName() {
        return FAgentName;
    }

    public void setFVehicleName(String FVehicleName) {
        this.FVehicleName = FVehicleName;
    }
    @Override
    public String getFVehicleName() {
        return FVehicleName;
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

    /**
     * Returns the raw value, which may be null or empty; callers that need display text use
     * getStartLocationNoEmpty.
     */
    @Override
    public String getStartLocation() {
        return startLocation;
    }

    @Override
    public String getStartLocationNoEmpty() {
        // A null or empty startLocation falls back to ErrorConstant.getDefaultAddress(); any other
        // text, including whitespace, is returned as is.
        if (startLocation == null || TextUtils.isEmpty(startLocation)) {
            return ErrorConstant.getDefaultAddress();
        }
        return startLocation;
    }

    @Override
    public String getEndLocationNoEmpty() {
        // Uses the same fallback rule for endLocation: null or "" gives the default address.
        if (endLocation == null || TextUtils.isEmpty(endLocation)) {
            return ErrorConstant.getDefaultAddress();
        }
        return endLocation;
    }

    public void setStartLocation(String startLocation) {
        this.startLocation = startLocation;
    }

    @Override
    public String getEndLocation() {
        return endLocation;
    }

    /**
     * Returns null for every instance; this class stores no related GUID.
     */
    @Override
    public String getFRelateGUID() {
        return null;
    }

    /**
     * Returns 0 for every instance, whatever the row holds.
     */
    @Override
    public int getFType() {
        return 0;
    }

    public void setEndLocation(String endLocation) {
        this.endLocation = endLocation;
    }
}
