/*
 * Wraps a response with an int Result, a String Message and a FObject list of VideoMonitorBean
 * entries. FObject is public, so callers can use it directly or through its accessors.
 */
package com.zaltetix.jointCloud.home.model.video;

import java.util.List;

public class VideoMonitorCallback {

    private int Result;
    private String Message;
    public List<VideoMonitorBean> FObject;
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

    public void setFObject(List<VideoMonitorBean> FObject) {
        this.FObject = FObject;
    }
    public List<VideoMonitorBean> getFObject() {
        return FObject;
    }



}
