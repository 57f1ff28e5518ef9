/*
 * Serializable vehicle record with public fields filled directly, plus helpers that build a
 * display label from FName and ID and turn the Cfy text into a number.
 */
package com.zaltetix.jointCloud.home.model;

import android.text.TextUtils;

import java.io.Serializable;

public class CarDetailBean implements Serializable {

    public String ID;
    /**
     * Defaults to the four-letter text NULL, not a null reference, so an unset value is still a
     * non-null string.
     */
    public String FGUID = "NULL";
    public String VIT;
    public String Type;
    public int Temp;
    public int Video;
    public String Cfy;
    public String temperName;
    public int Ble;
    public String TName;
    public String FName;
    public String AName;
    public String AGUID;

    /**
     * Uses TextUtils.isEmpty, so a null or empty ID yields FName alone; FName Truck with ID 12
     * gives Truck[12].
     */
    public String getCarName() {

        if (!TextUtils.isEmpty(ID)){
            return FName + "["+ID+"]";

        }
        return FName;
    }
    /**
     * Null or empty Cfy gives 0; other text goes to Integer.parseInt, which throws
     * NumberFormatException unless it is a whole number.
     */
    public int getCarType() {
        if (Cfy == null || Cfy.isEmpty()) {
            return 0;
        }
        return Integer.parseInt(Cfy);
    }
    public String Fence;
    public int Fuel;
    public String GUID;
    public String FTypeID;
    public int SubAsset;

    /**
     * Checks only for null, so an empty ID gives Truck[] here where getCarName returns Truck.
     */
    public String getDeviceInfo () {
        if (ID == null) {
            return FName;
        }
        return FName + "["+ID+"]";
    }

    @Override
    public String toString() {
        return "CarDetailBean{" +
                "ID='" + ID + '\'' +
                ", FGUID='" + FGUID + '\'' +
                ", VIT='" + VIT + '\'' +
                ", Type='" + Type + '\'' +
                ", Temp=" + Temp +
                ", Video=" + Video +
                ", Cfy=" + Cfy +
                ", Fuel=" + Fuel +
                ", GUID='" + GUID + '\'' +
                ", Ble=" + Ble +
                ", TName='" + TName + '\'' +
                ", FName='" + FName + '\'' +
                ", AName='" + AName + '\'' +
                ", Fence='" + Fence + '\'' +
                ", SubAsset=" + SubAsset +
                '}';
    }
}
