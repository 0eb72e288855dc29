// Stand-in for Google Play services' maps model (a host that can't run here): the source of a tile overlay's images.
package com.google.android.gms.maps.model;

public interface TileProvider {

    /** Returned when there is no tile at the requested coordinates. */
    Tile NO_TILE = new Tile(-1, -1, null);

    Tile getTile(int x, int y, int zoom);
}
