/*
 * Wraps a lock-report response made of a result code, a message and an FObject. The FObject holds
 * two lists: Table with count entries and Table1 with LockReportBean rows. FObject and Table are
 * non-static inner classes, so creating one with new needs an enclosing LockReportCallBack
 * instance.
 */
package com.zaltetix.jointCloud.car.model.lock_report;

import java.util.List;

public class LockReportCallBack {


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
        /**
         * Each Table entry carries a single FCount. The list stays null if it is never set, and
         * the getter returns that null unchanged.
         */
        private List<Table> Table;
        private List<LockReportBean> Table1;

        public void setTable(List<Table> Table) {
            this.Table = Table;
        }

        public List<Table> getTable() {
            return Table;
        }

        public void setTable1(List<LockReportBean> Table1) {
            this.Table1 = Table1;
        }

        public List<LockReportBean> getTable1() {
            return Table1;
        }

    }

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
