/*
 * Holds one lock-open or lock-close event recorded on a vehicle's route: vehicle and asset
 * identifiers, a time string, a coordinate, two integer type codes, a user name and an address.
 * Most getters return the raw field, but getAddress and getName build display text from the stored
 * values.
 */
package com.zaltetix.jointCloud.entities;

import android.text.TextUtils;

import com.zaltetix.jointCloud.base.common.ErrorConstant;

/**
 * 轨迹开关锁
 */
public class RouteOpenLockRes {

    private String FVehicleName;
    private String FAssetID;
    private String FDateTime;
    private double FLatitude;
    private double FLongitude;
    private int FType;
    private int FOpenType;
    private String FUserName;
    private String address;

    public String getAddress() {
        // A null or empty address is replaced by ErrorConstant.getDefaultAddress(), so callers
        // never get an empty string from here, while the stored field itself stays empty.
        return TextUtils.isEmpty(address)? ErrorConstant.getDefaultAddress():address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getFVehicleName() {
        return FVehicleName;
    }

    public void setFVehicleName(String FVehicleName) {
        this.FVehicleName = FVehicleName;
    }

    public String getFAssetID() {
        return FAssetID;
    }

    public void setFAssetID(String FAssetID) {
        this.FAssetID = FAssetID;
    }

    public String getFDateTime() {
        return FDateTime;
    }

    public void setFDateTime(String FDateTime) {
        this.FDateTime = FDateTime;
    }

    public double getFLatitude() {
        return FLatitude;
    }

    public void setFLatitude(double FLatitude) {
        this.FLatitude = FLatitude;
    }

    public double getFLongitude() {
        return FLongitude;
    }

    public void setFLongitude(double FLongitude) {
        this.FLongitude = FLongitude;
    }

    public int getFType() {
        return FType;
    }

    public void setFType(int FType) {
        this.FType = FType;
    }

    public int getFOpenType() {
        return FOpenType;
    }

    public void setFOpenType(int FOpenType) {
        this.FOpenType = FOpenType;
    }

    public String getFUserName() {
        return FUserName;
    }

    public void setFUserName(String FUserName) {
        this.FUserName = FUserName;
    }

    public String getName() {
        /**
         * 有资产编号时显示为 车辆名[资产编号]
         */
        if (!TextUtils.isEmpty(FAssetID)){
            // With FVehicleName "Truck1" and FAssetID "A9" the result is "Truck1[A9]"; a null
            // vehicle name is joined in as the text "null".
            return FVehicleName+"["+FAssetID+"]";
        }else{
            // A null or empty asset ID returns the vehicle name unchanged, and that name may
            // itself be null.
            return FVehicleName;

        }
    }
}
