/*
 * Groups seven String values tied to one asset, read and written through plain getters and setters
 * with no checks or conversions; a field that is never set stays null.
 */
package com.zaltetix.jointCloud.home.model.device_register;

public class AssetTypeData {

    private String FAssetID;
    /**
     * Unlike AssetTypeBean, which keeps FAssetTypeID as an int, this copy is a String, so a chosen
     * type with ID 3 is stored here as "3", for example via String.valueOf.
     */
    private String FAssetTypeID;
    /**
     * As Strings, FSIMNumber and FIMEI keep any leading zeros, and digit counts beyond int range,
     * intact.
     */
    private String FSIMNumber;
    private String FVehicleGUID;
    private String FIMEI;
    private String FDescription;
    private String FAgentGUID;

    public String getFVehicleGUID() {
        return FVehicleGUID;
    }

    public void setFVehicleGUID(String FVehicleGUID) {
        this.FVehicleGUID = FVehicleGUID;
    }

    public String getFAssetID() {
        return FAssetID;
    }

    public void setFAssetID(String FAssetID) {
        this.FAssetID = FAssetID;
    }

    public String getFAssetTypeID() {
        return FAssetTypeID;
    }

    public void setFAssetTypeID(String FAssetTypeID) {
        this.FAssetTypeID = FAssetTypeID;
    }

    public String getFSIMNumber() {
        return FSIMNumber;
    }

    public void setFSIMNumber(String FSIMNumber) {
        this.FSIMNumber = FSIMNumber;
    }

    public String getFIMEI() {
        return FIMEI;
    }

    public void setFIMEI(String FIMEI) {
        this.FIMEI = FIMEI;
    }

    public String getFDescription() {
        return FDescription;
    }

    public void setFDescription(String FDescription) {
        this.FDescription = FDescription;
    }

    public String getFAgentGUID() {
        return FAgentGUID;
    }

    public void setFAgentGUID(String FAgentGUID) {
        this.FAgentGUID = FAgentGUID;
    }
}
