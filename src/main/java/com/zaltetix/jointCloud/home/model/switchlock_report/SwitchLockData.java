/*
 * Holds one lock open or close event: asset and sub-asset identifiers, the event time, asset type,
 * coordinates, mileage, type and open type, card number, agent and vehicle names, a row number,
 * and a separately set address. The overriding getters serve SwitchLockItem, and two of them
 * substitute a value when data is missing. Coordinates can be set from either an int or a double.
 */
package com.zaltetix.jointCloud.home.model.switchlock_report;

import android.text.TextUtils;

import com.zaltetix.jointCloud.base.common.ErrorConstant;
import com.zaltetix.jointCloud.home.model.inf.SwitchLockItem;
import com.zaltetix.jointCloud.main.model.BaseCommonBean;

import java.io.Serializable;

/**
 * Description : 开关锁数据实体类
 */
public class SwitchLockData extends BaseCommonBean implements Serializable, SwitchLockItem{


    /**
     * FAssetGUID : 949b7ee2-e015-4e0e-a24c-cd187f26c935
     * FAssetID : 00135
     * FSubAssetGUID : 07054426-cb62-4d65-8a5b-93d86efa9cb7
     * FSubAssetID : 004460
     * FDateTime : 2018-05-22 19:06:05
     * FAssetTypeID : 1
     * FAssetTypeName : 车辆
     * FMileage : 888
     * FType : 2
     * FOpenType : 1
     * RowNo : 1
     */




    private String FAssetGUID;
    private String FAssetID;
    private String FSubAssetGUID;
    private String FSubAssetID;
    private String FDateTime;
    private int FAssetTypeID;
    private String FAssetTypeName;
    private double FLongitude;
    private double FLatitude;
    /**
     * Mileage is kept as a string, so it is passed on as received rather than parsed.
     */
    private String FMileage;
    private int FType;
    private String FAgentName;
    private int FOpenType;
    private String FCardNo;
    private int RowNo;
    private String FVehicleName;

    /**
     * This field is public and not among the sample fields; it is filled through setAddress or by
     * direct assignment and read by getLocationNoEmpty.
     */
    public String address;

    public void setFAssetGUID(String FAssetGUID) {
        this.FAssetGUID = FAssetGUID;
    }

    @Override
    public String getFAssetGUID() {
        return FAssetGUID;
    }

    public void setFSubAssetGUID(String FSubAssetGUID) {
        this.FSubAssetGUID = FSubAssetGUID;
    }

    @Override
    public String getFSubAssetGUID() {
        return FSubAssetGUID;
    }

    public void setFSubAssetID(String FSubAssetID) {
        this.FSubAssetID = FSubAssetID;
    }

    @Override
    public String getFSubAssetID() {
        return FSubAssetID;
    }

    public void setFDateTime(String FDateTime) {
        this.FDateTime = FDateTime;
    }

    @Override
    public String getFDateTime() {
        return FDateTime;
    }

    /**
     * Java widens this int argument to double, so setFLongitude(113) stores 113.0, while the
     * double overload further down keeps fractions. Which overload a call reaches depends on the
     * static type of its argument.
     */
    public void setFLongitude(int FLongitude) {
        this.FLongitude = FLongitude;
    }

    @Override
    public double getFLongitude() {
        return FLongitude;
    }

    /**
     * The int is widened the same way as for longitude: setFLatitude(22) stores 22.0, while the
     * double overload would keep 22.5.
     */
    public void setFLatitude(int FLatitude) {
        this.FLatitude = FLatitude;
    }

    @Override
    public double getFLatitude() {
        return FLatitude;
    }

    public void setFMileage(String FMileage) {
        this.FMileage = FMileage;
    }

    @Override
    public String getFMileage() {
        // Only null is replaced, by the string "0"; an empty string is returned unchanged.
        if (FMileage == null) {
            return "0";
        }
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

    public void setFCardNo(String FCardNo) {
        this.FCardNo = FCardNo;
    }

    @Override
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


    public void setFVehicleName(String FVehicleName) {
        this.FVehicleName = FVehicleName;
    }

    @Override
    public String getFVehicleName() {
        return FVehicleName;
    }

    public void setFAssetTypeName(String FAssetTypeName) {
        this.FAssetTypeName = FAssetTypeName;
    }

    @Override
    public String getFAssetTypeName() {
        return FAssetTypeName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * This is the double overload; a call with an int argument goes to the int version above
     * instead and stores the same widened value.
     */
    public void setFLongitude(double FLongitude) {
        this.FLongitude = FLongitude;
    }

    public void setFLatitude(double FLatitude) {
        this.FLatitude = FLatitude;
    }

    @Override
    public String getAddress() {
        return address;
    }

    @Override
    public String getLocationNoEmpty() {
        // A null or empty address falls back to ErrorConstant.getDefaultAddress(), the same
        // fallback ParkReportData uses for its start location. A string made only of spaces is
        // returned as is.
        if (address==null|| TextUtils.isEmpty(address)){
            return ErrorConstant.getDefaultAddress();
        }else {
            return address;
        }
    }

}
