/*
 * Response envelope carrying a result code, a message, and a list of handling-suggestion strings
 * in FObject.
 */
package com.zaltetix.jointCloud.car.model;

import java.util.List;

/**
 * 处理建议-处理建议集合
 */
public class DealSuggestionBean {

    private int Result;
    private String Message;
    /**
     * The setter stores the given list reference as it is, and the getter returns that same
     * reference.
     */
    private List<String> FObject;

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

    public void setFObject(List<String> FObject) {
        this.FObject = FObject;
    }

    public List<String> getFObject() {
        return FObject;
    }
}
