/*
 * Describes one state change for a service: the new state code, the service, destination and
 * driver ids, an optional position, and flags for who is notified. Accessors hold values unchanged
 * and check nothing, so unset ints read 0 and unset booleans read false.
 */
package com.fenlero.driver.bean;

import java.io.Serializable;

/**
 * A change of state of a service. latitud and longitud stay null when no position is known.
 */
public class BeanServActEstado implements Serializable {

    private int estado;
    private int idServicio;
    private int idDestino;
    /**
     * The driver id is text, while the service and destination ids are ints.
     */
    private String idConductor;
    /**
     * These are boxed Double rather than double, so an unknown position stays null instead of
     * reading as 0.0. Assigning getLatitud() or getLongitud() to a double unboxes it and throws
     * NullPointerException when it is null, so test for null first.
     */
    private Double latitud;
    private Double longitud;
    private boolean automatico;
    private boolean notificarCliente;
    private boolean notificarConductor;
    private String dni;

    public int getEstado() {
        return estado;
    }

    public void setEstado(int estado) {
        this.estado = estado;
    }

    public int getIdServicio() {
        return idServicio;
    }

    public void setIdServicio(int idServicio) {
        this.idServicio = idServicio;
    }

    public int getIdDestino() {
        return idDestino;
    }

    public void setIdDestino(int idDestino) {
        this.idDestino = idDestino;
    }

    public String getIdConductor() {
        return idConductor;
    }

    public void setIdConductor(String idConductor) {
        this.idConductor = idConductor;
    }

    public Double getLatitud() {
        return latitud;
    }

    public void setLatitud(Double latitud) {
        this.latitud = latitud;
    }

    public Double getLongitud() {
        return longitud;
    }

    public void setLongitud(Double longitud) {
        this.longitud = longitud;
    }

    public void setAutomatico(boolean automatico) {
        this.automatico = automatico;
    }

    public boolean isNotificarCliente() {
        return notificarCliente;
    }

    public void setNotificarCliente(boolean notificarCliente) {
        this.notificarCliente = notificarCliente;
    }

    public boolean isNotificarConductor() {
        return notificarConductor;
    }

    public void setNotificarConductor(boolean notificarConductor) {
        this.notificarConductor = notificarConductor;
    }

    public void setDni(String dni) {
        this.dni = dni;
    }
}
