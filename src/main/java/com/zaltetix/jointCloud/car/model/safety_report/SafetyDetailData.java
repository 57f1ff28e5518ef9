/*
 * Holds one safety-event record. It covers start and end time, position, cell, speed and mileage,
 * along with duration and distance and a JSON description string. It also holds processing status
 * and notes, file and media counts, type names in Chinese and English, and the vehicle, asset,
 * driver and agent it belongs to. It extends BaseCommonBean and implements SafetyDetailItem and
 * Serializable. startLocation and endLocation are public and also have setters, and their NoEmpty
 * getters replace a missing value with a placeholder chosen by the language that LocalFile
 * reports. Every other member is a plain getter or setter over one field.
 */
package com.zaltetix.jointCloud.car.model.safety_report;

import android.text.TextUtils;

import com.zaltetix.jointCloud.base.utils.LocalFile;
import com.zaltetix.jointCloud.car.model.inf.SafetyDetailItem;
import com.zaltetix.jointCloud.main.model.BaseCommonBean;

import java.io.Serializable;

public class SafetyDetailData extends BaseCommonBean implements SafetyDetailItem, Serializable {
    private String FGUID;
    private String FAssetGUID;
    private String FVehicleGUID;
    private String FSubAssetID;
    private int FDataType;
    private int FCurrentStatus;
    private String FStartTime;
    /**
     * Coordinates are doubles but have both double and int setters. The int overloads widen the
     * value, so setFStartLongitude(116) stores 116.0.
     */
    private double FStartLongitude;
    private double FStartLatitude;
    private String FStartCell;
    private String FEndCell;
    private double FEndLongitude;
    private double FEndLatitude;
    private String FEndTime;
    private int FStartSpeed;
    private int FEndSpeed;
    /**
     * Duration, mileage and distance are plain ints with no unit conversion here. Start and end
     * mileage are stored separately, and nothing in this class computes one value from another.
     */
    private int FKeepSeconds;
    private int FStartMileage;
    private int FEndMileage;
    private int FKeepDistance;
    /**
     * Kept as a raw string. No parsing happens in this class, so any structure inside it is read
     * elsewhere.
     */
    private String FDescribeJSON;
    /**
     * Processing status is a bare int, and FProcessContext and FProcessTime are free strings. This
     * class does no mapping or validation of them.
     */
    private int FProcessStatus;
    private String FProcessContext;
    private String FProcessTime;
    private int FFinishCount;
    private int FFileCount;
    /**
     * FCnName and FEnName hold the type name in two languages. Unlike the location getters, this
     * class does not choose between them.
     */
    private String FCnName;
    private String FEnName;
    /**
     * Row position as supplied. Nothing here sets it or keeps it in range.
     */
    private int RowNo;
    private String FAgentName;

    private String FVehicleName;
    private String FAssetID;
    private String FMainDriverName;
    /**
     * Media counts are ints that default to 0. The Integer getters box them, so callers get 0,
     * never null, when a count was never set.
     */
    private int FAudios;
    private int FPictures;
    private int FVideos;
    private int FFiles;
    /**
     * These are public and also have setters, so they can be filled either directly or through
     * setStartLocation and setEndLocation. Both start as null.
     */
    public String startLocation;
    public String endLocation;

    @Override
    public Integer getFPictures() {
        return FPictures;
    }

    @Override
    public Integer getFAudios() {
        return FAudios;
    }

    @Override
    public Integer getFVideos() {
        return FVideos;
    }

    @Override
    public Integer getFFiles() {
        return FFiles;
    }

    public void setFStartLongitude(double FStartLongitude) {
        this.FStartLongitude = FStartLongitude;
    }

    public void setFStartLatitude(double FStartLatitude) {
        this.FStartLatitude = FStartLatitude;
    }

    public void setFEndLongitude(double FEndLongitude) {
        this.FEndLongitude = FEndLongitude;
    }

    public void setFEndLatitude(double FEndLatitude) {
        this.FEndLatitude = FEndLatitude;
    }

    public void setFGUID(String FGUID) {
        this.FGUID = FGUID;
    }

    @Override
    public String getFGUID() {
        return FGUID;
    }

    public void setFAssetGUID(String FAssetGUID) {
        this.FAssetGUID = FAssetGUID;
    }

    @Override
    public String getFAssetGUID() {
        return FAssetGUID;
    }

    public void setFVehicleGUID(String FVehicleGUID) {
        this.FVehicleGUID = FVehicleGUID;
    }

    @Override
    public String getFVehicleGUID() {
        return FVehicleGUID;
    }

    public void setFSubAssetID(String FSubAssetID) {
        this.FSubAssetID = FSubAssetID;
    }

    @Override
    public String getFSubAssetID() {
        return FSubAssetID;
    }

    public void setFDataType(int FDataType) {
        this.FDataType = FDataType;
    }

    @Override
    public int getFDataType() {
        return FDataType;
    }

    public void setFCurrentStatus(int FCurrentStatus) {
        this.FCurrentStatus = FCurrentStatus;
    }

    @Override
    public int getFCurrentStatus() {
        return FCurrentStatus;
    }

