package com.fenlero.driver.bean.cupones;

import java.io.Serializable;

/**
 * Request that redeems a coupon.
 */
public class CanjearCuponRequest implements Serializable {
}
