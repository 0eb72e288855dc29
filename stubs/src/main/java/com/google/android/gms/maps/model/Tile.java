// Stand-in for Google Play services' maps model (a host that can't run here): one tile image a TileProvider hands to the map.
package com.google.android.gms.maps.model;

public final class Tile {

    public final int width;
    public final int height;
    /** The encoded image (PNG or JPEG), or null. */
    public final byte[] data;

    public Tile(int width, int height, byte[] data) {
        this.width = width;
        this.height = height;
        this.data = data;
    }
}
