package com.fenlero.driver.service;

import android.content.Context;

/**
 * Overlay dialog telling the driver that a promotion applies to the offered service; same look and
 * single button as AlertMensajeInformativo.
 */
public class AlertPromo extends AlertMensajeInformativo {

    public AlertPromo(Context context, CharSequence message) {
        super(context, message);
    }
}
