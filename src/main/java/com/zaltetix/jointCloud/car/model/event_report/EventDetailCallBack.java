/*
 * Wraps a detail response: a result code, a message and an FObject payload holding two lists.
 * Table carries rows with FTotalCount, and Table1 carries EventDetailData rows. FObject and Table
 * are inner (non-static) classes, so creating one needs an enclosing EventDetailCallBack instance.
 */
package com.zaltetix.jointCloud.car.model.event_report;

import java.util.List;

public class EventDetailCallBack {
    private int Result;

    private String Message;

    private FObject FObject;

    public void setResult(int Result){
        this.Result = Result;
    }
    public int getResult(){
        return this.Result;
    }
    public void setMessage(String Message){
        this.Message = Message;
    }
    public String getMessage(){
        return this.Message;
    }
    public void setFObject(FObject FObject){
        this.FObject = FObject;
    }
    public FObject getFObject(){
        return this.FObject;
    }
    public class FObject {
        /**
         * Stays null until setTable is called; getTable returns the stored list itself.
         */
        private List<Table> Table;

        private List<EventDetailData> Table1;

        public void setTable(List<Table> Table){
            this.Table = Table;
        }
        public List<Table> getTable(){
            return this.Table;
        }
        public void setTable1(List<EventDetailData> Table1){
            this.Table1 = Table1;
        }
        public List<EventDetailData> getTable1(){
            return this.Table1;
        }
    }

    /**
     * Holds only FTotalCount, which is 0 until set.
     */
    public class Table {
        private int FTotalCount;

        public void setFTotalCount(int FTotalCount){
            this.FTotalCount = FTotalCount;
        }
        public int getFTotalCount(){
            return this.FTotalCount;
        }
    }

}
