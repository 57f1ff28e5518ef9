package com.zaltetix.jointCloud.car.model.inf;

/**
 * A label/value row of the car detail list (CarDetailAdapter). Statue 1 marks the row that
 * opens the alarm list.
 */
public interface ListItem {
    String getName();
    String getValue();
    int getStatue();
}
