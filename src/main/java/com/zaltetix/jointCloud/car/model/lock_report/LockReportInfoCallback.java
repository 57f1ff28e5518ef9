/*
 * Wraps a detailed lock-report response in the same shape as LockReportCallBack: a result code, a
 * message, and an FObject. The FObject's Table list carries FCount entries and its Table1 list
 * carries LockReportInfoBean rows. FObject and Table are non-static inner classes, each bound to
 * an enclosing LockReportInfoCallback instance.
 */
package com.zaltetix.jointCloud.car.model.lock_report;

import java.util.List;

public class LockReportInfoCallback {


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
         * The getters return the stored list itself, so a change made through it is seen by every
         * holder of this FObject.
         */
        private List<LockReportInfoBean> Table1;

        public void setTable(List<Table> Table) {
            this.Table = Table;
        }

        public List<Table> getTable() {
            return Table;
        }

        public void setTable1(List<LockReportInfoBean> Table1) {
            this.Table1 = Table1;
        }

        public List<LockReportInfoBean> getTable1() {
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
