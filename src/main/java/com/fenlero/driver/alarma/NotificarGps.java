package com.fenlero.driver.alarma;

import android.Manifest;
import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.HandlerThread;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.fenlero.driver.Configuracion;
import com.fenlero.driver.R;
import com.fenlero.driver.ipc.PushStatusReceiver;

/**
 * Location updates for the main screen, which binds to this service. While updates are on, the
 * service is also started and kept in the foreground, so fixes keep coming when the screen is
 * closed. Each fix is broadcast with action "packageName.broadcast" and extra
 * "packageName.location"; the first fix after a request also reports the GPS status
 * (PushStatusReceiver), so the screen centres the map on it.
 */
public class NotificarGps extends Service {

    private static final String ACTION_BROADCAST = "packageName.broadcast";
    private static final String EXTRA_LOCATION = "packageName.location";

    private static final long INTERVALO_MS = 10000;
    private static final int NOTIFICATION_ID = 12345678;

    private final IBinder ioBinder = new LocalBinder();
    private LocationManager ioLocationManager;
    private HandlerThread ioHilo;
    private boolean ibPrimerFix;

    public class LocalBinder extends Binder {
        public NotificarGps getService() {
            return NotificarGps.this;
        }
    }

    private final LocationListener ioLocationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            subNuevaUbicacion(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        ioLocationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        ioHilo = new HandlerThread(getClass().getSimpleName());
        ioHilo.start();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Started by requestLocationUpdates: stays in the foreground while updates are on.
        if (Utils.requestingLocationUpdates(this)) {
            subIniciarPrimerPlano();
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return ioBinder;
    }

    @Override
    public void onDestroy() {
        subQuitarActualizaciones();
        ioHilo.quitSafely();
        super.onDestroy();
    }

    /**
     * Turns updates on from GPS and network (those enabled), every 10 s. Without the location
     * permission nothing is requested; the screen asks for it.
     */
    public void requestLocationUpdates() {
        Log.i(getClass().getSimpleName(), "requestLocationUpdates");
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Log.e(getClass().getSimpleName(), "requestLocationUpdates: sin permiso de ubicacion");
            return;
        }
        Utils.setRequestingLocationUpdates(this, true);
        startService(new Intent(getApplicationContext(), NotificarGps.class));
        subQuitarActualizaciones();
        ibPrimerFix = true;
        for (String lsProveedor : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (ioLocationManager.getProviders(true).contains(lsProveedor)) {
                ioLocationManager.requestLocationUpdates(lsProveedor, INTERVALO_MS, 0, ioLocationListener, ioHilo.getLooper());
            }
        }
    }

    /**
     * Turns updates off and stops the started service (a bound screen keeps it alive).
     */
    public void removeLocationUpdates() {
        Log.i(getClass().getSimpleName(), "removeLocationUpdates");
        subQuitarActualizaciones();
        Utils.setRequestingLocationUpdates(this, false);
        stopForeground(true);
        stopSelf();
    }

    private void subQuitarActualizaciones() {
        ioLocationManager.removeUpdates(ioLocationListener);
    }

    private void subNuevaUbicacion(Location location) {
        Log.i(getClass().getSimpleName(), "Nueva ubicacion: " + location.getLatitude() + ", " + location.getLongitude());
        Intent intent = new Intent(ACTION_BROADCAST);
        intent.putExtra(EXTRA_LOCATION, location);
        // The screen listens through LocalBroadcastManager below API 34 and with a
        // not-exported receiver from API 34.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            intent.setPackage(getPackageName());
            sendBroadcast(intent);
        } else {
            LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
        }
        if (ibPrimerFix) {
            ibPrimerFix = false;
            Intent loStatus = new Intent(PushStatusReceiver.ACTION_STATUS_GPS);
            loStatus.setPackage(getPackageName());
            loStatus.putExtra(PushStatusReceiver.EXTRA_STATUS, 1);
            sendBroadcast(loStatus);
        }
    }

    private void subIniciarPrimerPlano() {
        Notification loNotificacion = new NotificationCompat.Builder(this, Configuracion.GPS_CHANNEL)
                .setContentTitle(getString(R.string.mp_gps_service_estado))
                .setContentText(getString(R.string.mp_gps_service_envio))
                .setSmallIcon(R.drawable.vector_icon_company)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .build();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(NOTIFICATION_ID, loNotificacion, ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION);
        } else {
            startForeground(NOTIFICATION_ID, loNotificacion);
        }
    }
}
