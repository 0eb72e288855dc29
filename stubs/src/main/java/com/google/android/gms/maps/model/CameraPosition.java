// Stand-in for Google Play services' maps model (a host that can't run here): where the map camera looks.
package com.google.android.gms.maps.model;

/**
 * Equality here is identity, unlike the real class, which compares target, zoom, tilt and bearing.
 */
public final class CameraPosition {

    public final LatLng target;
    public final float zoom;
    public final float tilt;
    public final float bearing;

    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
        if (target == null) {
            throw new NullPointerException("camera target must not be null.");
        }
        this.target = target;
        this.zoom = zoom;
        // Tilt is not checked here, while the real class throws IllegalArgumentException for a
        // tilt outside 0 to 90.
        this.tilt = tilt;
        // The bearing is kept in [0, 360).
        float lnBearing = bearing % 360.0f;
        this.bearing = lnBearing < 0 ? lnBearing + 360.0f : lnBearing;
    }

    @Override
    public String toString() {
        return "CameraPosition{target=" + target + ", zoom=" + zoom + ", tilt=" + tilt
                + ", bearing=" + bearing + "}";
    }

    public static final class Builder {

        private LatLng ioTarget;
        private float inZoom;
        private float inTilt;
        private float inBearing;

        public Builder() {
        }

        public Builder(CameraPosition previous) {
            ioTarget = previous.target;
            inZoom = previous.zoom;
            inTilt = previous.tilt;
            inBearing = previous.bearing;
        }

        public Builder target(LatLng location) {
            ioTarget = location;
            return this;
        }

        public Builder zoom(float zoom) {
            inZoom = zoom;
            return this;
        }

        public CameraPosition build() {
            return new CameraPosition(ioTarget, inZoom, inTilt, inBearing);
        }
    }
}
