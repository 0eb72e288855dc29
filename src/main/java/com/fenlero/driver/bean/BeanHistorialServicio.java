/*
 * Holds the history answer's result code and message next to the list of service rows.
 */
package com.fenlero.driver.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Answer of the service history: the result envelope and the services of the period.
 */
public class BeanHistorialServicio implements Serializable {

    private int idResultado;
    /**
     * Empty rather than null, so a caller can show or compare it without a null check even when no
     * message is set.
     */
    private String resultado = "";
    /**
     * Created empty and has no setter, so it is filled by adding to this same list, never by
     * replacing it.
     */
    private List<BeanHistorialServicioDet> lstHistorialServicio = new ArrayList<>();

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

    public List<BeanHistorialServicioDet> getLstHistorialServicio() {
        return lstHistorialServicio;
    }
}
