/*
 * Holds one event type: a numeric code, Chinese and English names, a description and a selection
 * flag. Each getter overrides an EventTypeItem method and returns its field unchanged. Unlike
 * AlarmTypeData, the names are exposed only through getFCnName and getFEnName.
 */
package com.zaltetix.jointCloud.car.model.event_report;

import com.zaltetix.jointCloud.car.model.inf.EventTypeItem;

public class EventTypeData implements EventTypeItem {
    /**
     * Stays 0 until setFType is called.
     */
    private int FType = 0;

    private String FCnName;

    private String FEnName;

    private String FDescription;

    //是否被选中
    private boolean isChecked;

    public void setFType(int FType){
        this.FType = FType;
    }
    @Override
    public int getFType(){
        return this.FType;
    }
    public void setFCnName(String FCnName){
        this.FCnName = FCnName;
    }
    @Override
    public String getFCnName(){
        return this.FCnName;
    }
    public void setFEnName(String FEnName){
        this.FEnName = FEnName;
    }
    @Override
    public String getFEnName(){
        return this.FEnName;
    }
    public void setFDescription(String FDescription){
        this.FDescription = FDescription;
    }
    @Override
    public String getFDescription(){
        return this.FDescription;
    }

    @Override
    public boolean getIsChecked() {
        return isChecked;
    }
    public void setIsChecked(boolean checked) {
        isChecked = checked;
    }
}
