/*
 * Holds one mode's id and description.
 */
package com.fenlero.driver.bean;

import java.io.Serializable;

/**
 * One work mode of the master data (table TRModalidadTrabajo).
 */
public class BeanModalidadTrabajo implements Serializable {

    /**
     * Has a getter but no setter, so it keeps 0 unless filled by other means.
     */
    private int idModalidadTrabajo;
    private String descripcion;

    public int getIdModalidadTrabajo() {
        return idModalidadTrabajo;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }
}
