package com.fenlero.driver.bean.cupones;

import java.io.Serializable;

/**
 * Answer of the coupon redemption.
 */
public class CanjearCuponResponse implements Serializable {
}
