package com.fenlero.driver.retrofit.request;

import com.fenlero.driver.bean.BeanGeneric;

/**
 * Receives the reply of HttpSendTracking: the server's BeanGeneric, or null when the send failed.
 */
public interface IHttpSeandTracking {

    void onCompleteSendTracking(BeanGeneric resultado);
}
