/*
 * Models a reply holding a Result code, a Message and an FObject with two lists: Table, holding a
 * total and per-state counts, and Table1, holding DispatchBean rows. Every field is null or 0
 * until its setter runs.
 */
package com.zaltetix.jointCloud.home.model.dispatch;

import java.util.List;

public class DispatchCallBack {


    private int Result;
    private String Message;
    /**
     * The field and its type share the name FObject; Java tells them apart by position, so this
     * declares a field named FObject of the inner type FObject.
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
     * The inner classes are not static, so each FObject or Table instance needs an enclosing
     * DispatchCallBack and is created as outer.new FObject().
     */
    public class FObject
    {
        private List<Table> Table;
        private List<DispatchBean> Table1;

        public void setTable(List<Table> Table) {
            this.Table = Table;
        }
        public List<Table> getTable() {
            return Table;
        }

        public void setTable1(List<DispatchBean> Table1) {
            this.Table1 = Table1;
        }
        public List<DispatchBean> getTable1() {
            return Table1;
        }

    }

    /**
     * No code here requires FTotalCount to equal the sum of the other three counts.
     */
    public class Table {
        private int FTotalCount;
        private int FWaitingCount;
        private int FRunningCount;
        private int FFinishCount;

        public void setFTotalCount(int FTotalCount) {
            this.FTotalCount = FTotalCount;
        }
        public int getFTotalCount() {
            return FTotalCount;
        }

        public void setFWaitingCount(int FWaitingCount) {
            this.FWaitingCount = FWaitingCount;
        }
        public int getFWaitingCount() {
            return FWaitingCount;
        }

        public void setFRunningCount(int FRunningCount) {
            this.FRunningCount = FRunningCount;
        }
        public int getFRunningCount() {
            return FRunningCount;
        }

        public void setFFinishCount(int FFinishCount) {
            this.FFinishCount = FFinishCount;
        }
        public int getFFinishCount() {
            return FFinishCount;
        }

    }
}
