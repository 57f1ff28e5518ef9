/*
 * Wraps a response listing alarm types: Result, Message and a list of AlarmTypeData. FObject is
 * public, so callers can read or replace it without the accessors.
 */
package com.zaltetix.jointCloud.car.model.alarm_report;

import java.util.List;

public class AlarmTypeCallBack {
    private int Result;
    private String Message;
    public List<AlarmTypeData> FObject;

    public int getResult() {
        return Result;
    }

    public void setResult(int result) {
        Result = result;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public List<AlarmTypeData> getFObject() {
        return FObject;
    }

    public void setFObject(List<AlarmTypeData> FObject) {
        this.FObject = FObject;
    }

}
