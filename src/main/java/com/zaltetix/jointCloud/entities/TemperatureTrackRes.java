package com.zaltetix.jointCloud.entities;

import cn.lilingke.commonlibrary.utils.TimeUtil;

/**
 * One reading of QueryReportTemperatureTrack. FIndex numbers the sensor the reading belongs to.
 */
public class TemperatureTrackRes {
    private int FIndex;
    private float FTemperature;
    private float FHumidity;
    private String FDateTime;

    public int getFIndex() {
        return FIndex;
    }

    public float getFTemperature() {
        return FTemperature;
    }

    public float getFHumidity() {
        return FHumidity;
    }

    /**
     * The local time of day of the reading in hours: "16:30:00" gives 16.5.
     */
    public float getHours() {
        try {
            String[] split = TimeUtil.changeTime(FDateTime).split("\\s+")[1].split(":");
            return Integer.parseInt(split[0]) + Integer.parseInt(split[1]) / 60f
                    + Integer.parseInt(split[2]) / 3600f;
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
