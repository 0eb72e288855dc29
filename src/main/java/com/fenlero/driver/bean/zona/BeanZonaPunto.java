/*
 * Serializable vertex record; DaoZona stores each in GRZonaPuntos and returns a zone's vertices in
 * insertion order, so the polygon's shape depends on the order the points are saved.
 */
package com.fenlero.driver.bean.zona;

import java.io.Serializable;

/**
 * One vertex of a zone polygon.
 */
public class BeanZonaPunto implements Serializable {

    private int idZona;
    private double latitud;
    private double longitud;

    public int getIdZona() {
        return idZona;
    }

    public void setIdZona(int idZona) {
        this.idZona = idZona;
    }

    public double getLatitud() {
        return latitud;
    }

    public void setLatitud(double latitud) {
        this.latitud = latitud;
    }

    public double getLongitud() {
        return longitud;
    }

    public void setLongitud(double longitud) {
        this.longitud = longitud;
    }
}
