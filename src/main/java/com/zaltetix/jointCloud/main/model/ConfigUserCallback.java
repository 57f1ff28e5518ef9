/*
 * Holds one reply's integer result code, a message and a list of ConfigUserData records, set and
 * read through plain setters and getters; the list reference is stored and returned as given, not
 * copied.
 */
package com.zaltetix.jointCloud.main.model;

import java.util.List;

public class ConfigUserCallback {
    private int Result;
    private String Message;
    private List<ConfigUserData> FObject;

    public void setResult(int value) {
        this.Result = value;
    }

    public int getResult() {
        return this.Result;
    }

    public void setMessage(String value) {
        this.Message = value;
    }

    public String getMessage() {
        return this.Message;
    }

    public void setFObject(List<ConfigUserData> value) {
        this.FObject = value;
    }

    public List<ConfigUserData> getFObject() {
        return this.FObject;
    }
}
