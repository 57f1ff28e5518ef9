/*
 * Holds one alarm type: a numeric type code, a description, Chinese and English names, and a
 * selection flag. The AlarmTypeItem getters read these same fields, so getTypeName_cn and
 * getTypeName_en return exactly what getFCnName and getFEnName return, and each reflects the
 * latest setter call.
 */
package com.zaltetix.jointCloud.car.model.alarm_report;

import com.zaltetix.jointCloud.car.model.inf.AlarmTypeItem;

public class AlarmTypeData implements AlarmTypeItem{
    /**
     * Stays 0 until setFType is called.
     */
    private int FType = 0;
    private String FDescription;
    private String FCnName;//中文名称
    private String FEnName;//英文名称
    //是否被选中
    private boolean isChecked;

    public void setFType(int FType) {
        this.FType = FType;
    }

    @Override
    public int getFType() {
        return FType;
    }

    public void setFDescription(String FDescription) {
        this.FDescription = FDescription;
    }

    public String getFDescription() {
        return FDescription;
    }

    public void setFCnName(String FCnName) {
        this.FCnName = FCnName;
    }

    public String getFCnName() {
        return FCnName;
    }

    public void setFEnName(String FEnName) {
        this.FEnName = FEnName;
    }

    public String getFEnName() {
        return FEnName;
    }

    @Override
    public boolean getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(boolean checked) {
        isChecked = checked;
    }

    @Override
    public String getTypeName_cn() {
        return FCnName;
    }

    @Override
    public String getTypeName_en() {
        return FEnName;
    }
}
