/*
 * Holds one safety event type: Chinese and English names, a description, a numeric type, and a
 * checked flag exposed through setIsChecked and getIsChecked.
 */
package com.zaltetix.jointCloud.car.model.safety_report;

import com.zaltetix.jointCloud.car.model.inf.SafetyTypeItem;

public class SafetyTypeData implements SafetyTypeItem {
    private String FCnName;
    private String FEnName;
    private String FDescription;
    /**
     * Defaults to false, so every type starts unchecked until setIsChecked is called.
     */
    private boolean isChecked;
    /**
     * The explicit 0 matches the int default, so FType reads 0 until it is set.
     */
    private int FType=0;

    public void setFType(int FType) {
        this.FType = FType;
    }

    @Override
    public int getFType() {
        return FType;
    }

    public void setFCnName(String FCnName) {
        this.FCnName = FCnName;
    }

    @Override
    public String getFCnName() {
        return FCnName;
    }

    public void setFEnName(String FEnName) {
        this.FEnName = FEnName;
    }

    @Override
    public String getFEnName() {
        return FEnName;
    }

    public void setFDescription(String FDescription) {
        this.FDescription = FDescription;
    }

    @Override
    public String getFDescription() {
        return FDescription;
    }

    @Override
    public boolean getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }
}
