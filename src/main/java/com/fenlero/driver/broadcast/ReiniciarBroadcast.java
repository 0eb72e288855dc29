package com.fenlero.driver.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.fenlero.driver.ApplicationClass;
import com.fenlero.driver.alarma.NotificarGps;
import com.fenlero.driver.alarma.ServiceEnvioGpsModal;
import com.fenlero.driver.alarma.ServiceInicio;

/**
 * Sent after the local data is cleared at log-out: resets the background services of the
 * session (GPS sending, location updates, the GPS modal watch and a pending trip question).
 * The push service is stopped by the caller right after.
 */
public class ReiniciarBroadcast extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i(getClass().getSimpleName(), "Reiniciando servicios");
        Context loContext = context.getApplicationContext();
        ApplicationClass.getInstance().subServicioGpsDetener(loContext);
        loContext.stopService(new Intent(loContext, NotificarGps.class));
        loContext.stopService(new Intent(loContext, ServiceEnvioGpsModal.class));
        loContext.stopService(new Intent(loContext, ServiceInicio.class));
    }
}
