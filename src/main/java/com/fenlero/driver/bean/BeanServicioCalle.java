/*
 * Serves as both the request and the answer of a street fare lookup: the caller fills the four
 * coordinates, and tarifa and descripcion hold what comes back. Accessors copy values in and out
 * with no checks.
 */
package com.fenlero.driver.bean;

import java.io.Serializable;

/**
 * A street fare request (origin and destination) and its answer (fare and zone).
 */
public class BeanServicioCalle implements Serializable {

    /**
     * Primitive doubles default to 0.0, so a coordinate that is never set reads as latitude 0,
     * longitude 0 rather than as missing. Set all four before making the request.
     */
    private double latitudOrigen;
    private double longitudOrigen;
    private double latitudDestino;
    private double longitudDestino;
    private double tarifa;
    private String descripcion;

    public double getLatitudOrigen() {
        return latitudOrigen;
    }

    public void setLatitudOrigen(double latitudOrigen) {
        this.latitudOrigen = latitudOrigen;
    }

    public double getLongitudOrigen() {
        return longitudOrigen;
    }

    public void setLongitudOrigen(double longitudOrigen) {
        this.longitudOrigen = longitudOrigen;
    }

    public double getLatitudDestino() {
        return latitudDestino;
    }

    public void setLatitudDestino(double latitudDestino) {
        this.latitudDestino = latitudDestino;
    }

    public double getLongitudDestino() {
        return longitudDestino;
    }

    public void setLongitudDestino(double longitudDestino) {
        this.longitudDestino = longitudDestino;
    }

    public double getTarifa() {
        return tarifa;
    }

    public void setTarifa(double tarifa) {
        this.tarifa = tarifa;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }
}
