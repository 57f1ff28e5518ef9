/*
 * Holds one vehicle's live status record (position, speed, heading, mileage, times, address, and
 * lock, locator or vehicle sub-records) and turns it into display strings through CarItem. An
 * optional carInfo detail record can be attached. When it is set, the name, number, company and
 * type getters read it; otherwise they fall back to this record's own fields or to empty values.
 * getBattery checks the lock sub-record first and then the locator.
 */
package com.zaltetix.jointCloud.car.model;

import android.text.TextUtils;

import cn.lilingke.commonlibrary.utils.TimeUtil;

import com.zaltetix.jointCloud.MyApplication;
import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.base.utils.LocalFile;
import com.zaltetix.jointCloud.car.model.inf.CarItem;
import com.zaltetix.jointCloud.home.model.CarDetailBean;

import java.io.Serializable;

public class CarListData implements CarItem {

    public int LType;
    public int Speed;
    public long Mil;
    public String RT;
    public Lock Lock;
    public Vehicle Vehicle;
    public LocatorEntity Locator;
    public double Lon;
    public String ID;
    public int Dir;
    public int FBle;
    public int FClassify;
    public int FMqtt;
    public String GT;
    public String Address;
    public double Lat;
    public int FOfflineTime;
    /**
     * Starts at -1 until a caller assigns a status.
     */
    public int statueType = -1;
    /**
     * A new record counts as bound until setBind(false) is called.
     */
    private boolean isBind = true;


    /**
     * The Lock battery wins whenever Lock is set, even if Locator is also present. The string is
     * external power only when both are absent. Values above 100 mean charging, so Bat 85 gives
     * "85%" and Bat 120 gives the charging string.
     */
    public String getBattery() {
        Integer battery = null;
        if (Lock != null) {
            battery = Lock.Bat;
        } else if (Locator != null) {
            battery = Locator.Bat;
        }
        if (battery == null) {
            return MyApplication.getAppContext().getString(R.string.external_power);
        }
        if (battery > 100) {
            return MyApplication.getAppContext().getString(R.string.charging);
        }
        return battery + "%";
    }

    public boolean isBind() {
        return isBind;
    }

    public void setBind(boolean bind) {
        isBind = bind;
    }

    /**
     * When null, the display getters below use the raw fields or empty strings.
     */
    public CarDetailBean carInfo;

    @Override
    public int getCarType() {
        // A null or empty Cfy gives 0; a Cfy that is not an integer makes parseInt throw
        // NumberFormatException.
        if (carInfo != null && carInfo.Cfy != null && !carInfo.Cfy.isEmpty()) {
            return Integer.parseInt(carInfo.Cfy);
        }
        return 0;
    }

    @Override
    public String getCarName() {
        if (carInfo != null) {
            return carInfo.TName;
        } else {
            return "";
        }
    }

    /**
     * With FName "A1" and ID "9" the result is "A1[9]". A null FName gives "[9]". A null ID
     * returns FName as it is, which may be null. Without carInfo, this record's own ID is
     * returned.
     */
    @Override
    public String getCarNum() {
        if (carInfo != null) {
            if (carInfo.ID == null) {
                return carInfo.FName;
            } else {
                return (carInfo.FName == null ? "" : carInfo.FName)+"["+carInfo.ID+"]";
            }
        } else {
            return ID;
        }
    }

    @Override
    public String getTime() {
        return TimeUtil.changeTime(GT);
    }

    /**
     * Requires carInfo to be set. A null or empty FName becomes "", and the result is used as the
     * marker label in the map items.
     */
    public String getIDTx() {
        return TextUtils.isEmpty(carInfo.FName) ? "" : carInfo.FName;

    }

    @Override
    public String getAdress() {
        return Address;
    }

    /**
     * A null or empty address becomes an English placeholder when the app language is "en", and
     * the Chinese placeholder otherwise.
     */
    public String getAdressNoEmpty() {
        if (Address == null || TextUtils.isEmpty(Address)) {
            if (LocalFile.getLanguage().equals("en")) {
                return "positioning";
            }
            return "正在定位";
        } else {
            return Address;
        }
    }

    @Override
    public String getCompany() {
        if (carInfo != null) {
            return carInfo.AName;
        } else {
            return "";
        }
    }


    @Override
    public String toString() {
        return "CarListData{" +
                "LType=" + LType +
                ", Speed=" + Speed +
                ", Mil=" + Mil +
                ", RT='" + RT + '\'' +
                ", Lock=" + Lock +
                ", Vehicle=" + Vehicle +
                ", Locator=" + Locator +
                ", Lon=" + Lon +
                ", ID='" + ID + '\'' +
                ", Dir=" + Dir +
                ", FBle=" + FBle +
                ", FMqtt=" + FMqtt +
                ", GT='" + GT + '\'' +
                ", Address='" + Address + '\'' +
                ", Lat=" + Lat +
                ", FOfflineTime=" + FOfflineTime +
                ", statueType=" + statueType +
                ", carInfo=" + carInfo +
                '}';
    }

    /**
     * Inner class, so each instance is tied to an enclosing CarListData.
     */
    public class Vehicle implements Serializable {

        public int ACC;
        public int CS;
        public int FC;
        public int FD;
        public int FM;
        public int Fs;
        public int GS;
    }

    public class Lock implements Serializable {

        /**
         * Read by getBattery before any locator value.
         */
        public int Bat;
        /**
         * In this record CID, LAC, MCC and MNC are strings, while LocatorEntity stores them as
         * ints.
         */
        public String CID;
        public int CS;
        public int GS;
        public String LAC;
        public int LR;
        public int LS;
        public String MCC;
        public String MNC;
    }

    public class LocatorEntity implements Serializable {

        /**
         * Bat:使用100+的值来表示充电状态（即大于100时为充电状态）
         */

        public int CID;
        public int CS;
        public int GS;
        public int LAC;
        public int LS;
        public int MCC;
        public int MNC;
        /**
         * Used only when Lock is null. Values above 100 mean charging.
         */
        public int Bat;

    }
}
