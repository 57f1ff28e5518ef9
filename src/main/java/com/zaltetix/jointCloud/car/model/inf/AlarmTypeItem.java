package com.zaltetix.jointCloud.car.model.inf;

/**
 * A checkable alarm type of the alarm type filter (AlarmTypeAdapter).
 */
public interface AlarmTypeItem {
    int getFType();
    boolean getIsChecked();
    String getTypeName_cn();
    String getTypeName_en();
}
