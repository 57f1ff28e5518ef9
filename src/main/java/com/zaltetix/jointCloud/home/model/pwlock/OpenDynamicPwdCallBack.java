/*
 * Holds the reply to a request that turns on dynamic passwords: a numeric result, a message, and
 * an FObject that is a plain list of strings rather than nested tables, as the sample shows.
 */
package com.zaltetix.jointCloud.home.model.pwlock;

import java.util.List;

/**
 * Description :  开启动态密码 回调
 */
public class OpenDynamicPwdCallBack {

    /**
     * Result : 1
     * Message : ok
     * FObject : ["LockManger.DynamicPsd"]
     */

    private int Result;
    private String Message;
    /**
     * This stays null until setFObject runs, so check it before reading.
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
