// Stand-in for Google Play services' map (a host that can't run here): keeps the map's state, draws nothing.
package com.google.android.gms.maps;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileOverlayOptions;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {

    static final float ZOOM_MINIMO = 2.0f;
    static final float ZOOM_MAXIMO = 21.0f;

    private final String TAG = getClass().getSimpleName();

    // The view the map lives in; only its size is used.
    private final View ioVista;
    private final Handler ioHandler = new Handler(Looper.getMainLooper());
    // Markers, lines, polygons and tile overlays on the map, in the order they were added.
    private final List<Object> ioElementos = new ArrayList<>();
    private final UiSettings ioUiSettings = new UiSettings();
    private CameraPosition ioCamara = new CameraPosition(new LatLng(0, 0), ZOOM_MINIMO, 0f, 0f);
    private MapStyleOptions ioEstilo;
    private final int[] iaPadding = new int[4];
    private boolean ibMyLocation;
    private OnCameraMoveStartedListener ioMoveStartedListener;
    private OnCameraIdleListener ioIdleListener;
    private OnMarkerClickListener ioMarkerClickListener;

    GoogleMap(View vista) {
        ioVista = vista;
    }

    public Marker addMarker(MarkerOptions options) {
        return new Marker(options, ioElementos);
    }

    public Polyline addPolyline(PolylineOptions options) {
        return new Polyline(options, ioElementos);
    }

    public Polygon addPolygon(PolygonOptions options) {
        return new Polygon(options, ioElementos);
    }

    public TileOverlay addTileOverlay(TileOverlayOptions options) {
        return new TileOverlay(options, ioElementos);
    }

    /** Removes every marker, line, polygon and tile overlay from the map. */
    public void clear() {
        ioElementos.clear();
    }

    public CameraPosition getCameraPosition() {
        return ioCamara;
    }

    /**
     * Moves the camera at once. The move-started listener hears of it now, the idle listener once
     * the main thread is free again.
     */
    public void moveCamera(CameraUpdate update) {
        subMoverCamara(update);
    }

    /**
     * The stand-in has no frames to animate, so the camera ends up where the animation would
     * end, with the same listener calls as moveCamera.
     */
    public void animateCamera(CameraUpdate update) {
        subMoverCamara(update);
    }

    private void subMoverCamara(CameraUpdate update) {
        CameraPosition loNueva = update.fnAplicar(ioCamara, fnVista());
        float lnZoom = Math.max(ZOOM_MINIMO, Math.min(ZOOM_MAXIMO, loNueva.zoom));
        ioCamara = new CameraPosition(loNueva.target, lnZoom, loNueva.tilt, loNueva.bearing);
        if (ioMoveStartedListener != null) {
            ioMoveStartedListener.onCameraMoveStarted(OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
        }
        ioHandler.post(() -> {
            if (ioIdleListener != null) {
                ioIdleListener.onCameraIdle();
            }
        });
    }

    /**
     * Sets the style, or the default one for null.
     * @return false, leaving the current style, when the JSON is not an array of style objects
     */
    public boolean setMapStyle(MapStyleOptions style) {
        if (style != null) {
            try {
                JSONArray laReglas = new JSONArray(style.getJson());
                for (int i = 0; i < laReglas.length(); i++) {
                    laReglas.getJSONObject(i);
                }
            } catch (JSONException e) {
                Log.e(TAG, "Failed to parse map style: " + e.getMessage());
                return false;
            }
        }
        ioEstilo = style;
        return true;
    }

    public UiSettings getUiSettings() {
        return ioUiSettings;
    }

    /** Space in pixels on each side that the map's controls and camera fits keep clear of. */
    public void setPadding(int left, int top, int right, int bottom) {
        iaPadding[0] = left;
        iaPadding[1] = top;
        iaPadding[2] = right;
        iaPadding[3] = bottom;
    }

    public void setMyLocationEnabled(boolean enabled) {
        ibMyLocation = enabled;
    }

    public void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) {
        ioMoveStartedListener = listener;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        ioIdleListener = listener;
    }

    /** Kept for a tap on a marker; the stand-in map shows no markers to tap. */
    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        ioMarkerClickListener = listener;
    }

    /** Size, padding and density of the map's view, as camera moves need them. */
    private Vista fnVista() {
        Vista loVista = new Vista();
        if (ioVista != null) {
            loVista.inAncho = ioVista.getWidth();
            loVista.inAlto = ioVista.getHeight();
            loVista.inDensidad = ioVista.getResources().getDisplayMetrics().density;
        } else {
            loVista.inDensidad = Resources.getSystem().getDisplayMetrics().density;
        }
        loVista.inPaddingIzq = iaPadding[0];
        loVista.inPaddingArriba = iaPadding[1];
        loVista.inPaddingDer = iaPadding[2];
        loVista.inPaddingAbajo = iaPadding[3];
        return loVista;
    }

    static final class Vista {
        int inAncho;
        int inAlto;
        int inPaddingIzq;
        int inPaddingArriba;
        int inPaddingDer;
        int inPaddingAbajo;
        float inDensidad;
    }

    public interface OnCameraMoveStartedListener {
        int REASON_GESTURE = 1;
        int REASON_API_ANIMATION = 2;
        int REASON_DEVELOPER_ANIMATION = 3;

        void onCameraMoveStarted(int reason);
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }
}
