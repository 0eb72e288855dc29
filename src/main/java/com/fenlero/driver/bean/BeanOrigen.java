/*
 * Groups the three texts of the pick-up point: address, reference and instruction.
 */
package com.fenlero.driver.bean;

import java.io.Serializable;

/**
 * The pick-up point shown on the running-service screen, kept in the preferences.
 */
public class BeanOrigen implements Serializable {

    private String dirOrigen;
    /**
     * Each of the three texts stays null if not set; none has a default.
     */
    private String referencia;
    private String instruccion;

    public String getDirOrigen() {
        return dirOrigen;
    }

    public void setDirOrigen(String dirOrigen) {
        this.dirOrigen = dirOrigen;
    }

    public String getReferencia() {
        return referencia;
    }

    public void setReferencia(String referencia) {
        this.referencia = referencia;
    }

    public String getInstruccion() {
        return instruccion;
    }

    public void setInstruccion(String instruccion) {
        this.instruccion = instruccion;
    }
}
