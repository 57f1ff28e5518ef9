package com.zaltetix.jointCloud.car.model.inf;

/**
 * A checkable active-safety alarm type of the type filter.
 */
public interface SafetyTypeItem {
    int getFType();
    String getFCnName();
    String getFEnName();
    String getFDescription();
    boolean getIsChecked();
}
