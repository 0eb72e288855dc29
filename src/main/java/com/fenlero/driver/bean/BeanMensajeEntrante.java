/*
 * Carries one message with its id, type, body and timestamp string, plus flags and ids tied to the
 * driver and unit. Each field is plain with no checks; every field but emergencia has both a
 * getter and a setter.
 */
package com.fenlero.driver.bean;

import java.io.Serializable;

/**
 * A text message to or from the base. fechaHora has the form dd/MM/yyyy HH:mm:ss.
 */
public class BeanMensajeEntrante implements Serializable {

    private int idMensaje;
    /**
     * An int code; this class gives no names for its values.
     */
    private int tipoMensaje;
    private String cuerpoMensaje;
    /**
     * Kept as text and not parsed here; comparing two of these strings directly orders them by day
     * first, not by year, so parse them with the same pattern before sorting.
     */
    private String fechaHora;
    private boolean aeropuerto;
    /**
     * Defaults to 0 when not set.
     */
    private int idRespuestaLlamado;
    private String idConductor;
    private String idMovil;
    /**
     * Write-only here: set but never read back by this class.
     */
    private boolean emergencia;

    public int getIdMensaje() {
        return idMensaje;
    }

    public void setIdMensaje(int idMensaje) {
        this.idMensaje = idMensaje;
    }

    public int getTipoMensaje() {
        return tipoMensaje;
    }

    public void setTipoMensaje(int tipoMensaje) {
        this.tipoMensaje = tipoMensaje;
    }

    public String getCuerpoMensaje() {
        return cuerpoMensaje;
    }

    public void setCuerpoMensaje(String cuerpoMensaje) {
        this.cuerpoMensaje = cuerpoMensaje;
    }

    public String getFechaHora() {
        return fechaHora;
    }

    public void setFechaHora(String fechaHora) {
        this.fechaHora = fechaHora;
    }

    public boolean isAeropuerto() {
        return aeropuerto;
    }

    public void setAeropuerto(boolean aeropuerto) {
        this.aeropuerto = aeropuerto;
    }

    public int getIdRespuestaLlamado() {
        return idRespuestaLlamado;
    }

    public void setIdRespuestaLlamado(int idRespuestaLlamado) {
        this.idRespuestaLlamado = idRespuestaLlamado;
    }

    public String getIdConductor() {
        return idConductor;
    }

    public void setIdConductor(String idConductor) {
        this.idConductor = idConductor;
    }

    public String getIdMovil() {
        return idMovil;
    }

    public void setIdMovil(String idMovil) {
        this.idMovil = idMovil;
    }

    public void setEmergencia(boolean emergencia) {
        this.emergencia = emergencia;
    }
}
