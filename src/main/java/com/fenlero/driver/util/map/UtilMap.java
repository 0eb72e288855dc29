package com.fenlero.driver.util.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.core.content.ContextCompat;

import com.fenlero.driver.R;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import pe.com.sielibsdroid.util.map.SDUtilMap;

/**
 * Markers of the service map. The plain marker draws a drawable; the "Directo" ones draw the
 * custom_marker_* layouts, whose icon (cmf_imv_icon) takes the given drawable.
 */
public class UtilMap {

    /**
     * Renders a view that is not on screen (measured at its wrap size) into a bitmap.
     */
    public static Bitmap createDrawableFromView(Context context, View view) {
        return SDUtilMap.createDrawableFromView(context, view);
    }

    /**
     * The driver's car (taxi-directo), centred on the position.
     */
    public static Marker subAddMarkerConductor(Context context, LatLng position, GoogleMap map) {
        View loVista = fnInflarMarker(context, R.layout.custom_marker_conductor_xml, R.drawable.ic_driver_auto_top);
        return fnAgregar(context, position, loVista, 0.5f, 0.5f, map);
    }

    /**
     * The drawable itself as the marker, its bottom centre on the position.
     */
    public static Marker subAddMarkerCustom(Context context, LatLng position, @DrawableRes int drawableRes, GoogleMap map) {
        Drawable loDrawable = ContextCompat.getDrawable(context, drawableRes);
        int lnAncho = Math.max(loDrawable.getIntrinsicWidth(), 1);
        int lnAlto = Math.max(loDrawable.getIntrinsicHeight(), 1);
        Bitmap loBitmap = Bitmap.createBitmap(lnAncho, lnAlto, Bitmap.Config.ARGB_8888);
        loDrawable.setBounds(0, 0, lnAncho, lnAlto);
        loDrawable.draw(new Canvas(loBitmap));
        return map.addMarker(new MarkerOptions()
                .position(position)
                .anchor(0.5f, 1.0f)
                .icon(BitmapDescriptorFactory.fromBitmap(loBitmap)));
    }

    /**
     * Pickup point (taxi-directo): the origin layout with the given icon.
     */
    public static Marker subAddMarkerCustomDirecto(Context context, LatLng position, @DrawableRes int drawableRes, GoogleMap map) {
        View loVista = fnInflarMarker(context, R.layout.custom_marker_from_xml, drawableRes);
        loVista.findViewById(R.id.icon_punto_de_recojo).setVisibility(View.GONE);
        return fnAgregar(context, position, loVista, 0.5f, 1.0f, map);
    }

    /**
     * Courier pickup point: the origin layout with the package icon above the pickup pin.
     */
    public static Marker subAddMarkerCustomDirectoCourier(Context context, LatLng position, @DrawableRes int drawableRes, GoogleMap map) {
        View loVista = fnInflarMarker(context, R.layout.custom_marker_from_xml, drawableRes);
        ((ImageView) loVista.findViewById(R.id.icon_punto_de_recojo)).setImageResource(R.drawable.vector_ic_marker_origin);
        return fnAgregar(context, position, loVista, 0.5f, 1.0f, map);
    }

    /**
     * Destination point (taxi-directo).
     */
    public static Marker subAddMarkerCustomDirectoDestino(Context context, LatLng position, @DrawableRes int drawableRes, GoogleMap map) {
        View loVista = fnInflarMarker(context, R.layout.custom_marker_destino_xml, drawableRes);
        return fnAgregar(context, position, loVista, 0.5f, 1.0f, map);
    }

    /**
     * Pickup point of the linked ("empalme") next service.
     */
    public static Marker subAddMarkerCustomDirectoEmpalme(Context context, LatLng position, GoogleMap map) {
        View loVista = fnInflarMarker(context, R.layout.custom_marker_empalme, R.drawable.vector_ic_marker_origin);
        return fnAgregar(context, position, loVista, 0.5f, 1.0f, map);
    }

    private static View fnInflarMarker(Context context, @LayoutRes int layoutRes, @DrawableRes int drawableRes) {
        View loVista = LayoutInflater.from(context).inflate(layoutRes, null);
        ((ImageView) loVista.findViewById(R.id.cmf_imv_icon)).setImageResource(drawableRes);
        return loVista;
    }

    private static Marker fnAgregar(Context context, LatLng position, View view, float anchorU, float anchorV, GoogleMap map) {
        return map.addMarker(new MarkerOptions()
                .position(position)
                .anchor(anchorU, anchorV)
                .icon(BitmapDescriptorFactory.fromBitmap(createDrawableFromView(context, view))));
    }
}
