package com.zaltetix.jointCloud.car.model;

import com.zaltetix.jointCloud.car.model.inf.ListItem;

/**
 * One label/value row of the car detail list. statue 1 marks the row that opens the alarm list.
 */
public class CarDetailsBean implements ListItem {
    public int statue;
    public String name;
    public String value;

    public CarDetailsBean(int statue, String name, String value) {
        this.statue = statue;
        this.name = name;
        this.value = value;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public int getStatue() {
        return statue;
    }
}
