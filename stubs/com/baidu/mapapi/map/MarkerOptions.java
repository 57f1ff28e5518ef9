/* Stand-in for the Baidu Map SDK (needs its native libraries, which no machine here has): marker settings; BaiduMap.addOverlay turns them into a Marker, and refuses one without an icon as the SDK does. */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MarkerOptions extends OverlayOptions {
    private LatLng position;
    private BitmapDescriptor icon;
    private boolean draggable;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        this.draggable = draggable;
        return this;
    }

    @Override
    Overlay createOverlay() {
        if (icon == null) {
            throw new IllegalStateException("a marker needs an icon");
        }
        return new Marker(position);
    }
}
