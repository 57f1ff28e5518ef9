/*
 * Holds one detailed lock event: when and where it happened (a date-time string, longitude,
 * latitude and mileage), its type and open type, the cell and card fields, and the vehicle, asset
 * and agent it belongs to. It extends BaseCommonBean and implements LockReportInfoItem, and it
 * exposes this data through getters. address and FImgUrl are public fields without setters, so
 * other code fills them directly. getLocationNoEmpty turns a missing address into the default text
 * from ErrorConstant, so callers can show it without their own null check.
 */
package com.zaltetix.jointCloud.car.model.lock_report;

import android.text.TextUtils;

import com.zaltetix.jointCloud.base.common.ErrorConstant;
import com.zaltetix.jointCloud.car.model.inf.LockReportInfoItem;
import com.zaltetix.jointCloud.main.model.BaseCommonBean;

import java.io.Serializable;

public class LockReportInfoBean extends BaseCommonBean implements LockReportInfoItem, Serializable {
    private String FVehicleGUID;
    private String FAssetGUID;
    private String FDateTime;
    /**
     * Longitude and latitude are doubles that default to 0.0, so an unset position reads as 0.0,
     * 0.0 and not as absent.
     */
    private double FLongitude;
    private double FLatitude;
    private int FMileage;
    private int FType;
    private int FOpenType;
    private String FCell;
    private String FCardNo;
    private int RowNo;
    private String FAgentName;
    private String FVehicleName;
    private String FAssetID;
    private int FAssetTypeID;
    private String FAssetTypeName;
    /**
     * Starts as null. Other code writes it directly instead of through a setter, and getAddress
     * hands back whatever is stored, null included.
     */
    public String address;
    /**
     * Also written directly. getFImgUrl returns it unchanged with no fallback, so callers must
     * handle null or empty values themselves.
     */
    public String FImgUrl;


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

    public void setFDateTime(String FDateTime) {
        this.FDateTime = FDateTime;
    }

    @Override
    public String getFDateTime() {
        return FDateTime;
    }

    public void setFLongitude(double FLongitude) {
        this.FLongitude = FLongitude;
    }

    @Override
    public double getFLongitude() {
        return FLongitude;
    }

    public void setFLatitude(double FLatitude) {
        this.FLatitude = FLatitude;
    }

    @Override
    public double getFLatitude() {
        return FLatitude;
    }

    public void setFMileage(int FMileage) {
        this.FMileage = FMileage;
    }

    @Override
    public int getFMileage() {
        return FMileage;
    }

    public void setFType(int FType) {
        this.FType = FType;
    }

    @Override
    public int getFType() {
        return FType;
    }

    public void setFOpenType(int FOpenType) {
        this.FOpenType = FOpenType;
    }

    @Override
    public int getFOpenType() {
        return FOpenType;
    }

    public void setFCell(String FCell) {
        this.FCell = FCell;
    }

    public String getFCell() {
        return FCell;
    }

    public void setFCardNo(String FCardNo) {
        this.FCardNo = FCardNo;
    }

    public String getFCardNo() {
        return FCardNo;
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

    @Override
    public int getFAssetTypeID() {
        return FAssetTypeID;
    }

    public void setFAssetTypeName(String FAssetTypeName) {
        this.FAssetTypeName = FAssetTypeName;
    }

    @Override
    public String getFAssetTypeName() {
        return FAssetTypeName;
    }

    @Override
    public String getAddress() {
        return address;
    }

    @Override
    public String getLocationNoEmpty() {
        // TextUtils.isEmpty is true for both null and a zero-length string, so both take the
        // default branch. A string of only spaces is not empty and is returned as it is.
        if(address==null||TextUtils.isEmpty(address)){
            return ErrorConstant.getDefaultAddress();
        }
        return address;
    }

    @Override
    public String getFImgUrl() {
        return  FImgUrl;
    }
}
