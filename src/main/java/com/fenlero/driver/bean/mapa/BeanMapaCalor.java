package com.fenlero.driver.bean.mapa;

import java.util.List;

import pe.com.sielibsdroid.bean.SDBean;

/**
 * The heat map: the pick-up positions of recent services.
 */
public class BeanMapaCalor extends SDBean {

    private List<BeanZonaCalor> posiciones;

    public List<BeanZonaCalor> getPosiciones() {
        return posiciones;
    }
}
