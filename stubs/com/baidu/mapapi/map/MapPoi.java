/* Stand-in for the Baidu Map SDK (needs its native libraries, which no machine here has): a point of interest on the map; no POI data exists here, so none is ever made. */
package com.baidu.mapapi.map;

public class MapPoi {
}
