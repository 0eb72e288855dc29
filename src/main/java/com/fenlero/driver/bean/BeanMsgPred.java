/*
 * Holds one message's id and text, with plain getters and setters.
 */
package com.fenlero.driver.bean;

import java.io.Serializable;

/**
 * A predefined message; idMsgPreg keeps the server's spelling.
 */
public class BeanMsgPred implements Serializable {

    /**
     * Defaults to 0 when not set; the shown text is in descripcion.
     */
    private int idMsgPreg;
    private String descripcion;

    public int getIdMsgPreg() {
        return idMsgPreg;
    }

    public void setIdMsgPreg(int idMsgPreg) {
        this.idMsgPreg = idMsgPreg;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }
}
