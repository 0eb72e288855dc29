/*
 * An immutable coordinate pair: both fields are final and are set only by the constructor.
 */
package com.fenlero.driver.util;

/**
 * A plain latitude and longitude pair, not android.location.Location.
 */
public class Location {

    private final double latitude;
    private final double longitude;

    public Location(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
