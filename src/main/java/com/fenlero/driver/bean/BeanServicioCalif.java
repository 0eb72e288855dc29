/*
 * Holds the service id, a free-text comment and a float star count for one rating, with accessors
 * that store and return values unchanged.
 */
package com.fenlero.driver.bean;

import java.io.Serializable;

/**
 * The driver's rating of the customer.
 */
public class BeanServicioCalif implements Serializable {

    private int idServicio;
    private String comentario;
    /**
     * A float, so a value such as 4.5 is kept as given; nothing here limits its range.
     */
    private float estrellas;

    public int getIdServicio() {
        return idServicio;
    }

    public void setIdServicio(int idServicio) {
        this.idServicio = idServicio;
    }

    public void setComentario(String comentario) {
        this.comentario = comentario;
    }

    public float getEstrellas() {
        return estrellas;
    }

    public void setEstrellas(float estrellas) {
        this.estrellas = estrellas;
    }
}
