/*
 * Holds one response envelope for an alarm list: an integer Result, a Message and a list of
 * AlarmData rows. Plain setters and getters store and return these values with no checks.
 */
package com.zaltetix.jointCloud.car.model.alarm;

import java.util.List;

public class AlarmBean {

    private int Result;
    private String Message;
    private List<AlarmData> FObject;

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

    public List<AlarmData> getFObject() {
        return FObject;
    }

    public void setFObject(List<AlarmData> FObject) {
        this.FObject = FObject;
    }

}
