/*
 * Wraps a result code, a message and a list of AssetTypeBean objects. Each getter returns null or
 * 0 until its setter runs, so FObject must be checked before iterating.
 */
package com.zaltetix.jointCloud.home.model.device_register;

import java.util.List;

public class AssetTypeCallback {


    private int Result;
    private String Message;
    private List<AssetTypeBean> FObject;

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

    public void setFObject(List<AssetTypeBean> FObject) {
        this.FObject = FObject;
    }
    public List<AssetTypeBean> getFObject() {
        return FObject;
    }

}
