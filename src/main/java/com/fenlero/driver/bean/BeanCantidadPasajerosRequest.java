/*
 * Holds the three keys naming the destination whose passenger count changes: service and
 * destination as ints, driver as a string, each with a getter and setter and no checks.
 */
package com.fenlero.driver.bean;

import java.io.Serializable;

/**
 * Request that updates the passenger count of one destination of a service.
 */
public class BeanCantidadPasajerosRequest implements Serializable {

    private int idServicio;
    /**
     * Stays 0 if never set; nothing here rejects that.
     */
    private int idDestino;
    private String idConductor;

    public int getIdServicio() {
        return idServicio;
    }

    public void setIdServicio(int idServicio) {
        this.idServicio = idServicio;
    }

    public int getIdDestino() {
        return idDestino;
    }

    public void setIdDestino(int idDestino) {
        this.idDestino = idDestino;
    }

    public String getIdConductor() {
        return idConductor;
    }

    public void setIdConductor(String idConductor) {
        this.idConductor = idConductor;
    }
}
