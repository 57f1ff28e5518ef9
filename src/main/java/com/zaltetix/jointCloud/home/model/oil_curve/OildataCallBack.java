/*
 * Wraps an oil data response: a result code, a message and an FObject holding two lists, Table of
 * OilcurvaData samples and Table1 of OilSizeRes entries, matching the sample JSON in the class
 * comment. Every member is a plain getter or setter except toString, which concatenates the three
 * top-level fields.
 */
package com.zaltetix.jointCloud.home.model.oil_curve;

import com.zaltetix.jointCloud.entities.OilSizeRes;

import java.util.List;

public class OildataCallBack {


    /**
     * Result : 1
     * Message : 成功
     * FObject : {"Table":[{"FV1":0,"FV2":0,"FV3":1,"FC":0,"Speed":0,"Mil":0,"GT":"2018-7-20 16:52:14"},{"FV1":0,"FV2":0,"FV3":1,"FC":0,"Speed":0,"Mil":0,"GT":"2018-7-20 16:57:31"},{"FV1":0,"FV2":0,"FV3":1,"FC":0,"Speed":0,"Mil":0,"GT":"2018-7-20 17:02:49"},{"FV1":0,"FV2":0,"FV3":1,"FC":0,"Speed":0,"Mil":0,"GT":"2018-7-20 17:08:07"},{"FV1":0,"FV2":0,"FV3":1,"FC":0,"Speed":0,"Mil":0,"GT":"2018-7-20 17:13:30"},{"FV1":0,"FV2":0,"FV3":1,"FC":0,"Speed":0,"Mil":0,"GT":"2018-7-20 17:18:52"},{"FV1":0,"FV2":0,"FV3":1,"FC":0,"Speed":0,"Mil":0,"GT":"2018-7-20 17:24:16"},{"FV1":0,"FV2":0,"FV3":1,"FC":0,"Speed":0,"Mil":0,"GT":"2018-7-20 17:29:42"},{"FV1":0,"FV2":0,"FV3":1,"FC":0,"Speed":0,"Mil":0,"GT":"2018-7-20 17:35:46"},{"FV1":0,"FV2":0,"FV3":1,"FC":0,"Speed":0,"Mil":0,"GT":"2018-7-20 17:41:08"},{"FV1":0,"FV2":0,"FV3":1,"FC":0,"Speed":0,"Mil":0,"GT":"2018-7-20 17:46:15"},{"FV1":0,"FV2":0,"FV3":1,"FC":0,"Speed":0,"Mil":0,"GT":"2018-7-20 17:51:08"},{"FV1":0,"FV2":0,"FV3":1,"FC":0,"Speed":0,"Mil":0,"GT":"2018-7-20 17:56:00"}],"Table1":[{"FOilSize":1}]}
     */

    private int Result;
    private String Message;
    /**
     * The field shares its name with its type, the inner class FObject declared below.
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

    @Override
    public String toString() {
        // FObject defines no toString, so its part of this string is the default Object form, not
        // the list contents.
        return "OildataCallBack{" +
                "Result=" + Result +
                ", Message='" + Message + '\'' +
                ", FObject=" + FObject +
                '}';
    }

    /**
     * A non-static inner class, so creating one in Java code needs an enclosing OildataCallBack
     * instance; Table holds the sample rows and Table1 the size entries.
     */
    public class FObject {

        /**
         * Both lists are null until their setters are called, not empty lists.
         */
        private List<OilcurvaData> Table;
        private List<OilSizeRes> Table1;



        public void setTable(List<OilcurvaData> Table) {
            this.Table = Table;
        }

        public List<OilcurvaData> getTable() {
            return Table;
        }

        public List<OilSizeRes> getTable1() {
            return Table1;
        }

        public void setTable1(List<OilSizeRes> Table1) {
            this.Table1 = Table1;
        }
    }
}
