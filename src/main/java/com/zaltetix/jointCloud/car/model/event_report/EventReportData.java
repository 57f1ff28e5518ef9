/*
 * Holds one summary row: vehicle, asset and agent identifiers and names, an event count and a row
 * number. Only getFVehicleName, getFEventCount and getFAssetID override EventReportItem methods.
 * The other getters are reachable only through this class type, so code working through the
 * interface sees just the name, count and asset ID. String fields start null and int fields start
 * 0 until their setters run.
 */
package com.zaltetix.jointCloud.car.model.event_report;

import com.zaltetix.jointCloud.car.model.inf.EventReportItem;

/**
 * 事件汇总列表信息
 */
public class EventReportData implements EventReportItem{
    private String FVehicleGUID;

    private String FVehicleName;

    private String FAssetGUID;

    private String FAgentGUID;

    /**
     * Reported through EventReportItem, and 0 if never set.
     */
    private int FEventCount;

    /**
     * Stored as given; this class neither assigns nor checks the numbering.
     */
    private int RowNo;

    private String FAssetID;

    private String FAgentName;

    public void setFVehicleGUID(String FVehicleGUID){
        this.FVehicleGUID = FVehicleGUID;
    }
    public String getFVehicleGUID(){
        return this.FVehicleGUID;
    }
    public void setFVehicleName(String FVehicleName){
        this.FVehicleName = FVehicleName;
    }
    @Override
    public String getFVehicleName(){
        return this.FVehicleName;
    }
    public void setFAssetGUID(String FAssetGUID){
        this.FAssetGUID = FAssetGUID;
    }
    public String getFAssetGUID(){
        return this.FAssetGUID;
    }
    public void setFAgentGUID(String FAgentGUID){
        this.FAgentGUID = FAgentGUID;
    }
    public String getFAgentGUID(){
        return this.FAgentGUID;
    }
    public void setFEventCount(int FEventCount){
        this.FEventCount = FEventCount;
    }
    @Override
    public int getFEventCount(){
        return this.FEventCount;
    }
    public void setRowNo(int RowNo){
        this.RowNo = RowNo;
    }
    public int getRowNo(){
        return this.RowNo;
    }
    public void setFAssetID(String FAssetID){
        this.FAssetID = FAssetID;
    }
    @Override
    public String getFAssetID(){
        return this.FAssetID;
    }
    public void setFAgentName(String FAgentName){
        this.FAgentName = FAgentName;
    }
    public String getFAgentName(){
        return this.FAgentName;
    }

}
