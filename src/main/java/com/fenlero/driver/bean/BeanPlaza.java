/*
 * Holds one plaza's id, its zone id and its name.
 */
package com.fenlero.driver.bean;

import java.io.Serializable;

/**
 * A plaza of a zone (table GRPlazas).
 */
public class BeanPlaza implements Serializable {

    private int idPlaza;
    /**
     * Links the plaza to its zone by id, as BeanParadero links a stop to a plaza through idPlaza.
     */
    private int idZona;
    private String nombre;

    public int getIdPlaza() {
        return idPlaza;
    }

    public void setIdPlaza(int idPlaza) {
        this.idPlaza = idPlaza;
    }

    public int getIdZona() {
        return idZona;
    }

    public void setIdZona(int idZona) {
        this.idZona = idZona;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }
}
