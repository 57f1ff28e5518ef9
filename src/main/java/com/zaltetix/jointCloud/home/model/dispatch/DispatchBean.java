/*
 * Holds the values of one row in a DispatchCallBack reply's Table1 list. These are GUID and name
 * pairs for vehicle, route, driver and asset, descriptive text, four start and end times, and
 * integer status and counter values. Every getter implements DispatchCarItem, so list code can
 * read rows through that interface, while the setters fill the object. Nothing is computed or
 * validated here.
 */
package com.zaltetix.jointCloud.home.model.dispatch;

import com.zaltetix.jointCloud.home.model.inf.DispatchCarItem;

public class DispatchBean implements DispatchCarItem {


    /**
     * Every String field starts as null and every int field as 0, so a row that was never filled
     * in reads as null text and zero counts rather than failing.
     */
    private String FGUID;
    private String FVehicleGUID;
    private String FRouteGUID;
    private String FCarrier;
    private String FDriverName;
    private String FDriverGUID;
    private String FDriverPhone;
    private String FWaybill;
    private String FGoods;
    private String FAssetGUID;
    private String FAssetID;
    private String FRouteName;
    private String FVehicleName;
    /**
     * The planned and actual times are kept as raw Strings; nothing here parses or checks them, so
     * sorting them with compareTo orders by characters, not by time.
     */
    private String FPlanStartTime;
    private String FActualStartTime;
    private String FPlanEndTime;
    private String FActualEndTime;
    /**
     * No range is enforced on these ints, so a negative value set here is returned unchanged.
     */
    private int FLocationStatus;
    private int FAlarmCount;
    private int FLockCount;
    private int FUnlockCount;
    /**
     * RowNo is stored like any other field; nothing in this class assigns or renumbers it.
     */
    private int RowNo;

    public void setFGUID(String FGUID) {
        this.FGUID = FGUID;
    }

    @Override
    public String getFGUID() {
        return FGUID;
    }

    public void setFVehicleGUID(String FVehicleGUID) {
        this.FVehicleGUID = FVehicleGUID;
    }

    @Override
    public String getFVehicleGUID() {
        return FVehicleGUID;
    }

    public void setFVehicleName(String FVehicleName) {
        this.FVehicleName = FVehicleName;
    }

    @Override
    public String getFVehicleName() {
        return FVehicleName;
    }

    public void setFWaybill(String FWaybill) {
        this.FWaybill = FWaybill;
    }

    @Override
    public String getFWaybill() {
        return FWaybill;
    }

    public void setFGoods(String FGoods) {
        this.FGoods = FGoods;
    }

    @Override
    public String getFGoods() {
        return FGoods;
    }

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

    public void setFRouteGUID(String FRouteGUID) {
        this.FRouteGUID = FRouteGUID;
    }

    @Override
    public String getFRouteGUID() {
        return FRouteGUID;
    }

    public void setFCarrier(String FCarrier) {
        this.FCarrier = FCarrier;
    }

    @Override
    public String getFCarrier() {
        return FCarrier;
    }

    public void setFDriverGUID(String FDriverGUID) {
        this.FDriverGUID = FDriverGUID;
    }

    @Override
    public String getFDriverGUID() {
        return FDriverGUID;
    }

    public void setFDriverName(String FDriverName) {
        this.FDriverName = FDriverName;
    }

    @Override
    public String getFDriverName() {
        return FDriverName;
    }

    public void setFDriverPhone(String FDriverPhone) {
        this.FDriverPhone = FDriverPhone;
    }

    @Override
    public String getFDriverPhone() {
        return FDriverPhone;
    }

    public void setFPlanStartTime(String FPlanStartTime) {
        this.FPlanStartTime = FPlanStartTime;
    }

    @Override
    public String getFPlanStartTime() {
        return FPlanStartTime;
    }

    public void setFActualStartTime(String FActualStartTime) {
        this.FActualStartTime = FActualStartTime;
    }

    @Override
    public String getFActualStartTime() {
        return FActualStartTime;
    }

    public void setFPlanEndTime(String FPlanEndTime) {
        this.FPlanEndTime = FPlanEndTime;
    }

    @Override
    public String getFPlanEndTime() {
        return FPlanEndTime;
    }

    public void setFActualEndTime(String FActualEndTime) {
        this.FActualEndTime = FActualEndTime;
    }

    @Override
    public String getFActualEndTime() {
        return FActualEndTime;
    }

    /**
     * Like every setter here, this stores the value with no check, so any int, including
     * negatives, is accepted.
     */
    public void setFLocationStatus(int FLocationStatus) {
        this.FLocationStatus = FLocationStatus;
    }

    @Override
    public int getFLocationStatus() {
        return FLocationStatus;
    }

    public void setFAlarmCount(int FAlarmCount) {
        this.FAlarmCount = FAlarmCount;
    }

    @Override
    public int getFAlarmCount() {
        return FAlarmCount;
    }

    public void setFLockCount(int FLockCount) {
        this.FLockCount = FLockCount;
    }

    @Override
    public int getFLockCount() {
        return FLockCount;
    }

    public void setFUnlockCount(int FUnlockCount) {
        this.FUnlockCount = FUnlockCount;
    }

    @Override
    public int getFUnlockCount() {
        return FUnlockCount;
    }

    public void setRowNo(int RowNo) {
        this.RowNo = RowNo;
    }

    @Override
    public int getRowNo() {
        return RowNo;
    }

    /**
     * FRouteName's accessors sit last although the field is declared mid-list; the order of
     * accessors has no effect on behaviour.
     */
    public void setFRouteName(String FRouteName) {
        this.FRouteName = FRouteName;
    }

    @Override
    public String getFRouteName() {
        return FRouteName;
    }
}
