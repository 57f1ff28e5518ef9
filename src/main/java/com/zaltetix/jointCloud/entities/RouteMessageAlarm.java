/*
 * Record holding status codes, start and end data, and names in two languages. It adds three
 * derived getters: an address with a fallback, a display name that joins vehicle name and device
 * number, and a description chosen by the app language.
 */
package com.zaltetix.jointCloud.entities;

import android.text.TextUtils;

import com.zaltetix.jointCloud.base.common.ErrorConstant;
import com.zaltetix.jointCloud.base.utils.LocalFile;

public class RouteMessageAlarm {
    private int FDataType;
    private int FCurrentStatus;
    private String FAssetID;    //设备编号
    private String FVehicleName;  //车辆抬头
    private String FEnName;     //英文名
    private String FCnName;     //中文名

    /**
     * Start values are strings, while the end coordinates are doubles that read 0.0 when never
     * set.
     */
    private String FStartTime;
    private String FStartLatitude;
    private String FStartMileage;

    private String FEndTime;

    private double FEndLongitude;
    private double FEndLatitude;
    /**
     * Kept apart from the coordinates; getAddress does not return it when it is empty.
     */
    private String address;

    public String getFCnName() {
        return FCnName;
    }

    public void setFCnName(String FCnName) {
        this.FCnName = FCnName;
    }

    public String getFEnName() {
        return FEnName;
    }

    public void setFEnName(String FEnName) {
        this.FEnName = FEnName;
    }

    public String getFVehicleName() {
        return FVehicleName;
    }

    public void setFVehicleName(String fVehicleName) {
        FVehicleName = fVehicleName;
    }

    public String getFAssetID() {
        return FAssetID;
    }

    public void setFAssetID(String FAssetID) {
        this.FAssetID = FAssetID;
    }

    public int getFCurrentStatus() {
        return FCurrentStatus;
    }

    public void setFCurrentStatus(int FCurrentStatus) {
        this.FCurrentStatus = FCurrentStatus;
    }

    public int getFDataType() {
        return FDataType;
    }

    public void setFDataType(int FDataType) {
        this.FDataType = FDataType;
    }

    public String getFStartTime() {
        return FStartTime;
    }

    public void setFStartTime(String FStartTime) {
        this.FStartTime = FStartTime;
    }

    public String getFStartLatitude() {
        return FStartLatitude;
    }

    public void setFStartLatitude(String FStartLatitude) {
        this.FStartLatitude = FStartLatitude;
    }

    public String getFStartMileage() {
        return FStartMileage;
    }

    public void setFStartMileage(String FStartMileage) {
        this.FStartMileage = FStartMileage;
    }

    public String getFEndTime() {
        return FEndTime;
    }

    public void setFEndTime(String FEndTime) {
        this.FEndTime = FEndTime;
    }

    public double getFEndLongitude() {
        return FEndLongitude;
    }

    public void setFEndLongitude(double FEndLongitude) {
        this.FEndLongitude = FEndLongitude;
    }

    public double getFEndLatitude() {
        return FEndLatitude;
    }

    public void setFEndLatitude(double FEndLatitude) {
        this.FEndLatitude = FEndLatitude;
    }

    /**
     * TextUtils.isEmpty is true for both null and an empty string, so either one falls back to
     * ErrorConstant.getDefaultAddress(); the stored field itself is left unchanged.
     */
    public String getAddress() {
        return TextUtils.isEmpty(address) ? ErrorConstant.getDefaultAddress() : address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * With FVehicleName "Truck" and FAssetID "A123" this returns Truck[A123]; a null or empty
     * FAssetID returns the vehicle name alone, without brackets.
     */
    public String getName() {
        if (!TextUtils.isEmpty(FAssetID))
            return FVehicleName + "[" + FAssetID + "]";
        else
            return FVehicleName;
    }

    /**
     * Only the exact language value "en" selects the English name; any other value, including
     * longer English tags, returns the Chinese one.
     */
    public String getExceptionTx() {
        return LocalFile.getLanguage().equals("en") ? FEnName : FCnName;
    }
}
