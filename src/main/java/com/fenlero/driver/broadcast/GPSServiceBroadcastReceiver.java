package com.fenlero.driver.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.fenlero.driver.ApplicationClass;

/**
 * GpsService was destroyed (the app never stops it, it only pauses it, so the system ended it):
 * starts it again while a driver is logged in. GpsService itself stays idle after the end of
 * the shift.
 */
public class GPSServiceBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ApplicationClass.getInstance().getCurrentConductor() != null) {
            Log.i(getClass().getSimpleName(), "Reiniciando GpsService");
            ApplicationClass.getInstance().subServicioGpsIniciar(context.getApplicationContext());
        }
    }
}
