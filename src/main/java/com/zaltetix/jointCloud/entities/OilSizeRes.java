package com.zaltetix.jointCloud.entities;

/**
 * Table1 row of the fuel track answer: the tank size the fuel rate is computed against.
 */
public class OilSizeRes {
    private int FFuelSize;

    public int getFFuelSize() {
        return FFuelSize;
    }

    public void setFFuelSize(int FFuelSize) {
        this.FFuelSize = FFuelSize;
    }
}
