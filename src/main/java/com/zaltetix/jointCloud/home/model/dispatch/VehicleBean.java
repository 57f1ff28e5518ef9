/*
 * Holds one vehicle record as a mutable set of private fields, each exposed through a plain getter
 * and setter pair with no logic, validation or derived values. Identifiers, dates, phone numbers,
 * colour and image are kept as strings exactly as supplied, while counts, sizes, type codes and
 * statuses are ints. A new instance starts with every string null and every int 0, and nothing
 * changes until a setter is called. VehicleCallback carries a list of these objects as its
 * payload.
 */
package com.zaltetix.jointCloud.home.model.dispatch;

public class VehicleBean {

    /**
     * The copilot fields (name, phone, GUID) and the main driver fields are independent values,
     * and nothing in the class keeps the two sets consistent with each other.
     */
    private String FCopilotDriverPhone;
    private String FAssetID;
    /**
     * Int fields like this one are 0 when never set, so a 0 reading cannot be told apart from a
     * value that was never supplied.
     */
    private int FAssetTypeID;
    private String FCopilotDriverName;
    private String FDescription;
    private String FGroupName;
    /**
     * FStatus and FAssetStatus are two separate ints, and the class never derives one from the
     * other.
     */
    private int FStatus;
    private String FAttention;
    /**
     * Fuel type is an int code, and the class holds no mapping from codes to names.
     */
    private int FFuelType;
    private String FAgentGUID;
    /**
     * Kept as a string with no format check; this class does no parsing of the colour value.
     */
    private String FColorRGB;
    /**
     * This date, like FCreateTime, FPurchaseDate, FInsuDate and FTechRegDate, is a plain string,
     * so ordering or comparing dates needs parsing by the caller.
     */
    private String FRoadTranDate;
    private String FGroupEMailAddress;
    private int FSeatCount;
    private String FOperateType;
    private String FMainDriverName;
    private String FOperPermNumber;
    private String FCopilotDriverGUID;
    /**
     * FAssetTypeID and FAssetTypeName are stored separately, so setting one does not update the
     * other.
     */
    private String FAssetTypeName;
    private int FAssetStatus;
    private String FEngineNumber;
    private String FGroupTelephone;
    /**
     * FLength, FTonnage and FSeatCount are ints, so a fractional length or tonnage cannot be held
     * here.
     */
    private int FLength;
    private String FAgentContacts;
    private String FAgentTelephone;
    private String FAgentName;
    private String FCreator;
    private String FCreateTime;
    private int FTonnage;
    private String FMainDriverGUID;
    private String FAgentCode;
    private String FPurchaseDate;
    /**
     * SIM number, IMEI and VIN are strings, so leading zeros and letters survive because they are
     * not held as numbers.
     */
    private String FSIMNumber;
    private String FGroupGUID;
    private int FVehicleTypeID;
    private String FAgentEMailAddress;
    private String FVehicleCode;
    private String FIMEI;
    private String FVIN;
    private String FRoadTranNumber;
    private String FGroupContacts;
    private String FVehicleName;
    private String FInsuDate;
    /**
     * FGUID, FAssetGUID and FAssetID are three separate identifiers, and the class does not link
     * them.
     */
    private String FGUID;
    private String FAssetGUID;
    /**
     * The main driver's phone uses the spelling FMainDrivePhone in the field and both accessors,
     * unlike the FMainDriver prefix of the name and GUID fields, so callers must use
     * getFMainDrivePhone.
     */
    private String FMainDrivePhone;
    private String FInsuCompany;
    /**
     * An int code stored next to FImage; the class does not interpret either value.
     */
    private int FVehicleImgType;
    private String FImage;

    /**
     * Each setter stores its argument as given, replacing the previous value; null and empty
     * strings are accepted without checks, and each getter returns whatever was last stored.
     */
    public void setFCopilotDriverPhone(String FCopilotDriverPhone) {
        this.FCopilotDriverPhone = FCopilotDriverPhone;
    }

    public String getFCopilotDriverPhone() {
        return FCopilotDriverPhone;
    }

    public void setFAssetID(String FAssetID) {
        this.FAssetID = FAssetID;
    }

    public String getFAssetID() {
        return FAssetID;
    }

    public void setFAssetTypeID(int FAssetTypeID) {
        this.FAssetTypeID = FAssetTypeID;
    }

