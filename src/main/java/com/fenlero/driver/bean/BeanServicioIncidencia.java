package com.fenlero.driver.bean;

import java.io.Serializable;

/**
 * An incident reported on a service.
 */
public class BeanServicioIncidencia implements Serializable {
}
