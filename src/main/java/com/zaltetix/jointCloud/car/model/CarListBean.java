package com.zaltetix.jointCloud.car.model;

import java.util.List;

/**
 * Answer of QueryLBSMonitor: the latest position of each asked asset.
 */
public class CarListBean {

    public List<CarListData> FObject;
}
