// Stand-in for Google Play services' maps model (a host that can't run here): the tile source of a new overlay.
package com.google.android.gms.maps.model;

public final class TileOverlayOptions {

    TileProvider ioTileProvider;

    public TileOverlayOptions() {
    }

    public TileOverlayOptions tileProvider(TileProvider tileProvider) {
        ioTileProvider = tileProvider;
        return this;
    }
}
