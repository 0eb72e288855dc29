package com.fenlero.driver.retrofit;

/**
 * Receives a notification downloaded by NexusRequestNotificacion: its id, the JSON of its
 * BeanMensajePush and the topic the push arrived on.
 */
public interface IDownloadNotification {

    void subAccNotification(int idNotification, String jsonMensajePush, String topic);
}
