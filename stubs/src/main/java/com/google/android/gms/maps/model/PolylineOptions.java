// Stand-in for Google Play services' maps model (a host that can't run here): the points and look of a new line.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class PolylineOptions {

    final List<LatLng> ioPuntos = new ArrayList<>();
    float inWidth = 10.0f;
    int inColor = 0xff000000;
    boolean ibGeodesic;

    public PolylineOptions() {
    }

    public PolylineOptions add(LatLng point) {
        ioPuntos.add(point);
        return this;
    }

    /** Line width in screen pixels. */
    public PolylineOptions width(float width) {
        inWidth = width;
        return this;
    }

    /** ARGB colour. */
    public PolylineOptions color(int color) {
        inColor = color;
        return this;
    }

    public PolylineOptions geodesic(boolean geodesic) {
        ibGeodesic = geodesic;
        return this;
    }
}
