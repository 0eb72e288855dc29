package com.fenlero.driver.bean.cupones;

import java.io.Serializable;

/**
 * The driver's scheduled coupons.
 */
public class CuponesProgramadosResponse implements Serializable {
}
