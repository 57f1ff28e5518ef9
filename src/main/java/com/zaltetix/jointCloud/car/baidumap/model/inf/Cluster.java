package com.zaltetix.jointCloud.car.baidumap.model.inf;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

/**
 * Items close enough on screen to be drawn as one marker; its position is that of its first item.
 */
public interface Cluster<T extends ClusterItem> {

    LatLng getPosition();

    List<T> getItems();

    int getSize();
}
