/*
 * A started service that, on each start, logs, posts one notification with a fixed id and stops
 * only that start request. subNotificar is static and package-level, so ServiceAlarmCourier reuses
 * it with its own id. Posting again under the same id replaces the earlier notification instead of
 * adding a second one.
 */
package com.fenlero.driver.alarma;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.fenlero.driver.R;

/**
 * Customer-waiting alarm (AlarmaTiempo, after the ringtone): tells the driver with a notification
 * that the customer's waiting time is over, then stops.
 */
public class ServiceAlarm extends Service {

    // Channel "2" (Informe de Servicios), created by ApplicationClass.
    private static final String CHANNEL_ID = "2";
    /**
     * Differs from the courier alarm's 4102, so the two alarms never replace each other.
     */
    private static final int NOTIFICATION_ID = 4101;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i(getClass().getSimpleName(), "<servicioDemora>: tiempo de espera del cliente cumplido");
        subNotificar(this, NOTIFICATION_ID, getString(R.string.mp_alarma_tiempo_espera_cliente));
        // stopSelf(startId) stops the service only if no newer start request has arrived since
        // this one.
        stopSelf(startId);
        // If the process is killed, the service is not recreated, so the alarm is not posted
        // again.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is used only through startService.
        return null;
    }

    /**
     * Posts the alarm notification (default sound and vibration); a tap opens the app.
     */
    static void subNotificar(Context poContext, int pnId, String psMensaje) {
        Intent loAbrir = poContext.getPackageManager().getLaunchIntentForPackage(poContext.getPackageName());
        // The id doubles as the request code, which keeps the pending intents of different alarms
        // apart. FLAG_IMMUTABLE is required on recent Android versions.
        PendingIntent loPendingIntent = PendingIntent.getActivity(poContext, pnId, loAbrir,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder loBuilder = new NotificationCompat.Builder(poContext, CHANNEL_ID)
                .setSmallIcon(R.drawable.vector_icon_company)
                .setContentTitle(poContext.getString(R.string.app_name))
                .setContentText(psMensaje)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(psMensaje))
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setAutoCancel(true)
                .setContentIntent(loPendingIntent);
        NotificationManager loManager = (NotificationManager) poContext.getSystemService(Context.NOTIFICATION_SERVICE);
        loManager.notify(pnId, loBuilder.build());
    }
}
