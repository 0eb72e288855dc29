/*
 * Serializable holder of a fare's time-of-day surcharge, filled and read through plain getters and
 * setters with no checks or derived values.
 */
package com.fenlero.driver.bean.tariva;

import java.io.Serializable;

/**
 * The time-of-day surcharge of a fare; recargoHorario is numeric text.
 */
public class BeanRecargoHorario implements Serializable {

    /**
     * Kept as a String, so any arithmetic needs a parse by the reader; null until set.
     */
    private String recargoHorario;
    private boolean tieneRecargo;
    private int tipoIncremento;

    public String getRecargoHorario() {
        return recargoHorario;
    }

    public void setRecargoHorario(String recargoHorario) {
        this.recargoHorario = recargoHorario;
    }

    public boolean isTieneRecargo() {
        return tieneRecargo;
    }

    public void setTieneRecargo(boolean tieneRecargo) {
        this.tieneRecargo = tieneRecargo;
    }

    public int getTipoIncremento() {
        return tipoIncremento;
    }

    public void setTipoIncremento(int tipoIncremento) {
        this.tipoIncremento = tipoIncremento;
    }
}
