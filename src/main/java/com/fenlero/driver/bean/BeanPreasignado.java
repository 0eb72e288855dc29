/*
 * Names the service by int id and the driver by string id, each with a getter and setter and no
 * checks.
 */
package com.fenlero.driver.bean;

import java.io.Serializable;

/**
 * Request about a pre-assigned service of the driver.
 */
public class BeanPreasignado implements Serializable {

    /**
     * Defaults to 0 when not set.
     */
    private int idServicio;
    private String idConductor;

    public int getIdServicio() {
        return idServicio;
    }

    public void setIdServicio(int idServicio) {
        this.idServicio = idServicio;
    }

    public String getIdConductor() {
        return idConductor;
    }

    public void setIdConductor(String idConductor) {
        this.idConductor = idConductor;
    }
}
