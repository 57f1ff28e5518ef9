/*
 * Wraps a response with an int Result, a String Message and a FObject list of
 * LiveStreamHistoryBean entries. FObject is public, so it can be used directly or through its
 * accessors.
 */
package com.zaltetix.jointCloud.home.model.video;

import java.util.List;

public class VideoListHistoryCallback {

    private int Result;
    private String Message;
    public List<LiveStreamHistoryBean> FObject;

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

    public void setFObject(List<LiveStreamHistoryBean> FObject) {
        this.FObject = FObject;
    }

    public List<LiveStreamHistoryBean> getFObject() {
        return FObject;
    }

}
