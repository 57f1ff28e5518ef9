/*
 * Fixes what each row of one car's alarm list answers: start and end time, place text and
 * coordinates, duration in seconds, status, Chinese and English names, and a view type.
 */
package com.zaltetix.jointCloud.car.model.inf;

/**
 * A row of one car's alarm list, grouped by day (RoutineAlarmDetailAdapter).
 */
public interface AlarmCommonInfoItem {
    String getEndLocation();
    String getStartLocation();
    String getStartLocationNoEmpty();
    String getEndLocationNoEmpty();
    String getFVehicleGUID();
    String getFStartTime();
    String getFEndTime();
    int getFKeepSeconds();
    int getFCurrentStatus();
    double getFStartLongitude();
    double getFStartLatitude();
    double getFEndLongitude();
    double getFEndLatitude();
    String getFCnName();
    String getFEnName();
    int getViewType();
}
