/*
 * Carries one user's configuration record as a flat set of string and integer properties, each a
 * private field with a matching getter and setter and no logic between them. ConfigUserCallback
 * holds a list of these records. Nothing validates, converts or relates the fields to one another,
 * so the object holds whatever values the code that fills it supplies.
 */
package com.zaltetix.jointCloud.main.model;

/**
 * Only the implicit no-argument constructor exists, so a new instance has every int at 0 and every
 * String at null until its setters are called; a 0 read back cannot be told apart from a value
 * that was never set.
 */
public class ConfigUserData {
    private String FUserGUID;
    private String FSystemLogoURL;
    private String FSystemAdURL;
    /**
     * These int fields take any value, negative included; the class defines no allowed codes or
     * ranges, so callers must agree on what each number means.
     */
    private int FMileageUnit;
    private int FVolumeUnit;
    private int FOpenLock;
    private int FHelp;
    private int FSystemUpdate;
    private int FUserExpControl;
    private int FAdminBinding;
    private int FDefaultMap;
    private int FShowAssetID;
    /**
     * A single String with no parsing here; any structure inside it is left to the code that reads
     * it.
     */
    private String FParameters;
    private int FAtmos;
    private String FSystemUpdateURL;
    private String FSystemHelpURL;
    private int FDefaultPage;
    private String FOpenAPIURL;
    private String FDataVURL;
    private int FOilPrice;
    private int FTimeDifferent;

    public void setFUserGUID(String value) {
        this.FUserGUID = value;
    }

    public String getFUserGUID() {
        return this.FUserGUID;
    }

    public void setFSystemLogoURL(String value) {
        this.FSystemLogoURL = value;
    }

    public String getFSystemLogoURL() {
        return this.FSystemLogoURL;
    }

    public void setFSystemAdURL(String value) {
        this.FSystemAdURL = value;
    }

    public String getFSystemAdURL() {
        return this.FSystemAdURL;
    }

    public void setFMileageUnit(int value) {
        this.FMileageUnit = value;
    }

    public int getFMileageUnit() {
        return this.FMileageUnit;
    }

    public void setFVolumeUnit(int value) {
        this.FVolumeUnit = value;
    }

    public int getFVolumeUnit() {
        return this.FVolumeUnit;
    }

    public void setFOpenLock(int value) {
        this.FOpenLock = value;
    }

    public int getFOpenLock() {
        return this.FOpenLock;
    }

    public void setFHelp(int value) {
        this.FHelp = value;
    }

    public int getFHelp() {
        return this.FHelp;
    }

    public void setFSystemUpdate(int value) {
        this.FSystemUpdate = value;
    }

    public int getFSystemUpdate() {
        return this.FSystemUpdate;
    }

    public void setFUserExpControl(int value) {
        this.FUserExpControl = value;
    }

    public int getFUserExpControl() {
        return this.FUserExpControl;
    }

    public void setFAdminBinding(int value) {
        this.FAdminBinding = value;
    }

    public int getFAdminBinding() {
        return this.FAdminBinding;
    }

    public void setFDefaultMap(int value) {
        this.FDefaultMap = value;
    }

    public int getFDefaultMap() {
        return this.FDefaultMap;
    }

    public void setFShowAssetID(int value) {
        this.FShowAssetID = value;
    }

    public int getFShowAssetID() {
        return this.FShowAssetID;
    }

    public void setFParameters(String value) {
        this.FParameters = value;
    }

    public String getFParameters() {
        return this.FParameters;
    }

    public void setFAtmos(int value) {
        this.FAtmos = value;
    }

    public int getFAtmos() {
        return this.FAtmos;
    }

    public void setFSystemUpdateURL(String value) {
        this.FSystemUpdateURL = value;
    }

    public String getFSystemUpdateURL() {
        return this.FSystemUpdateURL;
    }

    public void setFSystemHelpURL(String value) {
        this.FSystemHelpURL = value;
    }

    public String getFSystemHelpURL() {
        return this.FSystemHelpURL;
    }

    public void setFDefaultPage(int value) {
        this.FDefaultPage = value;
    }

    public int getFDefaultPage() {
        return this.FDefaultPage;
    }

    public void setFOpenAPIURL(String value) {
        this.FOpenAPIURL = value;
    }

    public String getFOpenAPIURL() {
        return this.FOpenAPIURL;
    }

    public void setFDataVURL(String value) {
        this.FDataVURL = value;
    }

    public String getFDataVURL() {
        return this.FDataVURL;
    }

    /**
     * Only whole numbers fit in this int, so any fractional value must be scaled or rounded by the
     * caller before it is set.
     */
    public void setFOilPrice(int value) {
        this.FOilPrice = value;
    }

    public int getFOilPrice() {
        return this.FOilPrice;
    }

    /**
     * Like every setter here, this one overwrites the field without checks, so a later call
     * replaces an earlier value rather than combining with it.
     */
    public void setFTimeDifferent(int value) {
        this.FTimeDifferent = value;
    }

    public int getFTimeDifferent() {
        return this.FTimeDifferent;
    }
}
