/*
 * Wraps a server-list response: an int Result, a String Message and a list of FtpServerBean
 * entries. FObject is public, so callers can read or replace it directly as well as through the
 * accessors.
 */
package com.zaltetix.jointCloud.home.model.video;

import java.util.List;

public class FTPServerCallback {

    private int Result;
    private String Message;
    public List<FtpServerBean> FObject;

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

    public void setFObject(List<FtpServerBean> FObject) {
        this.FObject = FObject;
    }

    public List<FtpServerBean> getFObject() {
        return FObject;
    }
}
