package com.zaltetix.jointCloud.car.model;

import java.util.List;

/**
 * Answer of QueryMonitorTrackPlay: the track points of one vehicle in Table.
 */
public class CarRouteBean {

    public FObjectEntity FObject;

    public static class FObjectEntity {
        public List<CarListData> Table;
    }
}
