/*
 * Holds a place's name, address, description and coordinates.
 */
package com.fenlero.driver.bean;

import java.io.Serializable;

/**
 * A place found by the place search. The suggestion list shows its name.
 */
public class BeanPlaces implements Serializable {

    /**
     * The three texts start empty rather than null, so toString and any display of them return
     * null only if a caller sets null.
     */
    private String nombre = "";
    private String direccion = "";
    private String descripcion = "";
    /**
     * Both coordinates stay 0.0 when never set.
     */
    private double latitud;
    private double longitud;

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getDireccion() {
        return direccion;
    }

    public void setDireccion(String direccion) {
        this.direccion = direccion;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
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

    /**
     * Returning nombre means two places with the same name look alike in the list and match the
     * same filter text.
     */
    @Override
    public String toString() {
        // ArrayAdapter shows and filters by this text
        return nombre;
    }
}
