/*
 * Alarm-detail list item in which only the date varies; every other getter returns a fixed value.
 * The title is the date followed by an alarm-details suffix. An item matches a child date only
 * when the strings are exactly equal.
 */
package com.zaltetix.jointCloud.car.model;

import com.zaltetix.jointCloud.car.model.inf.RoutineDetailItem;

public class RoutineDetailBean implements RoutineDetailItem {

    public String date;
    public RoutineDetailBean(String date){
        this.date=date;
    }
    @Override
    public String getTitle() {
        return date+" 报警详情";
    }

    @Override
    public String getDate() {
        return date;
    }

    /**
     * Exact, case-sensitive string match; a null date in this item makes the call throw
     * NullPointerException.
     */
    @Override
    public boolean isChildItem(String date) {
        return this.date.equals(date);
    }

    @Override
    public String getAllTime() {
        return "3小时";
    }

    @Override
    public String getEndLcation() {
        return "示例省示例市示例区样板路1号样板大厦三楼";
    }

    @Override
    public String getEndTime() {
        return "08:55:23";
    }

    @Override
    public int getId() {
        return 0;
    }

    @Override
    public String getName() {
        return "温度警报";
    }

    @Override
    public String getNum() {
        return "710";
    }

    @Override
    public String getStartLocation() {
        return "广东省深圳市南山区西丽街道西丽小学";
    }

    @Override
    public String getStartTime() {
        return "05:55:23";
    }

    /**
     * Always reports status 1, whatever the date.
     */
    @Override
    public int getStatue() {
        return 1;
    }
}