    public int getFAssetTypeID() {
        return FAssetTypeID;
    }

    public void setFCopilotDriverName(String FCopilotDriverName) {
        this.FCopilotDriverName = FCopilotDriverName;
    }

    public String getFCopilotDriverName() {
        return FCopilotDriverName;
    }

    public void setFDescription(String FDescription) {
        this.FDescription = FDescription;
    }

    public String getFDescription() {
        return FDescription;
    }

    public void setFGroupName(String FGroupName) {
        this.FGroupName = FGroupName;
    }

    public String getFGroupName() {
        return FGroupName;
    }

    public void setFStatus(int FStatus) {
        this.FStatus = FStatus;
    }

    public int getFStatus() {
        return FStatus;
    }

    public void setFAttention(String FAttention) {
        this.FAttention = FAttention;
    }

    public String getFAttention() {
        return FAttention;
    }

    public void setFFuelType(int FFuelType) {
        this.FFuelType = FFuelType;
    }

    public int getFFuelType() {
        return FFuelType;
    }

    public void setFAgentGUID(String FAgentGUID) {
        this.FAgentGUID = FAgentGUID;
    }

    public String getFAgentGUID() {
        return FAgentGUID;
    }

    public void setFColorRGB(String FColorRGB) {
        this.FColorRGB = FColorRGB;
    }

    public String getFColorRGB() {
        return FColorRGB;
    }

    public void setFRoadTranDate(String FRoadTranDate) {
        this.FRoadTranDate = FRoadTranDate;
    }

    public String getFRoadTranDate() {
        return FRoadTranDate;
    }

    public void setFGroupEMailAddress(String FGroupEMailAddress) {
        this.FGroupEMailAddress = FGroupEMailAddress;
    }

    public String getFGroupEMailAddress() {
        return FGroupEMailAddress;
    }

    public void setFSeatCount(int FSeatCount) {
        this.FSeatCount = FSeatCount;
    }

    public int getFSeatCount() {
        return FSeatCount;
    }

    public void setFOperateType(String FOperateType) {
        this.FOperateType = FOperateType;
    }

    public String getFOperateType() {
        return FOperateType;
    }

    public void setFMainDriverName(String FMainDriverName) {
        this.FMainDriverName = FMainDriverName;
    }

    public String getFMainDriverName() {
        return FMainDriverName;
    }

    public void setFOperPermNumber(String FOperPermNumber) {
        this.FOperPermNumber = FOperPermNumber;
    }

    public String getFOperPermNumber() {
        return FOperPermNumber;
    }

    public void setFCopilotDriverGUID(String FCopilotDriverGUID) {
        this.FCopilotDriverGUID = FCopilotDriverGUID;
    }

    public String getFCopilotDriverGUID() {
        return FCopilotDriverGUID;
    }

    public void setFAssetTypeName(String FAssetTypeName) {
        this.FAssetTypeName = FAssetTypeName;
    }

    public String getFAssetTypeName() {
        return FAssetTypeName;
    }

    public void setFAssetStatus(int FAssetStatus) {
        this.FAssetStatus = FAssetStatus;
    }

    public int getFAssetStatus() {
        return FAssetStatus;
    }

    public void setFEngineNumber(String FEngineNumber) {
        this.FEngineNumber = FEngineNumber;
    }

    public String getFEngineNumber() {
        return FEngineNumber;
    }

    public void setFGroupTelephone(String FGroupTelephone) {
        this.FGroupTelephone = FGroupTelephone;
    }

    public String getFGroupTelephone() {
        return FGroupTelephone;
    }

    public void setFLength(int FLength) {
        this.FLength = FLength;
    }

    public int getFLength() {
        return FLength;
    }

    public void setFAgentContacts(String FAgentContacts) {
        this.FAgentContacts = FAgentContacts;
    }

    public String getFAgentContacts() {
        return FAgentContacts;
    }

    public void setFAgentTelephone(String FAgentTelephone) {
        this.FAgentTelephone = FAgentTelephone;
    }

    public String getFAgentTelephone() {
        return FAgentTelephone;
    }

    public void setFAgentName(String FAgentName) {
        this.FAgentName = FAgentName;
    }

    public String getFAgentName() {
        return FAgentName;
    }

