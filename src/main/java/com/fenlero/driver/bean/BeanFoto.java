/*
 * Groups the photo bytes with the service, photo type, temperature and destination ids it is filed
 * under; each id is 0 when not set.
 */
package com.fenlero.driver.bean;

import java.io.Serializable;

/**
 * A photo upload: the image bytes and the ids it belongs to.
 */
public class BeanFoto implements Serializable {

    private int idServicio;
    private int idTipoFoto;
    private int idTemperatura;
    private int idDestino;
    /**
     * Has a setter and no getter; the array reference is stored as passed, so changing the
     * caller's array afterwards changes what this bean holds.
     */
    private byte[] photoVale;

    public int getIdServicio() {
        return idServicio;
    }

    public void setIdServicio(int idServicio) {
        this.idServicio = idServicio;
    }

    public int getIdTipoFoto() {
        return idTipoFoto;
    }

    public void setIdTipoFoto(int idTipoFoto) {
        this.idTipoFoto = idTipoFoto;
    }

    public int getIdTemperatura() {
        return idTemperatura;
    }

    public void setIdTemperatura(int idTemperatura) {
        this.idTemperatura = idTemperatura;
    }

    public int getIdDestino() {
        return idDestino;
    }

    public void setIdDestino(int idDestino) {
        this.idDestino = idDestino;
    }

    public void setPhotoVale(byte[] photoVale) {
        this.photoVale = photoVale;
    }
}
