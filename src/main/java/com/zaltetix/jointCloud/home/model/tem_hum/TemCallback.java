/*
 * Wraps one temperature response: an int Result, a String Message and a FObject list of
 * TemperatureBean records. Each field has a plain setter and getter, and FObject stays null until
 * it is set.
 */
package com.zaltetix.jointCloud.home.model.tem_hum;

import java.util.List;

public class TemCallback {

    private int Result;
    private String Message;
    private List<TemperatureBean> FObject;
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

    public void setFObject(List<TemperatureBean> FObject) {
        this.FObject = FObject;
    }
    public List<TemperatureBean> getFObject() {
        return FObject;
    }



}
