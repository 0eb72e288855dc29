/*
 * Describes one stop with its id, owning plaza, coordinates and display texts. idParadero and
 * urlImagen have setters only, so nothing in this class reads them back.
 */
package com.fenlero.driver.bean;

import java.io.Serializable;

/**
 * A taxi stop of a plaza (table GRParaderos).
 */
public class BeanParadero implements Serializable {

    private int idParadero;
    /**
     * Links the stop to its plaza by id.
     */
    private int idPlaza;
    /**
     * Latitude and longitude are doubles that default to 0.0, so a stop never given coordinates
     * sits at 0,0 rather than failing.
     */
    private double latitud;
    private double longitud;
    private String nombre;
    private String descripcion;
    private String urlImagen;

    public void setIdParadero(int idParadero) {
        this.idParadero = idParadero;
    }

    public int getIdPlaza() {
        return idPlaza;
    }

    public void setIdPlaza(int idPlaza) {
        this.idPlaza = idPlaza;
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

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public void setUrlImagen(String urlImagen) {
        this.urlImagen = urlImagen;
    }
}
