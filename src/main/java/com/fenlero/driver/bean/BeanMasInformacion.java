package com.fenlero.driver.bean;

import java.io.Serializable;

/**
 * One title and text block of the acceptance-rate help; the fields are read directly.
 */
public class BeanMasInformacion implements Serializable {

    public String titulo;
    public String contenido;
}