    public void setFCreator(String FCreator) {
        this.FCreator = FCreator;
    }

    public String getFCreator() {
        return FCreator;
    }

    public void setFCreateTime(String FCreateTime) {
        this.FCreateTime = FCreateTime;
    }

    public String getFCreateTime() {
        return FCreateTime;
    }

    public void setFTonnage(int FTonnage) {
        this.FTonnage = FTonnage;
    }

    public int getFTonnage() {
        return FTonnage;
    }

    public void setFMainDriverGUID(String FMainDriverGUID) {
        this.FMainDriverGUID = FMainDriverGUID;
    }

    public String getFMainDriverGUID() {
        return FMainDriverGUID;
    }

    public void setFAgentCode(String FAgentCode) {
        this.FAgentCode = FAgentCode;
    }

    public String getFAgentCode() {
        return FAgentCode;
    }

    public void setFPurchaseDate(String FPurchaseDate) {
        this.FPurchaseDate = FPurchaseDate;
    }

    public String getFPurchaseDate() {
        return FPurchaseDate;
    }

    public void setFSIMNumber(String FSIMNumber) {
        this.FSIMNumber = FSIMNumber;
    }

    public String getFSIMNumber() {
        return FSIMNumber;
    }

    public void setFGroupGUID(String FGroupGUID) {
        this.FGroupGUID = FGroupGUID;
    }

    public String getFGroupGUID() {
        return FGroupGUID;
    }

    public void setFVehicleTypeID(int FVehicleTypeID) {
        this.FVehicleTypeID = FVehicleTypeID;
    }

    public int getFVehicleTypeID() {
        return FVehicleTypeID;
    }

    public void setFAgentEMailAddress(String FAgentEMailAddress) {
        this.FAgentEMailAddress = FAgentEMailAddress;
    }

    public String getFAgentEMailAddress() {
        return FAgentEMailAddress;
    }

    public void setFVehicleCode(String FVehicleCode) {
        this.FVehicleCode = FVehicleCode;
    }

    public String getFVehicleCode() {
        return FVehicleCode;
    }

    public void setFIMEI(String FIMEI) {
        this.FIMEI = FIMEI;
    }

    public String getFIMEI() {
        return FIMEI;
    }



    public void setFVIN(String FVIN) {
        this.FVIN = FVIN;
    }

    public String getFVIN() {
        return FVIN;
    }

    public void setFRoadTranNumber(String FRoadTranNumber) {
        this.FRoadTranNumber = FRoadTranNumber;
    }

    public String getFRoadTranNumber() {
        return FRoadTranNumber;
    }

    public void setFGroupContacts(String FGroupContacts) {
        this.FGroupContacts = FGroupContacts;
    }

    public String getFGroupContacts() {
        return FGroupContacts;
    }

    public void setFVehicleName(String FVehicleName) {
        this.FVehicleName = FVehicleName;
    }

    public String getFVehicleName() {
        return FVehicleName;
    }

    public void setFInsuDate(String FInsuDate) {
        this.FInsuDate = FInsuDate;
    }

    public String getFInsuDate() {
        return FInsuDate;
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

    public void setFMainDrivePhone(String FMainDrivePhone) {
        this.FMainDrivePhone = FMainDrivePhone;
    }

    public String getFMainDrivePhone() {
        return FMainDrivePhone;
    }



    public void setFInsuCompany(String FInsuCompany) {
        this.FInsuCompany = FInsuCompany;
    }

    public String getFInsuCompany() {
        return FInsuCompany;
    }



    /**
     * Here the getter comes before its setter, unlike the earlier pairs; declaration order has no
     * effect on behaviour.
     */
    public int getFVehicleImgType() {
        return FVehicleImgType;
    }

    public void setFVehicleImgType(int FVehicleImgType) {
        this.FVehicleImgType = FVehicleImgType;
    }

    public String getFImage() {
        return FImage;
    }

    public void setFImage(String FImage) {
        this.FImage = FImage;
    }

    /**
     * Declared after the accessors, but it is an ordinary instance field like the others and
     * starts null.
     */
    private String FTechRegDate;

    public void setFTechRegDate(String FTechRegDate) {
        this.FTechRegDate = FTechRegDate;
    }

    public String getFTechRegDate() {
        return FTechRegDate;
    }
}
