/* Stand-in for the Baidu Map SDK (needs its native libraries, which no machine here has): base of what BaiduMap.addOverlay returns and keeps. */
package com.baidu.mapapi.map;

public abstract class Overlay {
}
