package com.zaltetix.jointCloud.home.model;

/**
 * A device of the picking history with its selection state.
 */
public class HistoryDeviceData {

    public CarDetailBean deviceInfo;
    public boolean isChoose;

    public HistoryDeviceData(CarDetailBean deviceInfo) {
        this.deviceInfo = deviceInfo;
    }
}
