/*
 * Models one alarm record with vehicle, asset, agent, time, cell and coordinate fields, plus a
 * display address. Setters and getters store values unchanged. getAddressNoEmpty is the one method
 * with logic: it substitutes language-dependent placeholder text when no address is set. toString
 * lists every field for logging. The class is Serializable, so whole records can be passed
 * wherever Java serialization is used.
 */
package com.zaltetix.jointCloud.car.model.alarm;

import android.text.TextUtils;

import com.zaltetix.jointCloud.base.utils.LocalFile;
import com.zaltetix.jointCloud.car.model.inf.AlarmItem;

import java.io.Serializable;

public class AlarmData implements AlarmItem, Serializable {

    /**
     * Address, FLatitude and FLongitude are public, so callers may write them directly as well as
     * through the setters; both routes change the same field.
     */
    public String Address;
    public double FLatitude;
    public double FLongitude;
    /**
     * FGUID starts as a fixed non-null string rather than null, so getFGUID and toString return it
     * until setFGUID replaces it.
     */
    private String FGUID = "001111";
    private String FVehicleGUID;
    private String FAssetGUID;
    private int FMessageType;
    private String FSubAssetID;
    private int FDataType;
    /**
     * FDateTime is kept as a raw string; no parsing or format check happens here.
     */
    private String FDateTime;
    private String FCell;
    private String FVehicleName;
    private String FAssetID;
    private String FAgentGUID;
    private String FAgentName;
    private String FCnName;
    private String FEnName;

    /**
     * The no-argument constructor leaves every field at its default: null strings, zero numbers,
     * and the fixed FGUID value.
     */
    public AlarmData() {}

    public String getFGUID() {
        return FGUID;
    }

    public void setFGUID(String FGUID) {
        this.FGUID = FGUID;
    }

    public String getFVehicleGUID() {
        return FVehicleGUID;
    }

    public void setFVehicleGUID(String FVehicleGUID) {
        this.FVehicleGUID = FVehicleGUID;
    }

    public String getFAssetGUID() {
        return FAssetGUID;
    }

    public void setFAssetGUID(String FAssetGUID) {
        this.FAssetGUID = FAssetGUID;
    }

    public int getFMessageType() {
        return FMessageType;
    }

    public void setFMessageType(int FMessageType) {
        this.FMessageType = FMessageType;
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

    public String getFDateTime() {
        return FDateTime;
    }

    public void setFDateTime(String FDateTime) {
        this.FDateTime = FDateTime;
    }

    public double getFLongitude() {
        return FLongitude;
    }

    public void setFLongitude(double FLongitude) {
        this.FLongitude = FLongitude;
    }

    public double getFLatitude() {
        return FLatitude;
    }

    public void setFLatitude(double FLatitude) {
        this.FLatitude = FLatitude;
    }

    public String getFCell() {
        return FCell;
    }

    public void setFCell(String FCell) {
        this.FCell = FCell;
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

    public String getFAgentGUID() {
        return FAgentGUID;
    }

    public void setFAgentGUID(String FAgentGUID) {
        this.FAgentGUID = FAgentGUID;
    }

    public String getFAgentName() {
        return FAgentName;
    }

    public void setFAgentName(String FAgentName) {
        this.FAgentName = FAgentName;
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

    @Override
    public String getAddress() {
        return Address;
    }

    /**
     * Returns Address when it has at least one character; for null or empty it picks placeholder
     * text by language. Example: Address "" with language "en" gives "No location". With language
     * "zh" or "EN" it gives the Chinese text, because only an exact "en" match selects English. A
     * whitespace-only address such as " " is not empty to TextUtils.isEmpty and is returned as is.
     */
    @Override
    public String getAddressNoEmpty() {
        if(Address==null || TextUtils.isEmpty(Address)){
            if(LocalFile.getLanguage().equals("en")){
                return "No location";
            }
            return "无位置信息";
        }
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    /**
     * Includes every field and wraps each string in single quotes, so a null string prints as
     * 'null' and reads the same as the literal text null.
     */
    @Override
    public String toString() {
        return "AlarmData{" +
                "FGUID='" + FGUID + '\'' +
                ", FVehicleGUID='" + FVehicleGUID + '\'' +
                ", FAssetGUID='" + FAssetGUID + '\'' +
                ", FMessageType=" + FMessageType +
                ", FSubAssetID='" + FSubAssetID + '\'' +
                ", FDataType=" + FDataType +
                ", FDateTime='" + FDateTime + '\'' +
                ", FLongitude=" + FLongitude +
                ", FLatitude=" + FLatitude +
                ", FCell='" + FCell + '\'' +
                ", FVehicleName='" + FVehicleName + '\'' +
                ", FAssetID='" + FAssetID + '\'' +
                ", FAgentGUID='" + FAgentGUID + '\'' +
                ", FAgentName='" + FAgentName + '\'' +
                ", FCnName='" + FCnName + '\'' +
                ", FEnName='" + FEnName + '\'' +
                ", Address='" + Address + '\'' +
                '}';
    }
}
