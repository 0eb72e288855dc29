// Stand-in for Google Play services' maps model (a host that can't run here): a filled polygon on the map, kept as state.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class Polygon {

    private final Collection<Object> ioMapa;
    private final List<LatLng> ioPuntos;
    private final int inStrokeColor;
    private final int inFillColor;
    private final float inStrokeWidth;

    /**
     * Made by GoogleMap.addPolygon; the polygon lives in the map's collection until remove().
     */
    public Polygon(PolygonOptions options, Collection<Object> mapa) {
        ioMapa = mapa;
        ioPuntos = new ArrayList<>(options.ioPuntos);
        inStrokeColor = options.inStrokeColor;
        inFillColor = options.inFillColor;
        inStrokeWidth = options.inStrokeWidth;
        ioMapa.add(this);
    }

    /** A copy of the outline's vertices. */
    public List<LatLng> getPoints() {
        return new ArrayList<>(ioPuntos);
    }

    /** Takes the polygon off its map. */
    public void remove() {
        ioMapa.remove(this);
    }
}
