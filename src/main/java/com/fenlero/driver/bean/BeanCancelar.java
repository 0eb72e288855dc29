/*
 * Carries one reject or cancel request as plain fields filled by the caller. The driver, unit,
 * service and version fields have setters only, so nothing in this class reads them back; only
 * cancelable and the reason pair have getters.
 */
package com.fenlero.driver.bean;

import java.io.Serializable;

/**
 * Request to reject or cancel a service. The lower-case key spellings (idconductor, idmovil,
 * idservicio) are the ones the reject endpoint reads.
 */
public class BeanCancelar implements Serializable {

    private String idconductor;
    private String idmovil;
    private int idservicio;
    private String version;
    /**
     * Defaults to false until set.
     */
    private boolean cancelable;
    /**
     * Stays 0 until set; it pairs with motivoCancelacion, which holds the reason as text.
     */
    private int idMotivoCancelacion;
    private String motivoCancelacion;

    public void setIdconductor(String idconductor) {
        this.idconductor = idconductor;
    }

    public void setIdmovil(String idmovil) {
        this.idmovil = idmovil;
    }

    public void setIdservicio(int idservicio) {
        this.idservicio = idservicio;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public int getIdMotivoCancelacion() {
        return idMotivoCancelacion;
    }

    public void setIdMotivoCancelacion(int idMotivoCancelacion) {
        this.idMotivoCancelacion = idMotivoCancelacion;
    }

    public String getMotivoCancelacion() {
        return motivoCancelacion;
    }

    public void setMotivoCancelacion(String motivoCancelacion) {
        this.motivoCancelacion = motivoCancelacion;
    }
}
