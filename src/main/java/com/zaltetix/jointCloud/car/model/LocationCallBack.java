/*
 * Response envelope carrying a result code, a message, and a single string payload in FObject,
 * with plain getters and setters for each.
 */
package com.zaltetix.jointCloud.car.model;

public class LocationCallBack {

    private int Result;
    private String Message;
    /**
     * Holds the payload as a raw string; any parsing of it is left to the caller.
     */
    private String FObject;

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

    public void setFObject(String FObject) {
        this.FObject = FObject;
    }

    public String getFObject() {
        return FObject;
    }
}
