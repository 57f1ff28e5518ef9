package com.zaltetix.jointCloud.home.model.inf;

/**
 * A row of the unlock report, grouped by date (LockReportAdapter).
 */
public interface OpenLockItem {
    String getTitle();
    String getDate();
    boolean isChildItem(String date);
    String getName();
    String getMileage();
    String getTime();
    String getLocation();
    int getStatue();
    String getPeople();
    int getOpenType();
}
