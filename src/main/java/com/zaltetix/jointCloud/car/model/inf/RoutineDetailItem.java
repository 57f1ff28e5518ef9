package com.zaltetix.jointCloud.car.model.inf;

/**
 * A row of the sample safety report detail list (SafetyReportDetailAdapter).
 */
public interface RoutineDetailItem {
    String getTitle();
    String getDate();
    boolean isChildItem(String date);
    String getAllTime();
    String getEndLcation();
    String getEndTime();
    int getId();
    String getName();
    String getNum();
    String getStartLocation();
    String getStartTime();
    int getStatue();
}
