/*
 * Carries one temperature and humidity record. Its nine fields are public and can also be reached
 * through plain setters and getters. The getTx methods turn raw strings into display text: they
 * return "--" when the source is null or empty, and otherwise append a unit or pass the time
 * through TimeUtil.changeTime.
 */
package com.zaltetix.jointCloud.home.model.tem_hum;

import android.text.TextUtils;

import cn.lilingke.commonlibrary.utils.TimeUtil;

public class TemperatureBean {

    public String FGUID;
    public String FAssetGUID;
    public String FAssetID;
    /**
     * Boxed, so it is null until setFIndex runs; the setter takes a primitive int and autoboxes
     * it.
     */
    public Integer FIndex;
    public String FTempID;
    public String FPower;
    public String FDateTime;
    public String FTemperature;
    public String FHumidity;

    /**
     * True exactly when FTempID is null or empty, because TextUtils.isEmpty checks both cases.
     */
    public boolean isEnable() {
        return TextUtils.isEmpty(FTempID);
    }

    /**
     * Returns "--" for a null or empty FDateTime; otherwise it returns whatever
     * TimeUtil.changeTime gives for the raw string.
     */
    public String getTxFDateTime() {
        return TextUtils.isEmpty(FDateTime) ? "--" : TimeUtil.changeTime(FDateTime);
    }

    /**
     * Appends the Celsius sign without parsing, so "23.5" becomes "23.5℃" and any non-empty text
     * passes through.
     */
    public String getTxTemperature() {
        return TextUtils.isEmpty(FTemperature) ? "--" : FTemperature + "℃";
    }

    /**
     * Same pattern with a percent suffix: "60" becomes "60%", and null or "" becomes "--".
     */
    public String getTxFHumidity() {
        return TextUtils.isEmpty(FHumidity) ? "--" : FHumidity + "%";
    }

    /**
     * Formats FPower like humidity, appending "%" or returning "--".
     */
    public String getTxFPower() {
        return TextUtils.isEmpty(FPower) ? "--" : FPower + "%";
    }

    public void setFGUID(String FGUID) {
        this.FGUID = FGUID;
    }
    public String getFGUID() {
        return FGUID;
    }

    public void setFAssetGUID(String FAssetGUID) {
        this.FAssetGUID = FAssetGUID;
    }
    public String getFAssetGUID() {
        return FAssetGUID;
    }

    public void setFAssetID(String FAssetID) {
        this.FAssetID = FAssetID;
    }
    public String getFAssetID() {
        return FAssetID;
    }

    public void setFIndex(int FIndex) {
        this.FIndex = FIndex;
    }
    public Integer getFIndex() {
        return FIndex;
    }

    public void setFTempID(String FTempID) {
        this.FTempID = FTempID;
    }
    public String getFTempID() {
        return FTempID;
    }

    public void setFPower(String FPower) {
        this.FPower = FPower;
    }
    public String getFPower() {
        return FPower;
    }

    public void setFDateTime(String FDateTime) {
        this.FDateTime = FDateTime;
    }
    public String getFDateTime() {
        return FDateTime;
    }

    public void setFTemperature(String FTemperature) {
        this.FTemperature = FTemperature;
    }
    public String getFTemperature() {
        return FTemperature;
    }

    public void setFHumidity(String FHumidity) {
        this.FHumidity = FHumidity;
    }
    public String getFHumidity() {
        return FHumidity;
    }

}
