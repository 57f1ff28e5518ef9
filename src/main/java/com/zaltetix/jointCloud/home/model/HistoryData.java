/*
 * Wraps one CarDetailBean with a selection flag that starts false.
 */
package com.zaltetix.jointCloud.home.model;

public class HistoryData {

    public CarDetailBean carInfo;
    public boolean isChoose;

    public HistoryData(CarDetailBean carInfo) {
        this.carInfo = carInfo;
    }
}
