/*
 * Holds one asset type's attributes as private fields, each read and written only through its own
 * getter and setter. No accessor validates, converts or derives anything, so a value comes back
 * exactly as stored. AssetTypeCallback carries a list of these objects.
 */
package com.zaltetix.jointCloud.home.model.device_register;

/**
 * 设备类型实体类
 */
public class AssetTypeBean {


    /**
     * Kept as an int here, whereas AssetTypeData stores a field of the same name as a String, so
     * passing a type ID of 5 between them means converting it to "5".
     */
    private int FAssetTypeID;
    private int FOfflineTime;
    /**
     * The only reference field, so it is null until set, while every int field reads 0 when never
     * set.
     */
    private String FAssetTypeName;
    private int FClassify;
    private int FBle;
    private int FMqtt;
    private int FLoar;
    private int FOfflineIns;
    private int FShow;
    private int FStatus;

    public void setFAssetTypeID(int FAssetTypeID) {
        this.FAssetTypeID = FAssetTypeID;
    }

    public int getFAssetTypeID() {
        return FAssetTypeID;
    }

    public void setFOfflineTime(int FOfflineTime) {
        this.FOfflineTime = FOfflineTime;
    }

    public int getFOfflineTime() {
        return FOfflineTime;
    }

    public void setFAssetTypeName(String FAssetTypeName) {
        this.FAssetTypeName = FAssetTypeName;
    }

    public String getFAssetTypeName() {
        return FAssetTypeName;
    }

    public void setFClassify(int FClassify) {
        this.FClassify = FClassify;
    }

    public int getFClassify() {
        return FClassify;
    }

    public void setFBle(int FBle) {
        this.FBle = FBle;
    }

    public int getFBle() {
        return FBle;
    }

    public void setFMqtt(int FMqtt) {
        this.FMqtt = FMqtt;
    }

    public int getFMqtt() {
        return FMqtt;
    }

    public void setFLoar(int FLoar) {
        this.FLoar = FLoar;
    }

    public int getFLoar() {
        return FLoar;
    }

    public void setFOfflineIns(int FOfflineIns) {
        this.FOfflineIns = FOfflineIns;
    }

    public int getFOfflineIns() {
        return FOfflineIns;
    }

    public void setFShow(int FShow) {
        this.FShow = FShow;
    }

    public int getFShow() {
        return FShow;
    }

    public void setFStatus(int FStatus) {
        this.FStatus = FStatus;
    }

    public int getFStatus() {
        return FStatus;
    }

}
