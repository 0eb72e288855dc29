/*
 * Serializable request that carries a new service's route (origin and destination coordinates plus
 * optional intermediate points), its date as text and the client, company, payment and service ids
 * to price. Fields are set one by one and read through getters, except the payment-selection flag
 * and the point list, which have setters only.
 */
package com.fenlero.driver.bean.tariva;

import java.io.Serializable;
import java.util.List;

/**
 * Fare request of a new service.
 */
public class BeanSolicitarTarifa implements Serializable {

    /**
     * Primitive doubles default to 0.0, so a coordinate never set cannot be told apart from one at
     * latitude or longitude zero.
     */
    private double origenLatitud;
    private double origenLongitud;
    private double destinoLatitud;
    private double destinoLongitud;
    /**
     * Date kept as text; no format is checked here.
     */
    private String dtfechaServicio;
    private int idCliente;
    private int idEmpresa;
    private int idTipoPago;
    private int tipoServicio;
    private boolean selecTipoPago;
    private List<BeanMultipuntos> lstMultiPuntos;

    public double getOrigenLatitud() {
        return origenLatitud;
    }

    public void setOrigenLatitud(double origenLatitud) {
        this.origenLatitud = origenLatitud;
    }

    public double getOrigenLongitud() {
        return origenLongitud;
    }

    public void setOrigenLongitud(double origenLongitud) {
        this.origenLongitud = origenLongitud;
    }

    public double getDestinoLatitud() {
        return destinoLatitud;
    }

    public void setDestinoLatitud(double destinoLatitud) {
        this.destinoLatitud = destinoLatitud;
    }

    public double getDestinoLongitud() {
        return destinoLongitud;
    }

    public void setDestinoLongitud(double destinoLongitud) {
        this.destinoLongitud = destinoLongitud;
    }

    public String getDtfechaServicio() {
        return dtfechaServicio;
    }

    public void setDtfechaServicio(String dtfechaServicio) {
        this.dtfechaServicio = dtfechaServicio;
    }

    public int getIdCliente() {
        return idCliente;
    }

    public void setIdCliente(int idCliente) {
        this.idCliente = idCliente;
    }

    public int getIdEmpresa() {
        return idEmpresa;
    }

    public void setIdEmpresa(int idEmpresa) {
        this.idEmpresa = idEmpresa;
    }

    public int getIdTipoPago() {
        return idTipoPago;
    }

    public void setIdTipoPago(int idTipoPago) {
        this.idTipoPago = idTipoPago;
    }

    public int getTipoServicio() {
        return tipoServicio;
    }

    public void setTipoServicio(int tipoServicio) {
        this.tipoServicio = tipoServicio;
    }

    /**
     * No getter exists for this flag or for lstMultiPuntos, so within this class only field-level
     * access, such as serialization of the object, reads them.
     */
    public void setSelecTipoPago(boolean selecTipoPago) {
        this.selecTipoPago = selecTipoPago;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list are seen here; null
     * is accepted.
     */
    public void setLstMultiPuntos(List<BeanMultipuntos> lstMultiPuntos) {
        this.lstMultiPuntos = lstMultiPuntos;
    }
}
