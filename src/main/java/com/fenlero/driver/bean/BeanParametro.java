package com.fenlero.driver.bean;

import java.io.Serializable;

/**
 * A configuration parameter (table TRParametro), also used for the reason lists read from
 * GRMaestro (id in idParametro, text in valorParametro).
 */
public class BeanParametro implements Serializable {

    private int idParametro;
    private String nombreParametro;
    private String valorParametro;

    public int getIdParametro() {
        return idParametro;
    }

    public void setIdParametro(int idParametro) {
        this.idParametro = idParametro;
    }

    public String getNombreParametro() {
        return nombreParametro;
    }

    public void setNombreParametro(String nombreParametro) {
        this.nombreParametro = nombreParametro;
    }

    public String getValorParametro() {
        return valorParametro;
    }

    public void setValorParametro(String valorParametro) {
        this.valorParametro = valorParametro;
    }
}
