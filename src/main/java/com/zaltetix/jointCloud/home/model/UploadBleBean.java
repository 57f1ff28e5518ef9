/*
 * Serializable upload record pairing a data type with a position, time, battery reading, update
 * flag and password, all kept as strings behind getters and setters.
 */
package com.zaltetix.jointCloud.home.model;

import java.io.Serializable;

public class UploadBleBean implements Serializable {

     /**
      * The explicit null equals the default a field gets anyway, so a fresh object has every field
      * null.
      */
     private String FGUID = null;
     private String FDataType;
    /**
     * Coordinates stay text, so no numeric range is checked and callers must format and parse
     * them.
     */
    private String FLongitude;
    private String FLatitude;
    private String FDatetime;
    private String FBattery;
    private String FIsUpdate;
    /**
     * Not transient, so Java serialization writes it out with the rest of the object.
     */
    private String FPassword;

    public String getFGUID() {
        return FGUID;
    }

    public void setFGUID(String FGUID) {
        this.FGUID = FGUID;
    }

    public String getFDataType() {
        return FDataType;
    }

    public void setFDataType(String FDataType) {
        this.FDataType = FDataType;
    }

    public String getFLongitude() {
        return FLongitude;
    }

    public void setFLongitude(String FLongitude) {
        this.FLongitude = FLongitude;
    }

    public String getFLatitude() {
        return FLatitude;
    }

    public void setFLatitude(String FLatitude) {
        this.FLatitude = FLatitude;
    }

    public String getFDatetime() {
        return FDatetime;
    }

    public void setFDatetime(String FDatetime) {
        this.FDatetime = FDatetime;
    }

    public String getFBattery() {
        return FBattery;
    }

    public void setFBattery(String FBattery) {
        this.FBattery = FBattery;
    }

    public String getFIsUpdate() {
        return FIsUpdate;
    }

    public void setFIsUpdate(String FIsUpdate) {
        this.FIsUpdate = FIsUpdate;
    }

    public String getFPassword() {
        return FPassword;
    }

    public void setFPassword(String FPassword) {
        this.FPassword = FPassword;
    }
}
