/*
 * Wraps a response with an int Result, a String Message and a private FObject list of
 * SafetyServerBean entries. Each field has a plain setter and getter.
 */
package com.zaltetix.jointCloud.home.model.video;

import java.util.List;

public class SafetyServerCallback {

    private int Result;
    private String Message;
    private List<SafetyServerBean> FObject;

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

    public void setFObject(List<SafetyServerBean> FObject) {
        this.FObject = FObject;
    }

    public List<SafetyServerBean> getFObject() {
        return FObject;
    }

}
