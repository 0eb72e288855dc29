// Stand-in for Google Play services' map (a host that can't run here): the map's controls and gestures, kept as state.
package com.google.android.gms.maps;

public final class UiSettings {

    private boolean ibCompass = true;
    private boolean ibMapToolbar = true;
    private boolean ibScrollGestures = true;
    private boolean ibZoomGestures = true;
    private boolean ibTiltGestures = true;
    private boolean ibRotateGestures = true;

    UiSettings() {
    }

    public void setCompassEnabled(boolean enabled) {
        ibCompass = enabled;
    }

    public void setMapToolbarEnabled(boolean enabled) {
        ibMapToolbar = enabled;
    }

    public void setScrollGesturesEnabled(boolean enabled) {
        ibScrollGestures = enabled;
    }

    public void setTiltGesturesEnabled(boolean enabled) {
        ibTiltGestures = enabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        ibRotateGestures = enabled;
    }

    /** Turns scroll, zoom, tilt and rotate gestures on or off together. */
    public void setAllGesturesEnabled(boolean enabled) {
        ibScrollGestures = enabled;
        ibZoomGestures = enabled;
        ibTiltGestures = enabled;
        ibRotateGestures = enabled;
    }
}