    public void setFStartTime(String FStartTime) {
        this.FStartTime = FStartTime;
    }

    @Override
    public String getFStartTime() {
        return FStartTime;
    }

    /**
     * Int overload of the start-longitude setter. Java picks it for an int argument and the double
     * version for a double, and both write the same double field.
     */
    public void setFStartLongitude(int FStartLongitude) {
        this.FStartLongitude = FStartLongitude;
    }

    @Override
    public double getFStartLongitude() {
        return FStartLongitude;
    }

    public void setFStartLatitude(int FStartLatitude) {
        this.FStartLatitude = FStartLatitude;
    }

    @Override
    public double getFStartLatitude() {
        return FStartLatitude;
    }

    public void setFStartCell(String FStartCell) {
        this.FStartCell = FStartCell;
    }

    public String getFStartCell() {
        return FStartCell;
    }

    public void setFEndCell(String FEndCell) {
        this.FEndCell = FEndCell;
    }

    public String getFEndCell() {
        return FEndCell;
    }

    /**
     * Applies the same int-to-double widening as the start setters, for the end point.
     */
    public void setFEndLongitude(int FEndLongitude) {
        this.FEndLongitude = FEndLongitude;
    }

    @Override
    public double getFEndLongitude() {
        return FEndLongitude;
    }

    public void setFEndLatitude(int FEndLatitude) {
        this.FEndLatitude = FEndLatitude;
    }

    @Override
    public double getFEndLatitude() {
        return FEndLatitude;
    }

    public void setFEndTime(String FEndTime) {
        this.FEndTime = FEndTime;
    }

    @Override
    public String getFEndTime() {
        return FEndTime;
    }

    public void setFStartSpeed(int FStartSpeed) {
        this.FStartSpeed = FStartSpeed;
    }

    public int getFStartSpeed() {
        return FStartSpeed;
    }

    public void setFEndSpeed(int FEndSpeed) {
        this.FEndSpeed = FEndSpeed;
    }

    public int getFEndSpeed() {
        return FEndSpeed;
    }

    public void setFKeepSeconds(int FKeepSeconds) {
        this.FKeepSeconds = FKeepSeconds;
    }

    @Override
    public int getFKeepSeconds() {
        return FKeepSeconds;
    }

    public void setFStartMileage(int FStartMileage) {
        this.FStartMileage = FStartMileage;
    }

    public int getFStartMileage() {
        return FStartMileage;
    }

    public void setFEndMileage(int FEndMileage) {
        this.FEndMileage = FEndMileage;
    }

    public int getFEndMileage() {
        return FEndMileage;
    }

    public void setFKeepDistance(int FKeepDistance) {
        this.FKeepDistance = FKeepDistance;
    }

    public int getFKeepDistance() {
        return FKeepDistance;
    }

    public void setFDescribeJSON(String FDescribeJSON) {
        this.FDescribeJSON = FDescribeJSON;
    }

    @Override
    public String getFDescribeJSON() {
        return FDescribeJSON;
    }

    public void setFProcessStatus(int FProcessStatus) {
        this.FProcessStatus = FProcessStatus;
    }

    @Override
    public int getFProcessStatus() {
        return FProcessStatus;
    }

    public void setFProcessContext(String FProcessContext) {
        this.FProcessContext = FProcessContext;
    }

    @Override
    public String getFProcessContext() {
        return FProcessContext;
    }

    public void setFProcessTime(String FProcessTime) {
        this.FProcessTime = FProcessTime;
    }

    @Override
    public String getFProcessTime() {
        return FProcessTime;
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

    public String getFAssetID() {
        return FAssetID;
    }

    public void setFMainDriverName(String FMainDriverName) {
        this.FMainDriverName = FMainDriverName;
    }

    public String getFMainDriverName() {
        return FMainDriverName;
    }

    public void setFCnName(String FCnName) {
        this.FCnName = FCnName;
    }

    @Override
    public String getFCnName() {
        return FCnName;
    }

    public void setFEnName(String FEnName) {
        this.FEnName = FEnName;
    }

    @Override
    public String getFEnName() {
        return FEnName;
    }

    @Override
    public String getStartLocation() {
        return startLocation;
    }

    @Override
    public String getStartLocationNoEmpty() {
        // TextUtils.isEmpty covers both null and "", so both count as missing. The language check
        // runs on every call, so the placeholder follows the current setting without any caching.
        if(startLocation==null||TextUtils.isEmpty(startLocation)){
            // Only the exact string "en" gives "No location". Any other code, such as "zh" or
            // "en-US", gets the Chinese placeholder, because equals compares the whole string and
            // is case-sensitive.
            return LocalFile.getLanguage().equals("en")?"No location":"无位置信息";
        }
        return startLocation;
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
        // Mirrors the start-location fallback, so start and end show the same placeholder in the
        // same language.
        if(endLocation==null||TextUtils.isEmpty(endLocation)){
            return LocalFile.getLanguage().equals("en")?"No location":"无位置信息";
        }
        return endLocation;
    }

    public void setEndLocation(String endLocation) {
        this.endLocation = endLocation;
    }
}
