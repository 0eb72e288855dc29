package com.fenlero.driver.ipc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fenlero.driver.service.SrvRecibirMensaje;

/**
 * Receives the push messages that arrive with the tracking replies (action
 * com.fenlero.driver.action.message, sent by GpsService.notificarMensaje) and hands them to
 * SrvRecibirMensaje with the same extras.
 */
public class MensajePushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent loServicio = new Intent(context, SrvRecibirMensaje.class);
        loServicio.putExtras(intent);
        context.startService(loServicio);
    }
}
