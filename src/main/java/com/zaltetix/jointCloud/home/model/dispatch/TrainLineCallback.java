/*
 * Reply wrapper with a Result code, a Message and an FObject whose Table list gives total counts
 * and whose Table1 list gives TrainLineBean rows. Every field reads null or 0 until its setter
 * runs.
 */
package com.zaltetix.jointCloud.home.model.dispatch;

import java.util.List;

public class TrainLineCallback {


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
     * Non-static inner class, so an instance must be created from a TrainLineCallback, as
     * outer.new FObject().
     */
    public class FObject
    {
        private List<Table> Table;
        private List<TrainLineBean> Table1;

        public void setTable(List<Table> Table) {
            this.Table = Table;
        }
        public List<Table> getTable() {
            return Table;
        }

        public void setTable1(List<TrainLineBean> Table1) {
            this.Table1 = Table1;
        }
        public List<TrainLineBean> getTable1() {
            return Table1;
        }

    }

    /**
     * Its single FTotalCount is separate from Table1's size and nothing here keeps them equal; for
     * example, a count of 50 alongside 10 rows is accepted.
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
