/*
 * Two plain fields: the service id and the corrected toll total.
 */
package com.fenlero.driver.bean;

import java.io.Serializable;

/**
 * Request that corrects the toll amount of a finished service.
 */
public class BeanEditarPeaje implements Serializable {

    private int idServicio;
    /**
     * The underscore in total_Peaje carries into the accessor names, getTotal_Peaje and
     * setTotal_Peaje.
     */
    private double total_Peaje;

    public int getIdServicio() {
        return idServicio;
    }

    public void setIdServicio(int idServicio) {
        this.idServicio = idServicio;
    }

    public double getTotal_Peaje() {
        return total_Peaje;
    }

    public void setTotal_Peaje(double total_Peaje) {
        this.total_Peaje = total_Peaje;
    }
}
