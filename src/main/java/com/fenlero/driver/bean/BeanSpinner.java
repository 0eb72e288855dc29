package com.fenlero.driver.bean;

import java.io.Serializable;

/**
 * A company item of the company picker; the list shows its description.
 */
public class BeanSpinner implements Serializable {

    private String id;
    // starts empty: the adapter's filter reads toString()
    private String descripcion = "";

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    @Override
    public String toString() {
        // ArrayAdapter shows and filters by this text
        return descripcion;
    }
}
