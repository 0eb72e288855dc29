package com.fenlero.driver.alarma;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import com.fenlero.driver.R;
import com.fenlero.driver.bean.BeanMensajePush;
import com.fenlero.driver.service.AlertModalInformativo;
import com.fenlero.driver.util.Parameters;
import com.fenlero.driver.util.Preferences;

import pe.com.sielibsdroid.bean.BeanMapper;
import pe.com.sielibsdroid.util.SDPreference;

import java.time.Instant;

/**
 * Watches the GPS sending while it runs: when no position has been sent for longer than the
 * parameter CONDUCTOR_TIEMPO_ENVIO_TRACKING_SIN_SEÑAL (seconds, since the time GpsService stores
 * under PREF_KEY_ENVIO_TRACKING_3), it shows the information modal (AlertModalInformativo),
 * once for each lapse.
 */
public class ServiceEnvioGpsModal extends Service {

    private static final long INTERVALO_REVISION_MS = 30000;

    private final Handler ioHandler = new Handler(Looper.getMainLooper());
    // Send time for which the modal was already shown.
    private String isEnvioAvisado = "";

    private final Runnable ioRevision = new Runnable() {
        @Override
        public void run() {
            subRevisarEnvio();
            ioHandler.postDelayed(this, INTERVALO_REVISION_MS);
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        ioHandler.removeCallbacks(ioRevision);
        ioHandler.postDelayed(ioRevision, INTERVALO_REVISION_MS);
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        ioHandler.removeCallbacks(ioRevision);
        super.onDestroy();
    }

    private void subRevisarEnvio() {
        String lsUltimoEnvio = SDPreference.fnRead(this, Preferences.PREF_KEY_ENVIO_TRACKING);
        if (lsUltimoEnvio.isEmpty() || lsUltimoEnvio.equals(isEnvioAvisado)) {
            return;
        }
        long lnSinEnvioMs;
        try {
            // Same clock as the writers of the send time (java.time epoch milliseconds)
            lnSinEnvioMs = Instant.now().toEpochMilli() - Long.parseLong(lsUltimoEnvio);
        } catch (NumberFormatException e) {
            Log.e(getClass().getSimpleName(), "Hora de envio no valida: " + lsUltimoEnvio);
            return;
        }
        if (lnSinEnvioMs > Parameters.tiempoEnvioGpsSinSeñal(this) * 1000L) {
            Log.i(getClass().getSimpleName(), "Sin envio de GPS desde hace " + lnSinEnvioMs / 1000 + " s");
            isEnvioAvisado = lsUltimoEnvio;
            BeanMensajePush loMensaje = new BeanMensajePush();
            loMensaje.setDefaults();
            loMensaje.setTituloMensaje(getString(R.string.mp_gps_service_estado));
            loMensaje.setCuerpoMensaje(getString(R.string.mp_util_active_gps));
            Intent intent = new Intent(this, AlertModalInformativo.class);
            intent.putExtra("key_Notification", BeanMapper.toJson(loMensaje));
            startService(intent);
        }
    }
}
