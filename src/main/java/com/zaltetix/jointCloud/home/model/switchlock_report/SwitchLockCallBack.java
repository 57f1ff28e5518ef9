/*
 * Holds a lock open/close list reply: a numeric result, a message, and an FObject. Its Table list
 * carries a count and its Table1 list carries SwitchLockData records. It follows the same shape as
 * the park report and password-lock replies, but declares FObject before Table.
 */
package com.zaltetix.jointCloud.home.model.switchlock_report;

import java.util.List;

/**
 * Description : 开关锁列表 Bean类
 */
public class SwitchLockCallBack {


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

    public class FObject {


        private List<Table> Table;
        /**
         * Both lists stay null until they are set, so a reply without them needs a null check
         * before iterating.
         */
        private List<SwitchLockData> Table1;

        public void setTable(List<Table> Table) {
            this.Table = Table;
        }

        public List<Table> getTable() {
            return Table;
        }

        public void setTable1(List<SwitchLockData> Table1) {
            this.Table1 = Table1;
        }

        public List<SwitchLockData> getTable1() {
            return Table1;
        }
    }
    /**
     * Like FObject, this is a non-static inner class, so an instance needs an enclosing
     * SwitchLockCallBack.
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
}
