/*
 * Carries the data of one card payment: the service and customer ids, the amount, the card token
 * and the order and contact texts. Every accessor stores or returns its field unchanged and checks
 * nothing. Unset ints read 0 and unset strings read null.
 */
package com.fenlero.driver.bean;

import java.io.Serializable;

/**
 * PayU payment data sent with the end of a service.
 */
public class BeanRptaPayu implements Serializable {

    private int idServicio;
    private int idCliente;
    /**
     * The amount is a binary double, so decimal cents may not be exact: 0.1 + 0.2 gives
     * 0.30000000000000004. Round before display or comparison.
     */
    private double monto;
    private String idToken;
    private String orderDescription;
    private String companyName;
    private String contactFullName;
    private String contactPhone;
    private String contactStreet;

    public int getIdServicio() {
        return idServicio;
    }

    public void setIdServicio(int idServicio) {
        this.idServicio = idServicio;
    }

    public int getIdCliente() {
        return idCliente;
    }

    public void setIdCliente(int idCliente) {
        this.idCliente = idCliente;
    }

    public double getMonto() {
        return monto;
    }

    public void setMonto(double monto) {
        this.monto = monto;
    }

    public String getIdToken() {
        return idToken;
    }

    public void setIdToken(String idToken) {
        this.idToken = idToken;
    }

    public void setOrderDescription(String orderDescription) {
        this.orderDescription = orderDescription;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setContactFullName(String contactFullName) {
        this.contactFullName = contactFullName;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public void setContactStreet(String contactStreet) {
        this.contactStreet = contactStreet;
    }
}
