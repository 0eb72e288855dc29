package com.fenlero.driver.bean;

import java.io.Serializable;

/**
 * An incident report of the driver.
 */
public class BeanIncidencia implements Serializable {
}
