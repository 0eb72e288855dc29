// Stand-in for Google Play services' maps model (a host that can't run here): a latitude/longitude pair in degrees.
package com.google.android.gms.maps.model;

public final class LatLng {

    public final double latitude;
    public final double longitude;

    /**
     * Latitude is clamped to [-90, 90] and longitude wrapped to [-180, 180), as the real class does.
     */
    public LatLng(double latitude, double longitude) {
        if (-180.0 <= longitude && longitude < 180.0) {
            this.longitude = longitude;
        } else {
            this.longitude = ((longitude - 180.0) % 360.0 + 360.0) % 360.0 - 180.0;
        }
        this.latitude = Math.max(-90.0, Math.min(90.0, latitude));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LatLng)) return false;
        LatLng loOtro = (LatLng) o;
        return Double.doubleToLongBits(latitude) == Double.doubleToLongBits(loOtro.latitude)
                && Double.doubleToLongBits(longitude) == Double.doubleToLongBits(loOtro.longitude);
    }

    @Override
    public int hashCode() {
        long lnBits = Double.doubleToLongBits(latitude);
        int lnHash = 31 + (int) (lnBits ^ (lnBits >>> 32));
        lnBits = Double.doubleToLongBits(longitude);
        return lnHash * 31 + (int) (lnBits ^ (lnBits >>> 32));
    }

    @Override
    public String toString() {
        return "lat/lng: (" + latitude + "," + longitude + ")";
    }
}
