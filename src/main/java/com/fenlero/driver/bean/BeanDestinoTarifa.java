/*
 * Pairs a destination and its service with a new fare, as plain fields with getters and setters
 * and no validation.
 */
package com.fenlero.driver.bean;

import java.io.Serializable;

/**
 * Request that changes the fare of one destination of a service.
 */
public class BeanDestinoTarifa implements Serializable {

    private int idDestino;
    private int idServicio;
    /**
     * A double, so a fare such as 12.5 keeps its fractional part; it is 0.0 when never set.
     */
    private double tarifa;

    public int getIdDestino() {
        return idDestino;
    }

    public void setIdDestino(int idDestino) {
        this.idDestino = idDestino;
    }

    public int getIdServicio() {
        return idServicio;
    }

    public void setIdServicio(int idServicio) {
        this.idServicio = idServicio;
    }

    public double getTarifa() {
        return tarifa;
    }

    public void setTarifa(double tarifa) {
        this.tarifa = tarifa;
    }
}
