/*
 * Immutable pair that the coordinate conversions return; the constructor takes latitude before
 * longitude.
 */
package com.zaltetix.jointCloud.googlemap;

/**
 * A latitude/longitude pair in degrees.
 */
public class Point {

    private final double lat;
    private final double lng;

    public Point(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}
