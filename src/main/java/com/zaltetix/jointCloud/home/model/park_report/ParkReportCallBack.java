/*
 * Holds a parking report reply: a numeric result, a message, and an FObject that carries two
 * lists. One is a list of Table rows holding a count, the other a list of ParkReportData records.
 * Callers read getFObject(), then getTable() for the count and getTable1() for the records.
 */
package com.zaltetix.jointCloud.home.model.park_report;

import java.util.List;

/**
 * Description : 停车下载 回调
 */
public class ParkReportCallBack {


    /**
     * Result : 1
     * Message : ok
     * FObject : {}
     */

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

    /**
     * A non-static inner class, so an instance can only be created through an enclosing
     * ParkReportCallBack instance.
     */
    public class Table {
        /**
         * FCount : 21
         */

        private int FCount;

        public void setFCount(int FCount) {
            this.FCount = FCount;
        }

        public int getFCount() {
            return FCount;
        }
    }

    public class FObject {


        /**
         * Both lists stay null until their setters run, so a reply without them needs a null check
         * before iterating.
         */
        private List<Table> Table;
        private List<ParkReportData> Table1;

        public void setTable(List<Table> Table) {
            this.Table = Table;
        }

        public List<Table> getTable() {
            return Table;
        }

        public void setTable1(List<ParkReportData> Table1) {
            this.Table1 = Table1;
        }

        public List<ParkReportData> getTable1() {
            return Table1;
        }
    }
}
