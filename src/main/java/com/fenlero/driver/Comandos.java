package com.fenlero.driver;

import android.app.NotificationManager;
import android.content.Context;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import pe.com.sielibsdroid.notification.SDNotificationManager;

/**
 * Trace lines of the app's commands (GPS start and stop, pushes received, offers shown), each
 * shown as a quiet notification under its own id so the latest one of each kind stays visible.
 */
public class Comandos {

    private static final String TAG = "Comandos";

    public static void sendNotification(int idNotificacion, String texto) {
        Log.i(TAG, "[" + idNotificacion + "] " + texto);
        Context context = ApplicationClass.getContext();
        if (context == null) return;
        NotificationCompat.Builder builder = new SDNotificationManager(context).createNotificationCompatBuilder("GPS_CHANNEL");
        builder.setContentText(texto)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(texto))
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setOnlyAlertOnce(true);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(idNotificacion, builder.build());
    }
}
