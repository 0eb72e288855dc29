package com.fenlero.driver.bean.tariva;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the fare request: the result envelope, the distance as text with a two-letter unit
 * (such as "12.5km") and the fare groups.
 */
public class BeanTarifaV2 implements Serializable {

    private int idResultado;
    private String resultado;
    private String distancia;
    private List<BeanTarifaGrupo> listTarifaGrupo;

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

    public String getDistancia() {
        return distancia;
    }

    public void setDistancia(String distancia) {
        this.distancia = distancia;
    }

    public List<BeanTarifaGrupo> getListTarifaGrupo() {
        return listTarifaGrupo;
    }
}
