package com.fenlero.driver.bean;

import java.io.Serializable;

/**
 * Request of the QR self-assignment: the service read from the code and the driver's unit.
 */
public class BeanAsignacionQR implements Serializable {

    private int idServicio;
    private String idMovil;
    private String idConductor;

    public int getIdServicio() {
        return idServicio;
    }

    public void setIdServicio(int idServicio) {
        this.idServicio = idServicio;
    }

    public String getIdMovil() {
        return idMovil;
    }

    public void setIdMovil(String idMovil) {
        this.idMovil = idMovil;
    }

    public String getIdConductor() {
        return idConductor;
    }

    public void setIdConductor(String idConductor) {
        this.idConductor = idConductor;
    }
}
