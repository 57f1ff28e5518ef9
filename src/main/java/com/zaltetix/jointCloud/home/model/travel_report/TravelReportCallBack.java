/*
 * Wraps a travel report response: an int Result, a String Message and a FObject payload. The
 * payload holds two lists. Table has Table entries that each carry one int FCount, and Table1 has
 * TravelReportData rows. Both nested classes are non-static inner classes, so each instance
 * belongs to an enclosing TravelReportCallBack.
 */
package com.zaltetix.jointCloud.home.model.travel_report;

import java.util.List;

public class TravelReportCallBack {

    private int Result;
    private String Message;
    /**
     * The field and its type share the name FObject; Java resolves each use by context, so
     * getFObject returns the inner class.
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

    public class FObject {
        private List<Table> Table;
        private List<TravelReportData> Table1;

        public void setTable(List<Table> Table) {
            this.Table = Table;
        }

        public List<Table> getTable() {
            return Table;
        }

        public void setTable1(List<TravelReportData> Table1) {
            this.Table1 = Table1;
        }

        public List<TravelReportData> getTable1() {
            return Table1;
        }

    }

    /**
     * Holds only FCount as received; nothing here derives it from the size of Table1.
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
}
