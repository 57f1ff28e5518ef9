/*
 * Wraps a detailed alarm response: Result, Message and an FObject. FObject holds Table, a list of
 * rows carrying FTotalCount, and Table1, a list of AlarmCommonInfoData records. The nested classes
 * are non-static inner classes. All accessors only store or return, so the lists stay null until
 * set.
 */
package com.zaltetix.jointCloud.car.model.alarm_report;

import java.util.List;

public class AlarmInfoCallBack {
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
     * FTotalCount defaults to 0 when unset, so reading zero cannot tell an empty result from an
     * absent count.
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

    public class FObject {
        private List<Table> Table;
        private List<AlarmCommonInfoData> Table1;

        public void setTable(List<Table> Table) {
            this.Table = Table;
        }

        public List<Table> getTable() {
            return Table;
        }

        public void setTable1(List<AlarmCommonInfoData> Table1) {
            this.Table1 = Table1;
        }

        public List<AlarmCommonInfoData> getTable1() {
            return Table1;
        }

    }
}
