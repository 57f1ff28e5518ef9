/*
 * Wraps a vehicle-list response: an int result code, a message string and a list of VehicleBean
 * objects, each behind a plain getter and setter with no checks. Until set, Result is 0 and the
 * other two are null.
 */
package com.zaltetix.jointCloud.home.model.dispatch;

import java.util.List;

public class VehicleCallback {

    private int Result;
    private String Message;
    private List<VehicleBean> FObject;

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

    public void setFObject(List<VehicleBean> FObject) {
        this.FObject = FObject;
    }

    public List<VehicleBean> getFObject() {
        return FObject;
    }
}
