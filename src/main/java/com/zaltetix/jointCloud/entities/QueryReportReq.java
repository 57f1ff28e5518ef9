/*
 * Paged report query over one vehicle GUID string, a selection type and a time range. The only
 * constructor takes all six values, and BaseReq adds the token.
 */
package com.zaltetix.jointCloud.entities;

public class QueryReportReq extends BaseReq {
    private String FVehicleGUIDs;
    /**
     * Integer code passed through unchanged; nothing here checks its range.
     */
    private int FSelectType;
    /**
     * Both times are plain strings with no format or ordering check.
     */
    private String FStartTime;
    private String FEndTime;
    /**
     * Page size and index are stored as given; which index number marks the first page is not
     * fixed here.
     */
    private int FPageSize;
    private int FPageIndex;

    public QueryReportReq(String FVehicleGUIDs, int FSelectType, String FStartTime, String FEndTime, int FPageSize, int FPageIndex) {
        this.FVehicleGUIDs = FVehicleGUIDs;
        this.FSelectType = FSelectType;
        this.FStartTime = FStartTime;
        this.FEndTime = FEndTime;
        this.FPageSize = FPageSize;
        this.FPageIndex = FPageIndex;
    }

    public String getFVehicleGUIDs() {
        return FVehicleGUIDs;
    }

    public void setFVehicleGUIDs(String FVehicleGUIDs) {
        this.FVehicleGUIDs = FVehicleGUIDs;
    }

    public int getFSelectType() {
        return FSelectType;
    }

    public void setFSelectType(int FSelectType) {
        this.FSelectType = FSelectType;
    }

    public String getFStartTime() {
        return FStartTime;
    }

    public void setFStartTime(String FStartTime) {
        this.FStartTime = FStartTime;
    }

    public String getFEndTime() {
        return FEndTime;
    }

    public void setFEndTime(String FEndTime) {
        this.FEndTime = FEndTime;
    }

    public int getFPageSize() {
        return FPageSize;
    }

    public void setFPageSize(int FPageSize) {
        this.FPageSize = FPageSize;
    }

    public int getFPageIndex() {
        return FPageIndex;
    }

    public void setFPageIndex(int FPageIndex) {
        this.FPageIndex = FPageIndex;
    }
}
