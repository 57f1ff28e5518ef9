/*
 * Wraps an alarm report response: Result and Message, plus an FObject holding two lists. Table
 * holds count rows and Table1 holds per-vehicle AlarmCommonData rows. The nested types are inner,
 * non-static classes, so constructing one in Java code needs an enclosing AlarmCallBack instance.
 * Every accessor only stores or returns, so any list may be null while unset.
 */
package com.zaltetix.jointCloud.car.model.alarm_report;

import java.util.List;

public class AlarmCallBack {
    private int Result;
    private String Message;

    /**
     * The field shares its name with the nested FObject type: in type position the name refers to
     * the class, and in expression position to the field.
     */
    private FObject FObject;

    public void setResult(int Result) {
        this.Result = Result;
    }

    public int getResult() {
        return Result;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public String getMessage() {
        return Message;
    }

    public void setFObject(FObject FObject) {
        this.FObject = FObject;
    }

    public FObject getFObject() {
        return FObject;
    }

    /**
     * Table carries a single FCount integer, which is 0 when never set.
     */
    public class Table {
        private int FCount;

        public void setFCount(int FCount) {
            this.FCount = FCount;
        }

        public int getFCount() {
            return FCount;
        }

    }

    /**
     * Table1 holds the same ten fields as AlarmCommonData: row number, identifiers, names, asset
     * type and FAlarmCount for one vehicle.
     */
    public class Table1 {
        private int RowNo;
        private String FVehicleGUID;
        private String FVehicleName;
        private String FAssetGUID;
        private String FAgentGUID;
        private int FAlarmCount;
        private String FAssetID;
        private int FAssetTypeID;
        private String FAssetTypeName;
        private String FAgentName;

        public void setRowNo(int RowNo) {
            this.RowNo = RowNo;
        }

        public int getRowNo() {
            return RowNo;
        }

        public void setFVehicleGUID(String FVehicleGUID) {
            this.FVehicleGUID = FVehicleGUID;
        }

        public String getFVehicleGUID() {
            return FVehicleGUID;
        }

        public void setFVehicleName(String FVehicleName) {
            this.FVehicleName = FVehicleName;
        }

        public String getFVehicleName() {
            return FVehicleName;
        }

        public void setFAssetGUID(String FAssetGUID) {
            this.FAssetGUID = FAssetGUID;
        }

        public String getFAssetGUID() {
            return FAssetGUID;
        }

        public void setFAgentGUID(String FAgentGUID) {
            this.FAgentGUID = FAgentGUID;
        }

        public String getFAgentGUID() {
            return FAgentGUID;
        }

        public void setFAlarmCount(int FAlarmCount) {
            this.FAlarmCount = FAlarmCount;
        }

        public int getFAlarmCount() {
            return FAlarmCount;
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

        public void setFAssetTypeName(String FAssetTypeName) {
            this.FAssetTypeName = FAssetTypeName;
        }

        public String getFAssetTypeName() {
            return FAssetTypeName;
        }

        public void setFAgentName(String FAgentName) {
            this.FAgentName = FAgentName;
        }

        public String getFAgentName() {
            return FAgentName;
        }

    }

    /**
     * FObject groups the two lists. Reading a count means indexing into the Table list, and an
     * empty or null list has no count to read.
     */
    public class FObject {
        /**
         * Inside FObject, List<Table> names the nested Table class even though the field is also
         * called Table.
         */
        private List<Table> Table;
        private List<AlarmCommonData> Table1;

        public void setTable(List<Table> Table) {
            this.Table = Table;
        }

        public List<Table> getTable() {
            return Table;
        }

        public void setTable1(List<AlarmCommonData> Table1) {
            this.Table1 = Table1;
        }

        public List<AlarmCommonData> getTable1() {
            return Table1;
        }

    }
}
