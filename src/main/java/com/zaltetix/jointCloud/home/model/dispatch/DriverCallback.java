/*
 * Reply wrapper with a Result code, a Message and an FObject holding Table, a list of total
 * counts, and Table1, a list of DriverBean rows. Every field is null or 0 until set.
 */
package com.zaltetix.jointCloud.home.model.dispatch;

import java.util.List;

public class DriverCallback {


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
     * Non-static inner class, so creating one outside a DriverCallback instance needs outer.new
     * FObject().
     */
    public class FObject
    {
        private List<Table> Table;
        private List<DriverBean> Table1;

        public void setTable(List<Table> Table) {
            this.Table = Table;
        }
        public List<Table> getTable() {
            return Table;
        }

        public void setTable1(List<DriverBean> Table1) {
            this.Table1 = Table1;
        }
        public List<DriverBean> getTable1() {
            return Table1;
        }

    }

    /**
     * Unlike DispatchCallBack.Table, this Table carries only FTotalCount, with no per-state
     * counts.
     */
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
