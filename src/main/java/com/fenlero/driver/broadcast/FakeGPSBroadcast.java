package com.fenlero.driver.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.fenlero.driver.R;
import com.fenlero.driver.util.Util;

import pe.com.sielibsdroid.view.SDToast;

/**
 * A mock (fake) location was detected and the GPS sending was stopped: tells the driver and
 * opens the blocking screen (Util skips it while a service is in course).
 */
public class FakeGPSBroadcast extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.e(getClass().getSimpleName(), "Ubicacion simulada detectada");
        SDToast.showToastCustom(context, context.getString(R.string.mp_gps_falso_detectado));
        Util.fnSubGotoAppsBloqueo(context, "", true);
    }
}
