package com.zaltetix.jointCloud.home.model;

import java.util.List;

/**
 * Answer of QueryAdminVehicleTree: the company/vehicle tree the user may see.
 */
public class CarBean {

    public List<CarNodeBean> FObject;
}
