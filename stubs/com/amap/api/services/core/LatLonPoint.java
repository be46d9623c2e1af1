/*
 * Stand-in for AMap search's LatLonPoint (com.amap.api.services.core), which no registry serves; a()
 * and b() are getLatitude() and getLongitude() under the shrunk names the app calls.
 */
package com.amap.api.services.core;

public class LatLonPoint {
    private final double latitude;
    private final double longitude;

    public LatLonPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double a() {
        return latitude;
    }

    public double b() {
        return longitude;
    }
}
