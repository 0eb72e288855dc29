// Stand-in for Google Play services' maps model (a host that can't run here): a latitude/longitude box, which may cross the 180th meridian.
package com.google.android.gms.maps.model;

/**
 * Keeps the south-west and north-east corners of a box, and its Builder grows one from points.
 * Unlike the Play services class, this stub is not Parcelable and has no contains, including or
 * getCenter.
 */
public final class LatLngBounds {

    public final LatLng southwest;
    public final LatLng northeast;

    public LatLngBounds(LatLng southwest, LatLng northeast) {
        if (northeast.latitude < southwest.latitude) {
            throw new IllegalArgumentException("southern latitude exceeds northern latitude ("
                    + southwest.latitude + " > " + northeast.latitude + ")");
        }
        this.southwest = southwest;
        this.northeast = northeast;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LatLngBounds)) return false;
        LatLngBounds loOtro = (LatLngBounds) o;
        return southwest.equals(loOtro.southwest) && northeast.equals(loOtro.northeast);
    }

    @Override
    public int hashCode() {
        return southwest.hashCode() * 31 + northeast.hashCode();
    }

    @Override
    public String toString() {
        return "LatLngBounds{southwest=" + southwest + ", northeast=" + northeast + "}";
    }

    public static final class Builder {

        private double inSur = Double.POSITIVE_INFINITY;
        private double inNorte = Double.NEGATIVE_INFINITY;
        private double inOeste = Double.NaN;
        private double inEste = Double.NaN;

        public Builder() {
        }

        /**
         * Grows the box to take in the point. A longitude outside the box extends the edge that
         * is nearer to it, so a box can grow across the 180th meridian.
         */
        public Builder include(LatLng point) {
            inSur = Math.min(inSur, point.latitude);
            inNorte = Math.max(inNorte, point.latitude);
            double lnLng = point.longitude;
            if (Double.isNaN(inOeste)) {
                inOeste = lnLng;
                inEste = lnLng;
            } else if (!fnContieneLng(lnLng)) {
                double lnHaciaOeste = ((inOeste - lnLng) % 360.0 + 360.0) % 360.0;
                double lnHaciaEste = ((lnLng - inEste) % 360.0 + 360.0) % 360.0;
                if (lnHaciaOeste < lnHaciaEste) {
                    inOeste = lnLng;
                } else {
                    inEste = lnLng;
                }
            }
            return this;
        }

        public LatLngBounds build() {
            if (Double.isNaN(inOeste)) {
                throw new IllegalStateException("no included points");
            }
            return new LatLngBounds(new LatLng(inSur, inOeste), new LatLng(inNorte, inEste));
        }

        private boolean fnContieneLng(double lng) {
            if (inOeste <= inEste) {
                return inOeste <= lng && lng <= inEste;
            }
            return inOeste <= lng || lng <= inEste;
        }
    }
}
