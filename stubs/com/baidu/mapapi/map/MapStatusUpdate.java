/* Stand-in for the Baidu Map SDK (needs its native libraries, which no machine here has): a change of the map status, applied by BaiduMap.setMapStatus / animateMapStatus. */
package com.baidu.mapapi.map;

public final class MapStatusUpdate {
    private final MapStatus change;

    MapStatusUpdate(MapStatus change) {
        this.change = change;
    }

    MapStatus applyTo(MapStatus current) {
        return new MapStatus(change.target != null ? change.target : current.target,
                Float.isNaN(change.zoom) ? current.zoom : change.zoom);
    }
}
