package com.fenlero.driver.bean.tariva;

import java.io.Serializable;
import java.util.List;

/**
 * A group of fares, one per vehicle and service type.
 */
public class BeanTarifaGrupo implements Serializable {

    private List<BeanDetalleTipoServicio> listTipoVehServicio;

    public List<BeanDetalleTipoServicio> getListTipoVehServicio() {
        return listTipoVehServicio;
    }
}
