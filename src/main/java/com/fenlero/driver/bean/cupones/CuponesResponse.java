package com.fenlero.driver.bean.cupones;

import java.io.Serializable;

/**
 * The driver's coupons.
 */
public class CuponesResponse implements Serializable {
}
