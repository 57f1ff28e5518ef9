/*
 * Holds one unlock event in public fields set after construction and serves them through
 * OpenLockItem; only the date is passed to the constructor, and it serves both as the group title
 * and as the key that decides group membership.
 */
package com.zaltetix.jointCloud.home.model;

import com.zaltetix.jointCloud.home.model.inf.OpenLockItem;

/**
 * One row of the unlock report, grouped by date. Fields left unset show empty.
 */
public class OpenLockBean implements OpenLockItem {
    public String date;
    public String name;
    public String mileage;
    public String time;
    public String location;
    public int statue;
    public String people;
    public int openType;

    public OpenLockBean(String date) {
        this.date = date;
    }

    /**
     * The group header and the row read the same date string, so both show it exactly as it was
     * passed in.
     */
    @Override
    public String getTitle() {
        return date;
    }

    @Override
    public String getDate() {
        return date;
    }

    @Override
    public boolean isChildItem(String date) {
        // Exact string match, so both dates must be written in the same format.
        return this.date.equals(date);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getMileage() {
        return mileage;
    }

    @Override
    public String getTime() {
        return time;
    }

    @Override
    public String getLocation() {
        return location;
    }

    @Override
    public int getStatue() {
        return statue;
    }

    @Override
    public String getPeople() {
        return people;
    }

    @Override
    public int getOpenType() {
        return openType;
    }
}
