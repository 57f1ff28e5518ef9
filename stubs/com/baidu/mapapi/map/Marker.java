/* Stand-in for the Baidu Map SDK (needs its native libraries, which no machine here has): a marker kept by BaiduMap. */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class Marker extends Overlay {
    private final LatLng position;

    Marker(LatLng position) {
        this.position = position;
    }

    /** The very LatLng given to MarkerOptions.position, so callers may compare it with ==. */
    public LatLng getPosition() {
        return position;
    }
}
