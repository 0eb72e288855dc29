package com.fenlero.driver.bean;

/**
 * The connecting service nested in a recovered service; it has the keys of BeanServicioOferta
 * and is read back as one.
 */
public class BeanServicioOfertaEmpalme extends BeanServicioOferta {
}
