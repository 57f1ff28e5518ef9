/*
 * Wraps a safety-type list response: a result code, a message, and FObject. Here FObject is a
 * plain list of SafetyTypeData, not a nested object with count and row tables as in the other
 * callbacks.
 */
package com.zaltetix.jointCloud.car.model.safety_report;

import java.util.List;

public class SafetyTypeCallBack {


    private int Result;
    private String Message;
    private List<SafetyTypeData> FObject;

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

    public void setFObject(List<SafetyTypeData> FObject) {
        this.FObject = FObject;
    }

    public List<SafetyTypeData> getFObject() {
        return FObject;
    }

}
