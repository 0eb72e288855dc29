package com.fenlero.driver.alarma;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.fenlero.driver.R;

/**
 * Courier waiting alarm (AlarmaTiempoCourier, which plays no sound): tells the driver with a
 * sounding notification that the delivery's waiting time is over, then stops. The pending flag
 * ALARM_ACTIVATED stays until the summary screen cancels the alarm.
 */
public class ServiceAlarmCourier extends Service {

    private static final int NOTIFICATION_ID = 4102;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i(getClass().getSimpleName(), "Tiempo de espera courier cumplido");
        ServiceAlarm.subNotificar(this, NOTIFICATION_ID, getString(R.string.mp_alarma_tiempo_espera_courier));
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
