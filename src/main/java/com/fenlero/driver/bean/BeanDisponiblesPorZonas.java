/*
 * Wraps the result code and message next to the zone rows; nothing here links the two, so a caller
 * checks the code on its own.
 */
package com.fenlero.driver.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the zone and stop listings: the result envelope plus one row per zone.
 */
public class BeanDisponiblesPorZonas implements Serializable {

    private int idResultado;
    private String resultado;
    /**
     * Not initialized, so it is null until set; iterate it only after a null check.
     */
    private List<BeanDisponiblePorZonasDet> listDisponiblePorZonas;

    public int getIdResultado() {
        return idResultado;
    }

    public void setIdResultado(int idResultado) {
        this.idResultado = idResultado;
    }

    public String getResultado() {
        return resultado;
    }

    public void setResultado(String resultado) {
        this.resultado = resultado;
    }

    public List<BeanDisponiblePorZonasDet> getListDisponiblePorZonas() {
        return listDisponiblePorZonas;
    }

    public void setListDisponiblePorZonas(List<BeanDisponiblePorZonasDet> listDisponiblePorZonas) {
        this.listDisponiblePorZonas = listDisponiblePorZonas;
    }
}
