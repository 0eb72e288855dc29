package com.fenlero.driver.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of state changes and of the pre-assigned list. resultado is a code such as "2", "3" or
 * "4".
 */
public class BeanServicio implements Serializable {

    private int idResultado;
    private String resultado;
    private List<BeanServicioDet> lstDetBeanServ;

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

    public List<BeanServicioDet> getLstDetBeanServ() {
        return lstDetBeanServ;
    }
}
