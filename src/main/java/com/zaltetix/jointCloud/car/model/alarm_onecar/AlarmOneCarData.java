/*
 * Models one alarm episode for a single vehicle: start and end times, start and end coordinates,
 * status and type codes, and two display location strings. Plain setters and getters carry the
 * incoming fields. The two NoEmpty methods turn a missing location into language-dependent
 * placeholder text, so callers always get a non-empty string. Serializable lets whole records be
 * passed by Java serialization.
 */
package com.zaltetix.jointCloud.car.model.alarm_onecar;

import android.text.TextUtils;

import com.zaltetix.jointCloud.base.utils.LocalFile;
import com.zaltetix.jointCloud.car.model.inf.AlarmOneCarItem;

import java.io.Serializable;

public class AlarmOneCarData implements AlarmOneCarItem, Serializable {

    private String FGUID;
    private String FAssetID;
    private String FVehicleName;
    private int FDataType;
    private String FCnName;
    private String FEnName;
    private int FCurrentStatus;
    /**
     * Start and end times are raw strings that are not parsed here, and no order between them is
     * checked.
     */
    private String FStartTime;
    /**
     * Coordinates are doubles that default to 0.0 when never set, so an unset point reads as 0,0
     * rather than as missing.
     */
    private double FStartLongitude;
    private double FStartLatitude;
    private double FEndLongitude;
    private double FEndLatitude;
    private String FEndTime;
    private int FMessageType;

    /**
     * endLocation and startLocation are public and set separately from the coordinates; nothing
     * here derives them from the latitude and longitude fields.
     */
    public String endLocation;
    public String startLocation;

    public void setFGUID(String FGUID) {
        this.FGUID = FGUID;
    }

    public String getFGUID() {
        return FGUID;
    }

    public void setFAssetID(String FAssetID) {
        this.FAssetID = FAssetID;
    }

    public String getFAssetID() {
        return FAssetID;
    }

    public void setFVehicleName(String FVehicleName) {
        this.FVehicleName = FVehicleName;
    }

    public String getFVehicleName() {
        return FVehicleName;
    }

    public void setFDataType(int FDataType) {
        this.FDataType = FDataType;
    }

    public int getFDataType() {
        return FDataType;
    }

    public void setFCnName(String FCnName) {
        this.FCnName = FCnName;
    }

    public String getFCnName() {
        return FCnName;
    }

    public void setFEnName(String FEnName) {
        this.FEnName = FEnName;
    }

    public String getFEnName() {
        return FEnName;
    }

    public void setFCurrentStatus(int FCurrentStatus) {
        this.FCurrentStatus = FCurrentStatus;
    }

    public int getFCurrentStatus() {
        return FCurrentStatus;
    }

    public void setFStartTime(String FStartTime) {
        this.FStartTime = FStartTime;
    }

    public String getFStartTime() {
        return FStartTime;
    }

    public void setFStartLongitude(double FStartLongitude) {
        this.FStartLongitude = FStartLongitude;
    }

    public double getFStartLongitude() {
        return FStartLongitude;
    }

    public void setFStartLatitude(double FStartLatitude) {
        this.FStartLatitude = FStartLatitude;
    }

    public double getFStartLatitude() {
        return FStartLatitude;
    }

    public void setFEndLongitude(double FEndLongitude) {
        this.FEndLongitude = FEndLongitude;
    }

    public double getFEndLongitude() {
        return FEndLongitude;
    }

    public void setFEndLatitude(double FEndLatitude) {
        this.FEndLatitude = FEndLatitude;
    }

    public double getFEndLatitude() {
        return FEndLatitude;
    }

    public void setFEndTime(String FEndTime) {
        this.FEndTime = FEndTime;
    }

    public String getFEndTime() {
        return FEndTime;
    }

    public void setFMessageType(int FMessageType) {
        this.FMessageType = FMessageType;
    }

    public int getFMessageType() {
        return FMessageType;
    }

    public AlarmOneCarData() {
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
     * Returns startLocation when it is non-empty. Otherwise it returns "No location" when the
     * language is exactly "en", and the Chinese placeholder for any other language value. Example:
     * startLocation null with language "en" yields "No location".
     */
    @Override
    public String getStartLocationNoEmpty() {
        if(startLocation==null || TextUtils.isEmpty(startLocation)){
            if(LocalFile.getLanguage().equals("en")){
                return "No location";
            }
            return "无位置信息";
        }
        return startLocation;
    }

    /**
     * Applies the same rule as getStartLocationNoEmpty to endLocation. The two checks are
     * independent, so one record can show a real start and a placeholder end.
     */
    @Override
    public String getEndLocationNoEmpty() {
        if(endLocation==null || TextUtils.isEmpty(endLocation)){
            if(LocalFile.getLanguage().equals("en")){
                return "No location";
            }
            return "无位置信息";
        }
        return endLocation;
    }

}
