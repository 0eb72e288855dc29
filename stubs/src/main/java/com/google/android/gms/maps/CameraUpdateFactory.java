// Stand-in for Google Play services' map (a host that can't run here): makes camera moves, with the real Web Mercator fit for bounds.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {

    /** Side of the whole world at zoom 0, in dp. */
    private static final double MUNDO_DP = 256.0;

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(final CameraPosition cameraPosition) {
        if (cameraPosition == null) {
            throw new NullPointerException("cameraPosition must not be null");
        }
        return new CameraUpdate((actual, vista) -> cameraPosition);
    }

    /** Centres on the point at the zoom, keeping tilt and bearing. */
    public static CameraUpdate newLatLngZoom(final LatLng latLng, final float zoom) {
        if (latLng == null) {
            throw new NullPointerException("latLng must not be null");
        }
        return new CameraUpdate((actual, vista) -> new CameraPosition(latLng, zoom, actual.tilt, actual.bearing));
    }

    /**
     * Fits the bounds in the map's view, less the padding (pixels) on each side.
     * @throws IllegalStateException when applied to a map that has not been laid out yet
     */
    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        return new CameraUpdate((actual, vista) -> {
            if (vista.inAncho <= 0 || vista.inAlto <= 0) {
                throw new IllegalStateException("Error using newLatLngBounds(LatLngBounds, int): Map size can't be 0. "
                        + "Most likely, layout has not yet occured for the map view.  Either wait until layout has "
                        + "occurred or use newLatLngBounds(LatLngBounds, int, int, int) which allows you to specify "
                        + "the map's dimensions.");
            }
            return fnAjustar(bounds, vista.inAncho - vista.inPaddingIzq - vista.inPaddingDer,
                    vista.inAlto - vista.inPaddingArriba - vista.inPaddingAbajo, padding, vista.inDensidad);
        });
    }

    /** Fits the bounds in a view of the given size in pixels, less the padding on each side. */
    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int width, final int height, final int padding) {
        return new CameraUpdate((actual, vista) -> fnAjustar(bounds, width, height, padding, vista.inDensidad));
    }

    /**
     * The highest zoom at which the bounds fit in the area, centred on the bounds' Mercator middle,
     * with no tilt or bearing.
     */
    private static CameraPosition fnAjustar(LatLngBounds bounds, int ancho, int alto, int padding, float densidad) {
        double lnAnchoDp = Math.max(1, ancho - 2 * padding) / densidad;
        double lnAltoDp = Math.max(1, alto - 2 * padding) / densidad;

        double lnOeste = bounds.southwest.longitude;
        double lnEste = bounds.northeast.longitude;
        if (lnOeste > lnEste) {
            lnEste += 360.0;
        }
        // Share of the world's width and height (Mercator) that the bounds take.
        double lnFraccionX = (lnEste - lnOeste) / 360.0;
        double lnYSur = fnMercatorY(bounds.southwest.latitude);
        double lnYNorte = fnMercatorY(bounds.northeast.latitude);
        double lnFraccionY = (lnYNorte - lnYSur) / (2 * Math.PI);

        double lnZoom = GoogleMap.ZOOM_MAXIMO;
        if (lnFraccionX > 0) {
            lnZoom = Math.min(lnZoom, fnLog2(lnAnchoDp / (MUNDO_DP * lnFraccionX)));
        }
        if (lnFraccionY > 0) {
            lnZoom = Math.min(lnZoom, fnLog2(lnAltoDp / (MUNDO_DP * lnFraccionY)));
        }
        lnZoom = Math.max(GoogleMap.ZOOM_MINIMO, lnZoom);

        double lnLatCentro = Math.toDegrees(Math.atan(Math.sinh((lnYSur + lnYNorte) / 2.0)));
        LatLng loCentro = new LatLng(lnLatCentro, (lnOeste + lnEste) / 2.0);
        return new CameraPosition(loCentro, (float) lnZoom, 0f, 0f);
    }

    private static double fnMercatorY(double latitud) {
        double lnLat = Math.max(-85.05112878, Math.min(85.05112878, latitud));
        return Math.log(Math.tan(Math.PI / 4 + Math.toRadians(lnLat) / 2));
    }

    private static double fnLog2(double valor) {
        return Math.log(valor) / Math.log(2);
    }
}
