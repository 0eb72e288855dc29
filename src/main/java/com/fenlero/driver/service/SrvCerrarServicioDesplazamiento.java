package com.fenlero.driver.service;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.fenlero.driver.Configuracion;
import com.fenlero.driver.bean.BeanResponseHttp;
import com.fenlero.driver.bean.BeanServicioOferta;
import com.fenlero.driver.dao.DaoMaestros;
import com.fenlero.driver.retrofit.STLogicRetrofit;
import com.fenlero.driver.util.Parameters;
import com.fenlero.driver.util.Util;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import pe.com.sielibsdroid.bean.BeanMapper;
import pe.com.sielibsdroid.util.converter.SDGsonConverterFactory;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Closes the service with a travel charge when the driver has been waiting at the pickup point for
 * Parameters.intervaloCerrarServicioDesplazamiento minutes. SERVICIO_INICIAR (driver arrived)
 * starts the wait and SERVICIO_DETENER (the state moved on) cancels it.
 */
public class SrvCerrarServicioDesplazamiento extends JobIntentService {
    private static final int JOB_ID = 2001;
    private static final String EXTRA_TURNO = "EXTRA_TURNO";
    private static final String EXTRA_HORA_INICIO = "EXTRA_HORA_INICIO";

    /**
     * Every start or stop takes a new turn. A running wait goes on only while its turn is the
     * current one, so a stop ends it even though the queue runs one work at a time.
     */
    private static volatile int snTurno = 0;

    public static void enqueueWork(Context context, Intent intent) {
        synchronized (SrvCerrarServicioDesplazamiento.class) {
            snTurno++;
            intent.putExtra(EXTRA_TURNO, snTurno);
        }
        // Kept in the intent, so a work the system stops and delivers again keeps its deadline.
        intent.putExtra(EXTRA_HORA_INICIO, System.currentTimeMillis());
        enqueueWork(context, SrvCerrarServicioDesplazamiento.class, JOB_ID, intent);
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        String lsAction = "" + intent.getAction();
        Log.i(getClass().getSimpleName(), "onHandleWork action: " + lsAction);
        // A stop has already done its work by taking a new turn.
        if (!lsAction.equals(Configuracion.ActionService.SERVICIO_INICIAR)) return;

        int lnTurno = intent.getIntExtra(EXTRA_TURNO, -1);
        long lnHoraInicio = intent.getLongExtra(EXTRA_HORA_INICIO, System.currentTimeMillis());
        long lnEspera = TimeUnit.MINUTES.toMillis(Parameters.intervaloCerrarServicioDesplazamiento(this));

        while (System.currentTimeMillis() - lnHoraInicio < lnEspera) {
            if (lnTurno != snTurno || isStopped()) {
                Log.i(getClass().getSimpleName(), "onHandleWork: espera cancelada");
                return;
            }
            SystemClock.sleep(1000);
        }
        if (lnTurno != snTurno) return;

        subCerrarServicioDesplazamiento();
    }

    private void subCerrarServicioDesplazamiento() {
        try {
            BeanServicioOferta beanServicioOferta = new DaoMaestros(this).fnAllServicio_ex1();
            if (beanServicioOferta == null) return;

            String urlServidor = Util.fnGetUrlServer(this) + "/";
            Log.i(getClass().getSimpleName(), "subCerrarServicioDesplazamiento URL: " + urlServidor + "api/service/wsCerrarServicioDesplazamiento");
            Log.i(getClass().getSimpleName(), "subCerrarServicioDesplazamiento ENVIADO: [" + BeanMapper.toJson(beanServicioOferta) + "]");

            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .readTimeout(60, TimeUnit.SECONDS)
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .build();

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(urlServidor)
                    .client(okHttpClient)
                    .addConverterFactory(SDGsonConverterFactory.create())
                    .build();

            STLogicRetrofit methods = retrofit.create(STLogicRetrofit.class);
            Call<BeanResponseHttp> call = methods.wsCerrarServicioDesplazamiento(beanServicioOferta);

            // Synchronous: onHandleWork already runs on a worker thread.
            Response<BeanResponseHttp> response = call.execute();
            Log.i(getClass().getSimpleName(), "subCerrarServicioDesplazamiento code: " + response.code() + " body: " + BeanMapper.toJson(response.body()));
        } catch (Exception e) {
            Log.e(getClass().getSimpleName(), "Error <subCerrarServicioDesplazamiento>: " + e.getMessage());
        }
    }
}
