package com.fenlero.driver.bean;

import java.io.Serializable;

/**
 * Answer of the pre-assigned services of a driver.
 */
public class BeanMultiServicio implements Serializable {
}
