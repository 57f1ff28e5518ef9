/*
 * Holds one parking record: vehicle and asset identifiers, start and end times, coordinates,
 * duration, status, type and row number, plus two public location texts. Each field getter
 * implements ParkReportItem, so other code can read records through that interface without knowing
 * this class. The two NoEmpty getters turn a missing location into display text, but each falls
 * back in its own way.
 */
package com.zaltetix.jointCloud.home.model.park_report;

import android.text.TextUtils;

import com.zaltetix.jointCloud.base.common.ErrorConstant;
import com.zaltetix.jointCloud.base.utils.LocalFile;
import com.zaltetix.jointCloud.home.model.inf.ParkReportItem;
import com.zaltetix.jointCloud.main.model.BaseCommonBean;

import java.io.Serializable;

/**
 * Serializable covers this class's own fields, and none of them is transient, so the two location
 * texts are written along with the rest.
 */
public class ParkReportData extends BaseCommonBean implements ParkReportItem,Serializable{

    private String FVehicleGUID;
    private String FAssetGUID;
    private String FStartTime;
    private String FEndTime;
    private double FLongitude;
    private double FLatitude;
    private int FDuration;
    private int FStatus;
    private String FRelateGUID;
    private int FType;
    private int RowNo;
    private String FVehicleName;
    private String FAssetID;
    private String FAgentName;
    /**
     * These are public as well as settable, so other code may assign them directly; nothing in
     * this class fills them from the coordinates.
     */
    public String startLocation;
    public String endLocation;


    @Override
    public String getFVehicleGUID() {
        return FVehicleGUID;
    }

    public void setFVehicleGUID(String FVehicleGUID) {
        this.FVehicleGUID = FVehicleGUID;
    }

    @Override
    public String getFAssetGUID() {
        return FAssetGUID;
    }

    public void setFAssetGUID(String FAssetGUID) {
        this.FAssetGUID = FAssetGUID;
    }

    @Override
    public String getFStartTime() {
        return FStartTime;
    }

    public void setFStartTime(String FStartTime) {
        this.FStartTime = FStartTime;
    }

    @Override
    public String getFEndTime() {
        return FEndTime;
    }

    public void setFEndTime(String FEndTime) {
        this.FEndTime = FEndTime;
    }

    @Override
    public double getFLongitude() {
        return FLongitude;
    }

    public void setFLongitude(double FLongitude) {
        this.FLongitude = FLongitude;
    }

    @Override
    public double getFLatitude() {
        return FLatitude;
    }

    public void setFLatitude(double FLatitude) {
        this.FLatitude = FLatitude;
    }

    @Override
    public int getFDuration() {
        return FDuration;
    }

    public void setFDuration(int FDuration) {
        this.FDuration = FDuration;
    }

    @Override
    public int getFStatus() {
        return FStatus;
    }

    public void setFStatus(int FStatus) {
        this.FStatus = FStatus;
    }

    @Override
    public String getFRelateGUID() {
        return FRelateGUID;
    }

    public void setFRelateGUID(String FRelateGUID) {
        this.FRelateGUID = FRelateGUID;
    }

    @Override
    public int getFType() {
        return FType;
    }

    public void setFType(int FType) {
        this.FType = FType;
    }

    @Override
    public int getRowNo() {
        return RowNo;
    }

    public void setRowNo(int RowNo) {
        this.RowNo = RowNo;
    }

    @Override
    public String getFVehicleName() {
        return FVehicleName;
    }

    public void setFVehicleName(String FVehicleName) {
        this.FVehicleName = FVehicleName;
    }

    @Override
    public String getFAssetID() {
        return FAssetID;
    }

    public void setFAssetID(String FAssetID) {
        this.FAssetID = FAssetID;
    }

    @Override
    public String getFAgentName() {
        return FAgentName;
    }

    public void setFAgentName(String FAgentName) {
        this.FAgentName = FAgentName;
    }

    @Override
    public String getStartLocation() {
        return startLocation;
    }

    @Override
    public String getStartLocationNoEmpty() {
        // TextUtils.isEmpty is true for null or length zero, so a null or empty start location
        // yields ErrorConstant.getDefaultAddress(). Any other value, including one made only of
        // spaces, is returned as is.
        if (startLocation==null||TextUtils.isEmpty(startLocation)){
            return ErrorConstant.getDefaultAddress();
        }else {
            return startLocation;
        }
    }

    public void setStartLocation(String startLocation) {
        this.startLocation = startLocation;
    }

    @Override
    public String getEndLocation() {
        return endLocation;
    }
    @Override
    public String getEndLocationNoEmpty() {
        // Unlike the start location, the fallback here is a fixed literal chosen by language. When
        // LocalFile reports "en" the English text is returned, otherwise a Chinese one, and
        // ErrorConstant is never consulted. A value made only of spaces counts as present.
        if (endLocation==null||TextUtils.isEmpty(endLocation)){
            if (LocalFile.getLanguage().equals("en")){
                return "No location";
            }
            return "无位置信息";
        }else {
            return endLocation;
        }
    }

    public void setEndLocation(String endLocation) {
        this.endLocation = endLocation;
    }
}
