/*
 * Wraps a response with an int Result, a String Message and a FObject list of LiveStreamBean
 * entries. FObject is public, so it can be read or replaced directly.
 */
package com.zaltetix.jointCloud.home.model.video;

import java.util.List;

public class VideoListCallback {

    private int Result;
    private String Message;
    public List<LiveStreamBean> FObject;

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

    public void setFObject(List<LiveStreamBean> FObject) {
        this.FObject = FObject;
    }

    public List<LiveStreamBean> getFObject() {
        return FObject;
    }

}
