package com.fenlero.driver.service;

import android.content.Context;

/**
 * Overlay dialog reminding the driver of the airport access for a service bound to the airport;
 * same look and single button as AlertMensajeInformativo.
 */
public class AlertServicioAeropuerto extends AlertMensajeInformativo {

    public AlertServicioAeropuerto(Context context, CharSequence message) {
        super(context, message);
    }
}
