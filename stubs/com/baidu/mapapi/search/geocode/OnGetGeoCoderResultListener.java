/* Stand-in for the Baidu Map SDK search (needs its native libraries and the Baidu service, which no machine here has): receives GeoCoder results on the main thread. */
package com.baidu.mapapi.search.geocode;

public interface OnGetGeoCoderResultListener {
    void onGetGeoCodeResult(GeoCodeResult result);

    void onGetReverseGeoCodeResult(ReverseGeoCodeResult result);
}
