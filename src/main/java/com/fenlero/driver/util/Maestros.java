package com.fenlero.driver.util;

import android.content.Context;

import com.fenlero.driver.bean.BeanMaestro;
import com.fenlero.driver.dao.DaoMaestros;

import java.util.List;

/**
 * Lists of the master table GRMaestro, by COD_TABLA.
 */
public class Maestros {

    private static final String COD_TABLA_COMUNIDAD = "TBL_COMUNIDAD";

    /**
     * The community's apps: each value is an application id (package name). Empty when none
     * were downloaded.
     */
    public static List<BeanMaestro> obtenerComunidad(Context context) {
        return new DaoMaestros(context).fnObtenerMaestros(COD_TABLA_COMUNIDAD);
    }
}
