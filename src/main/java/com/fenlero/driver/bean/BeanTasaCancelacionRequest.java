package com.fenlero.driver.bean;

import java.io.Serializable;

/**
 * Request of the rate reports of a driver.
 */
public class BeanTasaCancelacionRequest implements Serializable {

    private String idConductor;

    public String getIdConductor() {
        return idConductor;
    }

    public void setIdConductor(String idConductor) {
        this.idConductor = idConductor;
    }
}
