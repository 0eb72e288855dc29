package com.fenlero.driver.bean;

/**
 * Second version of the driver command, sent to wmRegistrarComandoV2 with the same keys as
 * BeanComando.
 */
public class BeanComando2 extends BeanComando {
}
