/*
 * Holds a password-lock list reply: a numeric result, a message, and an FObject. Its Table list
 * holds a count and its Table1 list holds PwLockBean rows. Read getFObject(), then getTable() for
 * the count and getTable1() for the rows, checking each for null.
 */
package com.zaltetix.jointCloud.home.model.pwlock;

import java.util.List;

/**
 * Description :  密码锁 回调
 */
public class PwLockCallBack {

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
     * PwLockCallBack instance.
     */
    public class Table {
        /**
         * FCount : 4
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
         * Inside FObject, the name Table refers to both this list field and the row class; the
         * field type still resolves to the inner Table class.
         */
        private List<Table> Table;
        private List<PwLockBean> Table1;

        public void setTable(List<Table> Table) {
            this.Table = Table;
        }

        public List<Table> getTable() {
            return Table;
        }

        public void setTable1(List<PwLockBean> Table1) {
            this.Table1 = Table1;
        }

        public List<PwLockBean> getTable1() {
            return Table1;
        }
    }
}
