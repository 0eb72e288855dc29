// Stand-in for Google Play services' maps model (a host that can't run here): the outline and look of a new polygon.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class PolygonOptions {

    final List<LatLng> ioPuntos = new ArrayList<>();
    int inStrokeColor = 0xff000000;
    int inFillColor = 0x00000000;
    float inStrokeWidth = 10.0f;

    public PolygonOptions() {
    }

    public PolygonOptions add(LatLng point) {
        ioPuntos.add(point);
        return this;
    }

    /** ARGB colour of the outline. */
    public PolygonOptions strokeColor(int color) {
        inStrokeColor = color;
        return this;
    }

    /** ARGB colour of the inside. */
    public PolygonOptions fillColor(int color) {
        inFillColor = color;
        return this;
    }

    /** Outline width in screen pixels. */
    public PolygonOptions strokeWidth(float width) {
        inStrokeWidth = width;
        return this;
    }
}
