/*
 * Models one detailed alarm record: identifiers, type and status codes, start and end time,
 * position, speed, mileage and cell, plus duration, distance, processing status and notes, a JSON
 * description string and driver names. It extends BaseCommonBean and implements
 * AlarmCommonInfoItem. The two NoEmpty overrides supply display strings for the start and end
 * locations. Unlike the list classes, an absent location here yields "Loading" or its Chinese
 * equivalent instead of a no-location message. Instances are Serializable.
 */
package com.zaltetix.jointCloud.car.model.alarm_report;

import android.text.TextUtils;

import com.zaltetix.jointCloud.base.utils.LocalFile;
import com.zaltetix.jointCloud.car.model.inf.AlarmCommonInfoItem;
import com.zaltetix.jointCloud.main.model.BaseCommonBean;

import java.io.Serializable;

public class AlarmCommonInfoData extends BaseCommonBean implements AlarmCommonInfoItem, Serializable {


    /**
     * Every private field has a matching getter and setter that store the value unchanged; none of
     * them validates or converts it.
     */
    private String FGUID;
    private String FAssetGUID;
    private String FVehicleGUID;
    private String FSubAssetID;
    private int FDataType;
    private int FCurrentStatus;
    /**
     * FStartTime, FEndTime and FProcessTime are raw strings; nothing here parses them or checks
     * their order.
     */
    private String FStartTime;
    private double FStartLongitude;
    private double FStartLatitude;
    private double FEndLongitude;
    private double FEndLatitude;
    private String FEndTime;
    /**
     * Speeds, mileages, FKeepSeconds and FKeepDistance are ints kept exactly as set. This class
     * does not compute FKeepSeconds from the two times or FKeepDistance from the two mileages, so
     * the values can disagree. Example: FStartMileage 100 and FEndMileage 150 leave FKeepDistance
     * at whatever was set, or 0 if it was never set.
     */
    private int FStartSpeed;
    private int FEndSpeed;
    private int FKeepSeconds;
    private int FStartMileage;
    private int FEndMileage;
    private int FKeepDistance;
    /**
     * FDescribeJSON stays a plain string; nothing here parses or validates it.
     */
    private String FDescribeJSON;
    /**
     * FProcessStatus, FProcessContext and FProcessTime are independent fields; setting one does
     * not update the others.
     */
    private int FProcessStatus;
    private String FProcessContext;
    private String FProcessTime;
    private String FRelateGUID;
    private String FStartCell;
    private String FEndCell;
    /**
     * RowNo is stored as given and is not derived from list position.
     */
    private int RowNo;
    private String FAgentName;
    private String FVehicleName;
    private String FAssetID;
    private int FAssetTypeID;
    private String FMainDriverName;
    private String FCopilotDriverName;
    private String FCnName;
    private String FEnName;

    /**
     * endLocation and startLocation are public, so they can be assigned directly as well as
     * through the setters. They are separate from the coordinate fields and are not filled from
     * them here.
     */
    public String endLocation;
    public String startLocation;

    public String getFGUID() {
        return FGUID;
    }

    public void setFGUID(String FGUID) {
        this.FGUID = FGUID;
    }

    public String getFAssetGUID() {
        return FAssetGUID;
    }

    public void setFAssetGUID(String FAssetGUID) {
        this.FAssetGUID = FAssetGUID;
    }

    public String getFVehicleGUID() {
        return FVehicleGUID;
    }

    public void setFVehicleGUID(String FVehicleGUID) {
        this.FVehicleGUID = FVehicleGUID;
    }

    public String getFSubAssetID() {
        return FSubAssetID;
    }

    public void setFSubAssetID(String FSubAssetID) {
        this.FSubAssetID = FSubAssetID;
    }

    public int getFDataType() {
        return FDataType;
    }

    public void setFDataType(int FDataType) {
        this.FDataType = FDataType;
    }

    public int getFCurrentStatus() {
        return FCurrentStatus;
    }

    public void setFCurrentStatus(int FCurrentStatus) {
        this.FCurrentStatus = FCurrentStatus;
    }

    public String getFStartTime() {
        return FStartTime;
    }

    public void setFStartTime(String FStartTime) {
        this.FStartTime = FStartTime;
    }

    public double getFStartLongitude() {
        return FStartLongitude;
    }

    public void setFStartLongitude(double FStartLongitude) {
        this.FStartLongitude = FStartLongitude;
    }

    public double getFStartLatitude() {
        return FStartLatitude;
    }

