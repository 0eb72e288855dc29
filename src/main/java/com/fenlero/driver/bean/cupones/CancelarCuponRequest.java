package com.fenlero.driver.bean.cupones;

import java.io.Serializable;

/**
 * Request that cancels a coupon.
 */
public class CancelarCuponRequest implements Serializable {
}
