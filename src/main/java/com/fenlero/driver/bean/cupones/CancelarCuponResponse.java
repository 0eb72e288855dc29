package com.fenlero.driver.bean.cupones;

import java.io.Serializable;

/**
 * Answer of the coupon cancellation.
 */
public class CancelarCuponResponse implements Serializable {
}
