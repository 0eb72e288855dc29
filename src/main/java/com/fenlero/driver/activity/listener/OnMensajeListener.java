package com.fenlero.driver.activity.listener;

/**
 * Callback of the message tabs: a received message or a message to send, both as JSON.
 */
public interface OnMensajeListener {
    void onItemMensajeEntrantes(Object mensaje);

    void onItemMensajeEnviar(Object mensaje);
}
