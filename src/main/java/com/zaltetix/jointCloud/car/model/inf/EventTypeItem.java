package com.zaltetix.jointCloud.car.model.inf;

/**
 * A checkable event type of the event type filter (EventTypeAdapter).
 */
public interface EventTypeItem {
    int getFType();
    String getFCnName();
    String getFEnName();
    String getFDescription();
    boolean getIsChecked();
}
