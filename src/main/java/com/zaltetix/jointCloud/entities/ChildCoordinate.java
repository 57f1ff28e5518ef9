/*
 * Latitude, longitude and address triple; the constructor takes them in latitude-then-longitude
 * order.
 */
package com.zaltetix.jointCloud.entities;

public class ChildCoordinate {
    private double FLatitude;
    private double FLongitude;
    /**
     * Public as well as having accessors, so it can be changed directly without the setter.
     */
    public String address;

    /**
     * Leaves both coordinates at 0.0 and the address null.
     */
    public ChildCoordinate(){}

    public ChildCoordinate(double latitude, double longitude, String address) {
        FLatitude = latitude;
        FLongitude = longitude;
        this.address = address;
    }

    public double getFLatitude() {
        return FLatitude;
    }

    public void setFLatitude(double FLatitude) {
        this.FLatitude = FLatitude;
    }

    public double getFLongitude() {
        return FLongitude;
    }

    public void setFLongitude(double FLongitude) {
        this.FLongitude = FLongitude;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
