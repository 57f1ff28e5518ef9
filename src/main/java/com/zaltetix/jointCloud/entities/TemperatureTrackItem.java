/*
 * Describes one sensor line on a temperature and humidity chart: a sensor number, a position used
 * to pick a colour, and optional high and low readings. The getters for title, colour, temperature
 * title and humidity title rebuild their field from current state and app resources on every call.
 * Any value stored through the matching setter is therefore overwritten the next time that getter
 * runs.
 */
package com.zaltetix.jointCloud.entities;

import com.zaltetix.jointCloud.MyApplication;
import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.home.utils.ChartUtils;

/**
 *  传感器曲线对象
 */

public class TemperatureTrackItem {

    /**
     * Position into ChartUtils.lineDrawable used by getBgColor, while fIndex is the number
     * appended to the title.
     */
    private int index;
    private int fIndex;

    private String title;
    private String temperatureTitle;
    private String humidityTitle;
    private Float highTem;
    private Float lowTem;
    private Float highHumidity;
    private Float lowHumidity;

    private Integer bgColor ; //颜色



    public TemperatureTrackItem(int fIndex,Float highTem, Float lowTem, Float highHumidity, Float lowHumidity,int index) {
        this.fIndex = fIndex;
        this.highTem = highTem;
        this.lowTem = lowTem;
        this.highHumidity = highHumidity;
        this.lowHumidity = lowHumidity;
        this.index = index;

    }

    /**
     * Leaves all four readings null, so each bound in both range titles shows "--".
     */
    public TemperatureTrackItem(int fIndex, int index) {
        this.fIndex = fIndex;
        this.index = index;

    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getTitle() {
        title = MyApplication.getAppContext().getString(R.string.Sensor)+fIndex;
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getBgColor() {
        try {
            // If index falls outside lineDrawable, the exception is caught and printed, and the
            // previous bgColor is returned instead (null unless it was set earlier).
            bgColor = ChartUtils.lineDrawable[index];
        }catch (Exception e){
            e.printStackTrace();
        }
        return bgColor;
    }

    public void setBgColor(Integer bgColor) {
        this.bgColor = bgColor;
    }

    public String getTemperatureTitle() {
        // With highTem 25.5 and lowTem null, this gives the temperature label followed by
        // "25.5℃~--℃".
        temperatureTitle = MyApplication.getAppContext().getString(R.string.temperature) + checkNullF(highTem) +"℃"+"~"+checkNullF(lowTem)+"℃";
        return temperatureTitle;
    }

    public void setTemperatureTitle(String temperatureTitle) {
        this.temperatureTitle = temperatureTitle;
    }

    public String getHumidityTitle() {
        humidityTitle = MyApplication.getAppContext().getString(R.string.humidity) + checkNull( highHumidity) +"%"+"~"+ checkNull(lowHumidity)+"%";
        return humidityTitle;
    }

    public void setHumidityTitle(String humidityTitle) {
        this.humidityTitle = humidityTitle;
    }

    private String checkNull(Float float2){
        if (float2 == null){
            return "--";
        }
               // Humidity is truncated toward zero, so 45.9 shows as "45"; checkNullF below keeps
               // the decimal for temperature.
               return  float2.intValue() + "";
    }

    private String checkNullF(Float float2){
        if (float2 == null){
            return "--";
        }
        return  float2 + "";
}
}
