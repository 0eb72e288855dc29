package com.fenlero.driver.bean;

import java.io.Serializable;

/**
 * Answer of the displacement closing.
 */
public class BeanResponseHttp implements Serializable {
}
