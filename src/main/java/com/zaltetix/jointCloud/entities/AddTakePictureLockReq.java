/*
 * Request that wraps one TakePictureLock record under the key FT_TakePictureLock. The record
 * bundles the vehicle and asset GUIDs, a position and time held as strings, a battery level and a
 * URL. The outer object adds the token that BaseReq reads when it is built.
 */
package com.zaltetix.jointCloud.entities;

public class AddTakePictureLockReq extends BaseReq {

    /**
     * Stays null until the setter is called, so a request built with the default constructor
     * carries no record.
     */
    private TakePictureLock FT_TakePictureLock;

    public TakePictureLock getFT_TakePictureLock() {
        return FT_TakePictureLock;
    }

    public void setFT_TakePictureLock(TakePictureLock FT_TakePictureLock) {
        this.FT_TakePictureLock = FT_TakePictureLock;
    }

    /**
     * Static, so it can be created without an outer request and then attached with
     * setFT_TakePictureLock.
     */
    public static class TakePictureLock {
        private String FVehicleGUID;
        private String FAssetGUID;
        private String FLongitude;
        private String FLatitude;
        private String FDateTime;
        private int FBattery;
        private String FURL;

        /**
         * Leaves every String null and FBattery at 0 until the setters fill them.
         */
        public TakePictureLock() {
        }

        /**
         * Takes the seven values in field order, with longitude before latitude; swapping those
         * two arguments stores each value in the other field without any error.
         */
        public TakePictureLock(String FVehicleGUID, String FAssetGUID, String FLongitude, String FLatitude, String FDateTime, int FBattery, String FURL) {
            this.FVehicleGUID = FVehicleGUID;
            this.FAssetGUID = FAssetGUID;
            this.FLongitude = FLongitude;
            this.FLatitude = FLatitude;
            this.FDateTime = FDateTime;
            this.FBattery = FBattery;
            this.FURL = FURL;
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

        public String getFDateTime() {
            return FDateTime;
        }

        public void setFDateTime(String FDateTime) {
            this.FDateTime = FDateTime;
        }

        public int getFBattery() {
            return FBattery;
        }

        public void setFBattery(int FBattery) {
            this.FBattery = FBattery;
        }

        public String getFURL() {
            return FURL;
        }

        public void setFURL(String FURL) {
            this.FURL = FURL;
        }
    }
}
