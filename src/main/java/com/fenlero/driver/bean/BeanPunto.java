package com.fenlero.driver.bean;

import java.io.Serializable;

/**
 * A point of the plaza service screen.
 */
public class BeanPunto implements Serializable {
}
