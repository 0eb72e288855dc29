// Stand-in for the maker's library pe.com.sielibsdroid, rebuilt from its callers: Google Maps helpers (view to bitmap, route polyline, distances).
package pe.com.sielibsdroid.util.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.maps.android.PolyUtil;

import java.util.List;

public class SDUtilMap {

    private static final float ANCHO_RUTA_DP = 5f;
    private static final int MARGEN_ZOOM_DP = 48;

    /**
     * Renders a (not attached) view into a bitmap at its measured size, e.g. for a marker icon.
     */
    public static Bitmap createDrawableFromView(Context poContext, View poView) {
        DisplayMetrics loMetrics = poContext.getResources().getDisplayMetrics();
        poView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        poView.measure(View.MeasureSpec.makeMeasureSpec(loMetrics.widthPixels, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(loMetrics.heightPixels, View.MeasureSpec.AT_MOST));
        int lnAncho = Math.max(poView.getMeasuredWidth(), 1);
        int lnAlto = Math.max(poView.getMeasuredHeight(), 1);
        poView.layout(0, 0, lnAncho, lnAlto);
        Bitmap loBitmap = Bitmap.createBitmap(lnAncho, lnAlto, Bitmap.Config.ARGB_8888);
        poView.draw(new Canvas(loBitmap));
        return loBitmap;
    }

    /**
     * Draws the encoded overview polyline in the given color, removing the previous one, and
     * moves the camera so the origin and the whole route fit. pbAnimate animates the camera
     * instead of moving it at once. Returns the new polyline (the previous one when the route
     * text is empty).
     */
    public static Polyline drawOverviewPolyAndZoomWithOrigin(Context poContext, GoogleMap poMap, LatLng poOrigin,
                                                             Polyline poPrevious, String psEncodedPolyline,
                                                             @ColorInt int pnColor, boolean pbAnimate) {
        if (psEncodedPolyline == null || psEncodedPolyline.isEmpty()) {
            return poPrevious;
        }
        if (poPrevious != null) {
            poPrevious.remove();
        }
        float lfDensidad = poContext.getResources().getDisplayMetrics().density;
        List<LatLng> loPuntos = PolyUtil.decode(psEncodedPolyline);
        PolylineOptions loOpciones = new PolylineOptions()
                .color(pnColor)
                .width(ANCHO_RUTA_DP * lfDensidad);
        LatLngBounds.Builder loLimites = new LatLngBounds.Builder();
        loLimites.include(poOrigin);
        for (LatLng loPunto : loPuntos) {
            loOpciones.add(loPunto);
            loLimites.include(loPunto);
        }
        Polyline loPolyline = poMap.addPolyline(loOpciones);
        CameraUpdate loCamara = CameraUpdateFactory.newLatLngBounds(loLimites.build(), (int) (MARGEN_ZOOM_DP * lfDensidad));
        if (pbAnimate) {
            poMap.animateCamera(loCamara);
        } else {
            poMap.moveCamera(loCamara);
        }
        return loPolyline;
    }

    /**
     * Straight-line (WGS84) distance between the points, in meters.
     */
    public static double getDistanceInM(LatLng poDesde, LatLng poHasta) {
        float[] loResultado = new float[1];
        Location.distanceBetween(poDesde.latitude, poDesde.longitude, poHasta.latitude, poHasta.longitude, loResultado);
        return loResultado[0];
    }

    /**
     * Straight-line (WGS84) distance between the points, in kilometers.
     */
    public static double getDistanceInKm(LatLng poDesde, LatLng poHasta) {
        return getDistanceInM(poDesde, poHasta) / 1000d;
    }
}
