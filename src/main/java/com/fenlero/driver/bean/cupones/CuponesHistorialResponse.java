package com.fenlero.driver.bean.cupones;

import java.io.Serializable;

/**
 * The driver's coupon history.
 */
public class CuponesHistorialResponse implements Serializable {
}
