package com.fenlero.driver.alarma;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.fenlero.driver.R;
import com.fenlero.driver.util.Parameters;
import com.fenlero.driver.util.Preferences;

import pe.com.sielibsdroid.util.SDPreference;
import pe.com.sielibsdroid.view.CircleCountDownView;

/**
 * Asks over any screen whether the trip started, once the driver has left the origin. The answer
 * goes to PREFERENCE_KEY_SERVICIO_INICIADO, which the service screen reads on its next position:
 * "Si" writes "1" (start now); when the countdown ends unanswered it writes "2" (start after a
 * short wait, unless the driver changes the state first); "Aun no" writes nothing.
 */
public class ServiceInicio extends Service {

    private static final String INICIO_AHORA = "1";
    private static final String INICIO_DIFERIDO = "2";

    private WindowManager ioWindowManager;
    private View ioVista;
    private CircleCountDownView ioCountDown;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // One question at a time: a repeated start while it is showing does nothing.
        if (ioVista == null) {
            subMostrar();
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        if (ioCountDown != null) {
            ioCountDown.cancel();
        }
        if (ioVista != null) {
            ioWindowManager.removeView(ioVista);
            ioVista = null;
        }
        super.onDestroy();
    }

    private void subMostrar() {
        ioVista = LayoutInflater.from(new ContextThemeWrapper(this, R.style.AppTheme))
                .inflate(R.layout.dialog_alerta_inicio, null);

        ioCountDown = ioVista.findViewById(R.id.circle_count_down_view);
        ioCountDown.setTime(Parameters.automaticoTiempoInicioTimer(this));
        ioCountDown.setTextSize(50);
        ioCountDown.setCountDownFinish(new CircleCountDownView.CountDownFinish() {
            @Override
            public void onFinish() {
                subResponder(INICIO_DIFERIDO);
            }
        });

        ioVista.findViewById(R.id.dai_btnSI).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                subResponder(INICIO_AHORA);
            }
        });
        ioVista.findViewById(R.id.dai_btnAunNo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                subResponder(null);
            }
        });

        int lnTipo = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        WindowManager.LayoutParams loParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                lnTipo,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        loParams.gravity = Gravity.CENTER;

        ioWindowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        // Requires the draw-over-other-apps permission.
        ioWindowManager.addView(ioVista, loParams);
        ioCountDown.start();
    }

    /**
     * Stores the answer (null stores nothing) and closes the question.
     */
    private void subResponder(String psRespuesta) {
        Log.i(getClass().getSimpleName(), "Respuesta inicio de servicio: " + psRespuesta);
        if (psRespuesta != null) {
            SDPreference.fnWrite(this, Preferences.PREFERENCE_KEY_SERVICIO_INICIADO, psRespuesta);
        }
        stopSelf();
    }
}