    public void setFStartLatitude(double FStartLatitude) {
        this.FStartLatitude = FStartLatitude;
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

    public String getFEndTime() {
        return FEndTime;
    }

    public void setFEndTime(String FEndTime) {
        this.FEndTime = FEndTime;
    }

    public int getFStartSpeed() {
        return FStartSpeed;
    }

    public void setFStartSpeed(int FStartSpeed) {
        this.FStartSpeed = FStartSpeed;
    }

    public int getFEndSpeed() {
        return FEndSpeed;
    }

    public void setFEndSpeed(int FEndSpeed) {
        this.FEndSpeed = FEndSpeed;
    }

    public int getFKeepSeconds() {
        return FKeepSeconds;
    }

    public void setFKeepSeconds(int FKeepSeconds) {
        this.FKeepSeconds = FKeepSeconds;
    }

    public int getFStartMileage() {
        return FStartMileage;
    }

    public void setFStartMileage(int FStartMileage) {
        this.FStartMileage = FStartMileage;
    }

    public int getFEndMileage() {
        return FEndMileage;
    }

    public void setFEndMileage(int FEndMileage) {
        this.FEndMileage = FEndMileage;
    }

    public int getFKeepDistance() {
        return FKeepDistance;
    }

    public void setFKeepDistance(int FKeepDistance) {
        this.FKeepDistance = FKeepDistance;
    }

    public String getFDescribeJSON() {
        return FDescribeJSON;
    }

    public void setFDescribeJSON(String FDescribeJSON) {
        this.FDescribeJSON = FDescribeJSON;
    }

    public int getFProcessStatus() {
        return FProcessStatus;
    }

    public void setFProcessStatus(int FProcessStatus) {
        this.FProcessStatus = FProcessStatus;
    }

    public String getFProcessContext() {
        return FProcessContext;
    }

    public void setFProcessContext(String FProcessContext) {
        this.FProcessContext = FProcessContext;
    }

    public String getFProcessTime() {
        return FProcessTime;
    }

    public void setFProcessTime(String FProcessTime) {
        this.FProcessTime = FProcessTime;
    }

    public String getFRelateGUID() {
        return FRelateGUID;
    }

    public void setFRelateGUID(String FRelateGUID) {
        this.FRelateGUID = FRelateGUID;
    }

    public String getFStartCell() {
        return FStartCell;
    }

    public void setFStartCell(String FStartCell) {
        this.FStartCell = FStartCell;
    }

    public String getFEndCell() {
        return FEndCell;
    }

    public void setFEndCell(String FEndCell) {
        this.FEndCell = FEndCell;
    }

    public int getRowNo() {
        return RowNo;
    }

    public void setRowNo(int RowNo) {
        this.RowNo = RowNo;
    }

    public String getFAgentName() {
        return FAgentName;
    }

    public void setFAgentName(String FAgentName) {
        this.FAgentName = FAgentName;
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

    public int getFAssetTypeID() {
        return FAssetTypeID;
    }

    public void setFAssetTypeID(int FAssetTypeID) {
        this.FAssetTypeID = FAssetTypeID;
    }

    public String getFMainDriverName() {
        return FMainDriverName;
    }

    public void setFMainDriverName(String FMainDriverName) {
        this.FMainDriverName = FMainDriverName;
    }

    public String getFCopilotDriverName() {
        return FCopilotDriverName;
    }

    public void setFCopilotDriverName(String FCopilotDriverName) {
        this.FCopilotDriverName = FCopilotDriverName;
    }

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

    public void setStartLocation(String startLocation) {
        this.startLocation = startLocation;
    }

    @Override
    public String getEndLocation() {
        return endLocation;
    }

    public void setEndLocation(String endLocation) {
        this.endLocation = endLocation;
    }

    @Override
    public String getStartLocation() {
        return startLocation;
    }

    /**
     * Returns startLocation when it is non-empty. Otherwise a language of exactly "en" gives
     * "Loading", and any other value, such as "EN" or "en_US", gives the Chinese loading text.
     * Whitespace-only text counts as non-empty and is returned unchanged.
     */
    @Override
    public String getStartLocationNoEmpty() {
        if(startLocation==null || TextUtils.isEmpty(startLocation)){
            if(LocalFile.getLanguage().equals("en")){
                return "Loading";
            }
            return "正在加载中";
        }
        return startLocation;
    }

    /**
     * Applies the same rule to endLocation, checked on its own, so one end can show an address
     * while the other still shows the loading text.
     */
    @Override
    public String getEndLocationNoEmpty() {
        if(endLocation==null || TextUtils.isEmpty(endLocation)){
            if(LocalFile.getLanguage().equals("en")){
                return "Loading";
            }
            return "正在加载中";
        }
        return endLocation;
    }

}
