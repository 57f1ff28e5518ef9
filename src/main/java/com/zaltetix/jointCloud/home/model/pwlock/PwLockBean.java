/*
 * Holds one password-lock row: agent and asset identifiers, a static and a dynamic password
 * string, an FDynPsd integer, the asset type, and a row number. Each getter except getValue
 * overrides PwLockItem, so lists can be handled through that interface. getValue reads none of the
 * fields.
 */
package com.zaltetix.jointCloud.home.model.pwlock;

import com.zaltetix.jointCloud.home.model.inf.PwLockItem;

public class PwLockBean implements PwLockItem {
    /**
     * FAgentGUID : 8c3075c4-2322-4c73-813c-aa98e5d8391a
     * FStaticPsd : 888888
     * FDynamicPsd : 123456
     * FDynPsd : 0
     * FAssetGUID : 791b3f0c-ac33-4740-a2a9-35bca306e978
     * FAssetID : 20180730
     * FVehicleName : 仪器A
     * FAssetTypeID : 3
     * FAssetTypeName : 仪器
     * RowNo : 1
     */


    private String FAgentGUID;
    /**
     * FAgentName is absent from the sample above but has accessors like the other fields.
     */
    private String FAgentName;
    private String FStaticPsd;
    private String FDynamicPsd;
    /**
     * This is an int, unlike the two password strings, so an unset value reads as 0 rather than
     * null.
     */
    private int FDynPsd;
    private String FAssetGUID;
    private String FAssetID;
    private String FVehicleName;
    private int FAssetTypeID;
    private String FAssetTypeName;
    /**
     * Because RowNo is a primitive int, it reads as 0 until it is set.
     */
    private int RowNo;


    public void setFAssetGUID(String FAssetGUID) {
        this.FAssetGUID = FAssetGUID;
    }

    @Override
    public String getFAssetGUID() {
        return FAssetGUID;
    }

    public void setFAssetID(String FAssetID) {
        this.FAssetID = FAssetID;
    }

    @Override
    public String getFAssetID() {
        return FAssetID;
    }

    public void setFAssetTypeID(int FAssetTypeID) {
        this.FAssetTypeID = FAssetTypeID;
    }

    @Override
    public int getFAssetTypeID() {
        return FAssetTypeID;
    }

    public void setFAgentGUID(String FAgentGUID) {
        this.FAgentGUID = FAgentGUID;
    }

    @Override
    public String getFAgentGUID() {
        return FAgentGUID;
    }

    public void setFDynPsd(int FDynPsd) {
        this.FDynPsd = FDynPsd;
    }

    @Override
    public int getFDynPsd() {
        return FDynPsd;
    }

    public void setFStaticPsd(String FStaticPsd) {
        this.FStaticPsd = FStaticPsd;
    }

    @Override
    public String getFStaticPsd() {
        return FStaticPsd;
    }

    public void setFDynamicPsd(String FDynamicPsd) {
        this.FDynamicPsd = FDynamicPsd;
    }

    @Override
    public String getFDynamicPsd() {
        return FDynamicPsd;
    }

    public void setRowNo(int RowNo) {
        this.RowNo = RowNo;
    }

    @Override
    public int getRowNo() {
        return RowNo;
    }

    public void setFVehicleName(String FVehicleName) {
        this.FVehicleName = FVehicleName;
    }

    @Override
    public String getFVehicleName() {
        return FVehicleName;
    }

    public void setFAgentName(String FAgentName) {
        this.FAgentName = FAgentName;
    }

    @Override
    public String getFAgentName() {
        return FAgentName;
    }

    public void setFAssetTypeName(String FAssetTypeName) {
        this.FAssetTypeName = FAssetTypeName;
    }

    @Override
    public String getFAssetTypeName() {
        return FAssetTypeName;
    }

    /**
     * Returns the same fixed three-line string on every call, built from literals joined by
     * newlines. None of the bean's fields take part, so setting them never changes this result.
     */
    public String getValue() {
        return "示例公司测试\n" +
                "888888\n" +
                "123456";
    }
}
