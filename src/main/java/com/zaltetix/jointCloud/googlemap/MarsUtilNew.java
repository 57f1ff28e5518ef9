package com.zaltetix.jointCloud.googlemap;

/**
 * GPS (WGS84) to the shifted coordinates maps use in China: GCJ-02 ("Mars", used by Google's
 * China tiles) and BD-09 (Baidu), with the published conversion formulas.
 */
public class MarsUtilNew {

    private static final double PI = Math.PI;
    private static final double X_PI = PI * 3000.0 / 180.0;
    // Krasovsky 1940 ellipsoid
    private static final double A = 6378245.0;
    private static final double EE = 0.00669342162296594323;

    /**
     * Rough bounding box of China; points outside it are not shifted.
     */
    public static boolean outOfChina(double lat, double lng) {
        return lng < 72.004 || lng > 137.8347 || lat < 0.8293 || lat > 55.8271;
    }

    /**
     * Converts a WGS84 point (longitude first) for the given map: "baidu" gives BD-09, any other
     * type ("google") gives GCJ-02. Points outside China come back unchanged.
     */
    public static Point LatlngToMars(String type, double lng, double lat) {
        if (outOfChina(lat, lng)) {
            return new Point(lat, lng);
        }
        double dLat = transformLat(lng - 105.0, lat - 35.0);
        double dLng = transformLng(lng - 105.0, lat - 35.0);
        double radLat = lat / 180.0 * PI;
        double magic = Math.sin(radLat);
        magic = 1 - EE * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        dLat = (dLat * 180.0) / ((A * (1 - EE)) / (magic * sqrtMagic) * PI);
        dLng = (dLng * 180.0) / (A / sqrtMagic * Math.cos(radLat) * PI);
        double marsLat = lat + dLat;
        double marsLng = lng + dLng;
        if (!"baidu".equals(type)) {
            return new Point(marsLat, marsLng);
        }
        double z = Math.sqrt(marsLng * marsLng + marsLat * marsLat) + 0.00002 * Math.sin(marsLat * X_PI);
        double theta = Math.atan2(marsLat, marsLng) + 0.000003 * Math.cos(marsLng * X_PI);
        return new Point(z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065);
    }

    private static double transformLat(double x, double y) {
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * PI) + 20.0 * Math.sin(2.0 * x * PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * PI) + 40.0 * Math.sin(y / 3.0 * PI)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * PI) + 320 * Math.sin(y * PI / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    private static double transformLng(double x, double y) {
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * PI) + 20.0 * Math.sin(2.0 * x * PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * PI) + 40.0 * Math.sin(x / 3.0 * PI)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * PI) + 300.0 * Math.sin(x / 30.0 * PI)) * 2.0 / 3.0;
        return ret;
    }
}
