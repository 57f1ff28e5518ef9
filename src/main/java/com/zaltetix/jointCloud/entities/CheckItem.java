/*
 * Chart legend entry that picks a line drawable from ChartUtils by index, from either the
 * temperature table or the humidity table.
 */
package com.zaltetix.jointCloud.entities;

import com.zaltetix.jointCloud.home.utils.ChartUtils;

public class CheckItem {
    private boolean isTemperature = true;
    private int index;
    private Integer colorDrawable;
    private String title;
    private Integer fIndex;

    public CheckItem(int index, boolean isTemperature) {
        this.index = index;
        this.isTemperature = isTemperature;
    }

    public CheckItem(int index, boolean isTemperature, Integer fIndex) {
        this.index = index;
        this.isTemperature = isTemperature;
        this.fIndex = fIndex;
    }

    public Integer getfIndex() {
        return fIndex;
    }

    public void setfIndex(Integer fIndex) {
        this.fIndex = fIndex;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Looks the drawable up on every call and caches it; for example, index 2 with isTemperature
     * false reads humidityLineDrawable[2]. If the lookup throws, for instance with an index past
     * the end of the table, the trace is printed and the last stored value is returned, which is
     * null on a fresh item. A successful lookup also overwrites any value given to
     * setColorDrawable.
     */
    public Integer getColorDrawable() {
        try {
            colorDrawable = isTemperature ? ChartUtils.tempLineDrawable[index] : ChartUtils.humidityLineDrawable[index];
        } catch (Exception e) {
            e.printStackTrace();
        }
        return colorDrawable;
    }

    public void setColorDrawable(int colorDrawable) {
        this.colorDrawable = colorDrawable;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
