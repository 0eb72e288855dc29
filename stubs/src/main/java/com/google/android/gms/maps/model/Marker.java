// Stand-in for Google Play services' maps model (a host that can't run here): a marker on the map, kept as state.
package com.google.android.gms.maps.model;

import java.util.Collection;

public final class Marker {

    private final Collection<Object> ioMapa;
    private LatLng ioPosition;
    private final float inAnchorU;
    private final float inAnchorV;
    private final float inZIndex;
    private final BitmapDescriptor ioIcon;
    private boolean ibVisible;

    /**
     * Made by GoogleMap.addMarker; the marker lives in the map's collection until remove().
     */
    public Marker(MarkerOptions options, Collection<Object> mapa) {
        if (options.ioPosition == null) {
            throw new IllegalArgumentException("Position must be specified");
        }
        ioMapa = mapa;
        ioPosition = options.ioPosition;
        inAnchorU = options.inAnchorU;
        inAnchorV = options.inAnchorV;
        inZIndex = options.inZIndex;
        ioIcon = options.ioIcon;
        ibVisible = options.ibVisible;
        ioMapa.add(this);
    }

    public LatLng getPosition() {
        return ioPosition;
    }

    public void setPosition(LatLng latlng) {
        if (latlng == null) {
            throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        }
        ioPosition = latlng;
    }

    public void setVisible(boolean visible) {
        ibVisible = visible;
    }

    /** Takes the marker off its map. */
    public void remove() {
        ioMapa.remove(this);
    }
}
