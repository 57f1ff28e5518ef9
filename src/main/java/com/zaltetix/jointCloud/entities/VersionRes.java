/*
 * Holds app version details: the app name, a download URL, a version string and an integer
 * force-upgrade flag. It is a plain bean with no checks. FIsForceUpgrade defaults to 0 and the
 * string fields default to null when they are never set.
 */
package com.zaltetix.jointCloud.entities;

/**
 * 获取app版本信息
 */
public class VersionRes {

    private String FAppName;
    private String FAppUrl;
    private String FAppVersion;
    private int FIsForceUpgrade;

    public String getFAppName() {
        return FAppName;
    }

    public void setFAppName(String FAppName) {
        this.FAppName = FAppName;
    }

    public String getFAppVersion() {
        return FAppVersion;
    }

    public void setFAppVersion(String FAppVersion) {
        this.FAppVersion = FAppVersion;
    }

    public int getFIsForceUpgrade() {
        return FIsForceUpgrade;
    }

    public void setFIsForceUpgrade(int FIsForceUpgrade) {
        this.FIsForceUpgrade = FIsForceUpgrade;
    }

    public String getFAppUrl() {
        return FAppUrl;
    }

    public void setFAppUrl(String FAppUrl) {
        this.FAppUrl = FAppUrl;
    }
}
