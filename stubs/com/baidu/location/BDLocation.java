/* Stand-in for the Baidu Location SDK (needs its native libraries, which no machine here has): one location fix. */
package com.baidu.location;

public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeOffLineLocation = 66;

    int locType;
    double latitude;
    double longitude;
    float radius;
    float direction;

    public BDLocation() {
    }

    /** How the fix was made: GPS, network or offline, or another code when none was made. */
    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** Accuracy in metres. */
    public float getRadius() {
        return radius;
    }

    /** Bearing in degrees. */
    public float getDirection() {
        return direction;
    }
}
