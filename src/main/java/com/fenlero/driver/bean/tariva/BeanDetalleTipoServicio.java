package com.fenlero.driver.bean.tariva;

import java.io.Serializable;

/**
 * The fare of one vehicle and service type; tarifa is numeric text such as "25.00".
 */
public class BeanDetalleTipoServicio implements Serializable {

    private String tarifa;
    private BeanRecargoHorario recargo;

    public String getTarifa() {
        return tarifa;
    }

    public void setTarifa(String tarifa) {
        this.tarifa = tarifa;
    }

    public BeanRecargoHorario getRecargo() {
        return recargo;
    }
}
