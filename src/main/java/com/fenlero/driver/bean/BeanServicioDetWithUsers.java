package com.fenlero.driver.bean;

/**
 * A service update that also carries the state change with its passengers (usuarios).
 */
public class BeanServicioDetWithUsers extends BeanServicioDet {

    private double totalPagar;
    private BeanServActEstadoWithUsers usuarios;

    public double getTotalPagar() {
        return totalPagar;
    }

    public void setTotalPagar(double totalPagar) {
        this.totalPagar = totalPagar;
    }

    public BeanServActEstadoWithUsers getUsuarios() {
        return usuarios;
    }

    public void setUsuarios(BeanServActEstadoWithUsers usuarios) {
        this.usuarios = usuarios;
    }
}
