/*
 * Wraps a safety-report summary response: a result code, a message, and an FObject whose Table
 * list holds FTotalCount entries and whose Table1 list holds SafetyReportData rows. Its layout
 * matches SafetyDetailCallBack but carries summary rows. FObject and Table are non-static inner
 * classes that need an enclosing SafetyReportCallBack.
 */
package com.zaltetix.jointCloud.car.model.safety_report;

import java.util.List;

public class SafetyReportCallBack {


    private int Result;
    private String Message;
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
        /**
         * Null until it is set. The getter returns it without substituting an empty list, so
         * callers check for null before iterating.
         */
        private List<SafetyReportData> Table1;

        public void setTable(List<Table> Table) {
            this.Table = Table;
        }

        public List<Table> getTable() {
            return Table;
        }

        public void setTable1(List<SafetyReportData> Table1) {
            this.Table1 = Table1;
        }

        public List<SafetyReportData> getTable1() {
            return Table1;
        }

    }

    public class Table {
        private int FTotalCount;

        public void setFTotalCount(int FTotalCount) {
            this.FTotalCount = FTotalCount;
        }

        public int getFTotalCount() {
            return FTotalCount;
        }

    }
}
