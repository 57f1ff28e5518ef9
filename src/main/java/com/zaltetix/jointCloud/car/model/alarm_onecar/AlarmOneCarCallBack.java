/*
 * Wraps one response for a single vehicle's alarms: an integer Result, Message text and a list of
 * AlarmOneCarData. Until the setters run, Result is 0 and the other two fields are null.
 */
package com.zaltetix.jointCloud.car.model.alarm_onecar;

import java.util.List;

public class AlarmOneCarCallBack {
    private int Result;
    private String Message;

    private List<AlarmOneCarData> FObject;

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

    public void setFObject(List<AlarmOneCarData> FObject) {
        this.FObject = FObject;
    }

    public List<AlarmOneCarData> getFObject() {
        return FObject;
    }

}
