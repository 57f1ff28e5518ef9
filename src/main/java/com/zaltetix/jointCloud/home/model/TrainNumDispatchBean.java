/*
 * Serializable dispatch record linking a vehicle, waybill, goods, asset, route, carrier, driver,
 * planned time window and agent, all held as private strings behind plain getters and setters.
 * Nothing is parsed or checked, so values round-trip exactly as set, null included, and any format
 * rules belong to whoever fills or reads the object.
 */
package com.zaltetix.jointCloud.home.model;

import java.io.Serializable;

public class TrainNumDispatchBean implements Serializable {

    /**
     * Identifier fields ending in GUID sit beside name fields such as FVehicleName and FRouteName;
     * no setter keeps such a pair in step, so changing one leaves the other as it was.
     */
    private String FGUID;
    private String FVehicleGUID;
    private String FVehicleName;
    private String FWaybill;
    private String FGoods;
    private String FAssetGUID;
    private String FAssetID;
    private String FRouteGUID;
    private String FRouteName;
    private String FCarrier;
    private String FDriverGUID;
    private String FDriverName;
    /**
     * Stored as raw text with no number format applied.
     */
    private String FDriverPhone;
    /**
     * Plan start and end are plain strings, so nothing makes sure start precedes end; ordering or
     * comparing them needs parsing first.
     */
    private String FPlanStartTime;
    private String FPlanEndTime;
    private String FAgentGUID;

    public String getFGUID() {
        return FGUID;
    }

    /**
     * Each setter overwrites its field with no validation or notification, and each getter returns
     * the stored reference.
     */
    public void setFGUID(String FGUID) {
        this.FGUID = FGUID;
    }

    public String getFVehicleGUID() {
        return FVehicleGUID;
    }

    public void setFVehicleGUID(String FVehicleGUID) {
        this.FVehicleGUID = FVehicleGUID;
    }

    public String getFVehicleName() {
        return FVehicleName;
    }

    public void setFVehicleName(String FVehicleName) {
        this.FVehicleName = FVehicleName;
    }

    public String getFWaybill() {
        return FWaybill;
    }

    public void setFWaybill(String FWaybill) {
        this.FWaybill = FWaybill;
    }

    public String getFGoods() {
        return FGoods;
    }

    public void setFGoods(String FGoods) {
        this.FGoods = FGoods;
    }

    public String getFAssetGUID() {
        return FAssetGUID;
    }

    public void setFAssetGUID(String FAssetGUID) {
        this.FAssetGUID = FAssetGUID;
    }

    public String getFAssetID() {
        return FAssetID;
    }

    public void setFAssetID(String FAssetID) {
        this.FAssetID = FAssetID;
    }

    public String getFRouteGUID() {
        return FRouteGUID;
    }

    public void setFRouteGUID(String FRouteGUID) {
        this.FRouteGUID = FRouteGUID;
    }

    public String getFRouteName() {
        return FRouteName;
    }

    public void setFRouteName(String FRouteName) {
        this.FRouteName = FRouteName;
    }

    public String getFCarrier() {
        return FCarrier;
    }

    public void setFCarrier(String FCarrier) {
        this.FCarrier = FCarrier;
    }

    public String getFDriverGUID() {
        return FDriverGUID;
    }

    public void setFDriverGUID(String FDriverGUID) {
        this.FDriverGUID = FDriverGUID;
    }

    public String getFDriverName() {
        return FDriverName;
    }

    public void setFDriverName(String FDriverName) {
        this.FDriverName = FDriverName;
    }

    public String getFDriverPhone() {
        return FDriverPhone;
    }

    public void setFDriverPhone(String FDriverPhone) {
        this.FDriverPhone = FDriverPhone;
    }

    public String getFPlanStartTime() {
        return FPlanStartTime;
    }

    public void setFPlanStartTime(String FPlanStartTime) {
        this.FPlanStartTime = FPlanStartTime;
    }

    public String getFPlanEndTime() {
        return FPlanEndTime;
    }

    public void setFPlanEndTime(String FPlanEndTime) {
        this.FPlanEndTime = FPlanEndTime;
    }

    public String getFAgentGUID() {
        return FAgentGUID;
    }

    public void setFAgentGUID(String FAgentGUID) {
        this.FAgentGUID = FAgentGUID;
    }
}
