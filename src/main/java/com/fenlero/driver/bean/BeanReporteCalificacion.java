package com.fenlero.driver.bean;

import java.io.Serializable;

/**
 * The driver's rating report: average stars and percentage of rated services.
 */
public class BeanReporteCalificacion implements Serializable {

    private double estrellas;
    private double porcentajeCalificados;

    public double getEstrellas() {
        return estrellas;
    }

    public void setEstrellas(double estrellas) {
        this.estrellas = estrellas;
    }

    public double getPorcentajeCalificados() {
        return porcentajeCalificados;
    }
}
