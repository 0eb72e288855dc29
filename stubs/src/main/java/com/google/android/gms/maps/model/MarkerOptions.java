// Stand-in for Google Play services' maps model (a host that can't run here): how a new marker looks and where it goes.
package com.google.android.gms.maps.model;

public final class MarkerOptions {

    LatLng ioPosition;
    float inAnchorU = 0.5f;
    float inAnchorV = 1.0f;
    float inZIndex;
    BitmapDescriptor ioIcon;
    boolean ibVisible = true;

    public MarkerOptions() {
    }

    public MarkerOptions position(LatLng latlng) {
        if (latlng == null) {
            throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        }
        ioPosition = latlng;
        return this;
    }

    /** Point of the image, in fractions of its width and height, that sits on the position. */
    public MarkerOptions anchor(float u, float v) {
        inAnchorU = u;
        inAnchorV = v;
        return this;
    }

    public MarkerOptions zIndex(float zIndex) {
        inZIndex = zIndex;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor iconDescriptor) {
        ioIcon = iconDescriptor;
        return this;
    }
}
