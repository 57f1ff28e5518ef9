/*
 * Builds a reverse-geocoding request URL from a latitude and longitude, asking for Chinese when
 * MyApplication.languageType is 1 and English otherwise.
 */
package com.zaltetix.jointCloud.googlemap;

import com.zaltetix.jointCloud.MyApplication;

/**
 * 经纬度获取地址
 */

public class GoogleGetAddress {

    public static String getDirectionsUrl(double lat, double log){

        // For lat 22.5 and log 114.0 this gives "latlng=22.5,114.0".
        String latlng = "latlng="+lat+","+log;
        String languageStr = MyApplication.languageType==1?"language=zh-CN":"language=en";

        // Sensor enabled
        String sensor = "sensor=true&"+languageStr;

        // Building the parameters to the web service
        String parameters = latlng+"&"+sensor;

        // Output format
        String output = "json";

        String url = "http://maps.google.cn/maps/api/geocode/"+output+"?"+parameters;

        return url;
    }

}
