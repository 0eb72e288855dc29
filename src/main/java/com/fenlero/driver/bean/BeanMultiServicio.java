package com.fenlero.driver.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Answer of the pre-assigned services of a driver: the result envelope and the services the driver
 * has in course at the same time.
 */
public class BeanMultiServicio implements Serializable {

    private int idResultado;
    private String resultado;
    private List<BeanServicioOferta> servicios = new ArrayList<>();

    public int getIdResultado() {
        return idResultado;
    }

    public void setIdResultado(int idResultado) {
        this.idResultado = idResultado;
    }

    public String getResultado() {
        return resultado;
    }

    public void setResultado(String resultado) {
        this.resultado = resultado;
    }

    public List<BeanServicioOferta> getServicios() {
        return servicios;
    }
}
