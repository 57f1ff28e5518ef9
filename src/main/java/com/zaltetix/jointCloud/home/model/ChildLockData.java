/*
 * Lock record that serves PwChildLockItem: several interface getters return the public fields as
 * they are, while getValue and getDateTime format them for display through TimeUtil and LocalFile.
 */
package com.zaltetix.jointCloud.home.model;

import cn.lilingke.commonlibrary.utils.TimeUtil;

import com.zaltetix.jointCloud.base.utils.LocalFile;
import com.zaltetix.jointCloud.home.model.inf.PwChildLockItem;

import java.util.Random;

public class ChildLockData implements PwChildLockItem {
    public String FGUID;
    public String FAssetID;
    public String FAssetGUID;
    public String FSubAssetID;
    public int FLoar;
    public int FLockStatus;
    public int FOpenIns;
    public int FBle;
    public String FPower;
    public String FDateTime;
    public String FIndex;
    public String FAssetTypeID;
    public String statusTip;
    /**
     * Starts at 0 and is read here only through getUnlockStatus.
     */
    public int unlockStatus = 0;

    @Override
    public int getStatue() {
        Random rand = new Random();
        return rand.nextInt(1);
    }

    @Override
    public int getId() {
        return 0;
    }

    @Override
    public String getName() {
        return "";
    }

    @Override
    public String getNumble() {
        return FAssetID;
    }

    /**
     * Builds three lines: FSubAssetID, then the lock state, then the time from
     * TimeUtil.changeTime; FLockStatus 1 gives open and any other value close, with Chinese labels
     * when LocalFile reports a language other than en.
     */
    @Override
    public String getValue() {
        if (LocalFile.getLanguage().equals("en")) {
            // The StringBuffer constructor throws NullPointerException on a null String, so
            // FSubAssetID must be set before this is called.
            return new StringBuffer(FSubAssetID).append("\n")
                    .append(FLockStatus == 1 ? "open" : "close")
                    .append("\n").append(TimeUtil.changeTime(FDateTime))
                    .toString();
        } else {
            return new StringBuffer(FSubAssetID).append("\n")
                    .append(FLockStatus == 1 ? "开" : "关")
                    .append("\n").append(TimeUtil.changeTime(FDateTime))
                    .toString();
        }
    }

    @Override
    public int getFOpenIns() {
        return FOpenIns;
    }

    /**
     * Autoboxes the int field, so the result is never null.
     */
    @Override
    public Integer getFLockStatus() {
        return FLockStatus;
    }

    @Override
    public String getFSubAssetID() {
        return FSubAssetID;
    }

    @Override
    public String getStatusTip() {
        return statusTip;
    }

    @Override
    public int getUnlockStatus() {
        return unlockStatus;
    }

    @Override
    public String getDateTime() {
        return TimeUtil.changeTime(FDateTime);
    }
}
