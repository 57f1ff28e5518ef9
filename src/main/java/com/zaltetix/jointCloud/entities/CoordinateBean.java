/*
 * Carries one or two coordinate pairs with their addresses. The coordinates are fixed at
 * construction and have no setters; the addresses and the position are filled in later through
 * setters.
 */
package com.zaltetix.jointCloud.entities;

/**
 * A start point (and, for trips, an end point) whose addresses CoordinateUtils resolves. position
 * is the bean's index in the list that was resolved.
 */
public class CoordinateBean {
    private double FLatitude;
    private double FLongitude;
    /**
     * The end fields keep their defaults (0.0, and null for endAddress) when the bean is built
     * with the three-argument constructor.
     */
    private double endLatitude;
    private double endLongitude;
    /**
     * Public as well as exposed through getAddress and setAddress, so the field can be read or
     * written either way.
     */
    public String address;
    private String endAddress;
    /**
     * Stays 0 until setPosition is called.
     */
    private int position;

    public CoordinateBean(double latitude, double longitude, String address) {
        FLatitude = latitude;
        FLongitude = longitude;
        this.address = address;
    }

    public CoordinateBean(double latitude, double longitude, double endLatitude,
                          double endLongitude, String address, String endAddress) {
        // Delegates the start point and address, so both constructors set them the same way.
        this(latitude, longitude, address);
        this.endLatitude = endLatitude;
        this.endLongitude = endLongitude;
        this.endAddress = endAddress;
    }

    public double getFLatitude() {
        return FLatitude;
    }

    public double getFLongitude() {
        return FLongitude;
    }

    public double getEndLatitude() {
        return endLatitude;
    }

    public double getEndLongitude() {
        return endLongitude;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public void setEndAddress(String endAddress) {
        this.endAddress = endAddress;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
