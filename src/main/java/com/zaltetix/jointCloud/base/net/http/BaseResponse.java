/*
 * Server reply envelope of result code, message and typed payload; with the default Gson converter
 * the JSON keys must match these capitalised field names exactly.
 */
package com.zaltetix.jointCloud.base.net.http;

public class BaseResponse<T> {
    private int Result;
    private String Message;
    private T FObject;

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

    public T getFObject() {
        return FObject;
    }

    public void setFObject(T FObject) {
        this.FObject = FObject;
    }
}
