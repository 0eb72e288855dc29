package com.fenlero.driver.util.map;

import com.google.android.gms.maps.model.Marker;

import java.util.ArrayList;

/**
 * Track of one nearby driver on the map: its positions in arrival order, its id, its marker and
 * a visibility counter kept by the screen.
 */
public class CustomArrayList<T> extends ArrayList<T> {

    public int contVisibleDriver;
    public String idConductor;
    public Marker driverMarker;

    /**
     * Appends the newest position at the end, so get(size() - 1) is the latest.
     */
    public void addNewPosition(T position) {
        add(position);
    }
}
