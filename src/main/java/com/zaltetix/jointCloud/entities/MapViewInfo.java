package com.zaltetix.jointCloud.entities;

/**
 * Contents of a Google map info window. The map screens put it into the marker title as JSON,
 * and the info window adapter reads it back.
 */
public class MapViewInfo {
    private String title;
    private int iconId;
    private String status;
    private String time;
    private String location;

    public MapViewInfo(String title, int iconId, String status, String time, String location) {
        this.title = title;
        this.iconId = iconId;
        this.status = status;
        this.time = time;
        this.location = location;
    }

    public String getTitle() {
        return title;
    }

    public int getIconId() {
        return iconId;
    }

    public String getStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }

    public String getLocation() {
        return location;
    }
}
