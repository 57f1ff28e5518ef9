package com.zaltetix.jointCloud.car.model.inf;

/**
 * A row of the vehicle list (CarListAdapter).
 */
public interface CarItem {
    int getCarType();
    String getCarName();
    String getCarNum();
    String getTime();
    String getAdress();
    String getCompany();
}
