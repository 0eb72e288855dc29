/*
 * Holds one filled form: the driver id, free text for medicines, and five booleans, one per
 * question. The questions are numbered rather than named, so this class does not say what each one
 * asks.
 */
package com.fenlero.driver.bean;

import java.io.Serializable;

/**
 * The driver's health form: five yes/no answers and the medicines taken.
 */
public class BeanFichaConductor implements Serializable {

    private String idConductor;
    /**
     * Write-only here: it has a setter and no getter.
     */
    private String detalleMedicamento;
    /**
     * Each answer defaults to false, so a question that is never set reads as no.
     */
    private boolean respuesta1;
    private boolean respuesta2;
    private boolean respuesta3;
    private boolean respuesta4;
    private boolean respuesta5;

    public String getIdConductor() {
        return idConductor;
    }

    public void setIdConductor(String idConductor) {
        this.idConductor = idConductor;
    }

    public void setDetalleMedicamento(String detalleMedicamento) {
        this.detalleMedicamento = detalleMedicamento;
    }

    public boolean isRespuesta1() {
        return respuesta1;
    }

    public void setRespuesta1(boolean respuesta1) {
        this.respuesta1 = respuesta1;
    }

    public boolean isRespuesta2() {
        return respuesta2;
    }

    public void setRespuesta2(boolean respuesta2) {
        this.respuesta2 = respuesta2;
    }

    public boolean isRespuesta3() {
        return respuesta3;
    }

    public void setRespuesta3(boolean respuesta3) {
        this.respuesta3 = respuesta3;
    }

    public boolean isRespuesta4() {
        return respuesta4;
    }

    public void setRespuesta4(boolean respuesta4) {
        this.respuesta4 = respuesta4;
    }

    public boolean isRespuesta5() {
        return respuesta5;
    }

    public void setRespuesta5(boolean respuesta5) {
        this.respuesta5 = respuesta5;
    }
}
