/*
 * Wraps a type-list response whose FObject is itself a list of EventTypeData, not a nested object
 * with two tables as in the detail and summary callbacks.
 */
package com.zaltetix.jointCloud.car.model.event_report;

import java.util.List;

public class EventTypeCallBack {
    private int Result;

    private String Message;

    /**
     * Stays null until setFObject is called.
     */
    private List<EventTypeData> FObject;

    public void setResult(int Result){
        this.Result = Result;
    }
    public int getResult(){
        return this.Result;
    }
    public void setMessage(String Message){
        this.Message = Message;
    }
    public String getMessage(){
        return this.Message;
    }
    public void setFObject(List<EventTypeData> FObject){
        this.FObject = FObject;
    }
    public List<EventTypeData> getFObject(){
        return this.FObject;
    }
}
