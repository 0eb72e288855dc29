// Stand-in for Google Play services' maps model (a host that can't run here): a line on the map, kept as state.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class Polyline {

    private final Collection<Object> ioMapa;
    private final List<LatLng> ioPuntos;
    private final float inWidth;
    private final int inColor;
    private final boolean ibGeodesic;

    /**
     * Made by GoogleMap.addPolyline; the line lives in the map's collection until remove().
     */
    public Polyline(PolylineOptions options, Collection<Object> mapa) {
        ioMapa = mapa;
        ioPuntos = new ArrayList<>(options.ioPuntos);
        inWidth = options.inWidth;
        inColor = options.inColor;
        ibGeodesic = options.ibGeodesic;
        ioMapa.add(this);
    }

    /** A copy of the line's vertices. */
    public List<LatLng> getPoints() {
        return new ArrayList<>(ioPuntos);
    }

    /** Takes the line off its map. */
    public void remove() {
        ioMapa.remove(this);
    }
}
