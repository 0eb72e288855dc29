package com.fenlero.driver.bean;

import java.io.Serializable;

/**
 * Answer of the legacy parameter call.
 */
public class BeanRespuesta implements Serializable {
}
