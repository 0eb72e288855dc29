// Stand-in for Google Play services' maps model (a host that can't run here): a marker image.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {

    // The image the marker would show; the stand-in map draws nothing, so it is only kept.
    private final Bitmap ioBitmap;

    BitmapDescriptor(Bitmap bitmap) {
        ioBitmap = bitmap;
    }
}
