/* Stand-in for the Baidu Map SDK (needs its native libraries, which no machine here has): base of the options BaiduMap.addOverlay takes; each builds its overlay. */
package com.baidu.mapapi.map;

public abstract class OverlayOptions {

    abstract Overlay createOverlay();
}
