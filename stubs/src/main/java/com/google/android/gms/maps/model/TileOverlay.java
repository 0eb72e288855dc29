// Stand-in for Google Play services' maps model (a host that can't run here): a tile overlay on the map, kept as state.
package com.google.android.gms.maps.model;

import java.util.Collection;

public final class TileOverlay {

    private final Collection<Object> ioMapa;
    private final TileProvider ioTileProvider;

    /**
     * Made by GoogleMap.addTileOverlay; the overlay lives in the map's collection until remove().
     */
    public TileOverlay(TileOverlayOptions options, Collection<Object> mapa) {
        if (options.ioTileProvider == null) {
            throw new IllegalArgumentException("TileOverlay.Options must specify a TileProvider");
        }
        ioMapa = mapa;
        ioTileProvider = options.ioTileProvider;
        ioMapa.add(this);
    }

    /**
     * Makes the map ask the provider again for tiles it already has. The stand-in map draws no
     * tiles and so holds none: the next request goes to the provider anyway.
     */
    public void clearTileCache() {
    }

    /** Takes the overlay off its map. */
    public void remove() {
        ioMapa.remove(this);
    }
}
