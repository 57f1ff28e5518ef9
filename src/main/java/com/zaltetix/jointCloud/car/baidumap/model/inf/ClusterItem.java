package com.zaltetix.jointCloud.car.baidumap.model.inf;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.model.LatLng;

/**
 * One point the ClusterManager places on the Baidu map: its position and the icon it shows when
 * it stands alone.
 */
public interface ClusterItem {

    LatLng getPosition();

    BitmapDescriptor getBitmapDescriptor();
}
