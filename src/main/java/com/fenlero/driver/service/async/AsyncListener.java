/*
 * Sends the withdrawal once, in the background, and its result is only logged. Each run builds its
 * own OkHttp client and Retrofit instance, posts the stored bean synchronously in doInBackground,
 * and hands the response body to onPostExecute. A failed request and a non-2xx answer both end as
 * null.
 */
package com.fenlero.driver.service.async;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.fenlero.driver.bean.BeanGeneric;
import com.fenlero.driver.retrofit.STLogicRetrofit;
import com.fenlero.driver.util.Util;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import pe.com.sielibsdroid.bean.BeanMapper;
import pe.com.sielibsdroid.util.converter.SDGsonConverterFactory;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Tells the server that the driver turned down (withdrew from) an offered service:
 * api/service/wmRetirarServicio with idServicio and idConductor. Nobody waits for the answer;
 * it is only logged.
 */
public class AsyncListener extends AsyncTask<Void, Void, BeanGeneric> {

    private final Context ioContext;
    private final BeanGeneric ioBeanGeneric;

    public AsyncListener(Context poContext, BeanGeneric poBeanGeneric) {
        // Keeping the application context means a running task does not hold the caller's
        // activity.
        this.ioContext = poContext.getApplicationContext();
        this.ioBeanGeneric = poBeanGeneric;
    }

    @Override
    protected BeanGeneric doInBackground(Void... voids) {
        try {
            // Retrofit needs the base URL path to end in "/".
            String urlServidor = Util.fnGetUrlServer(ioContext) + "/";
            // Reading and connecting may each take up to 60 seconds before the blocking execute
            // below fails into the catch.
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
            Call<BeanGeneric> call = methods.retirarServicio(ioBeanGeneric);
            // call.request() builds the request without sending it, so the logged URL is the one
            // execute sends.
            Log.i(getClass().getSimpleName(), "retirarServicio URL: " + call.request().url() + " JSON: " + BeanMapper.toJson(ioBeanGeneric));

            // A synchronous call is allowed here because doInBackground runs off the main thread.
            Response<BeanGeneric> response = call.execute();
            Log.i(getClass().getSimpleName(), "retirarServicio response: " + response.code());
            // A non-2xx code gives null, the same as an exception, so onPostExecute cannot tell
            // the two apart.
            return response.isSuccessful() ? response.body() : null;
        } catch (Exception e) {
            // Every error from the steps above, including a base URL that Retrofit.Builder
            // rejects, is only logged.
            Log.e(getClass().getSimpleName(), "ERROR <retirarServicio>: " + e.getMessage());
            return null;
        }
    }

    @Override
    protected void onPostExecute(BeanGeneric poResultado) {
        // Runs on the main thread; poResultado is null when the call failed.
        Log.i(getClass().getSimpleName(), "retirarServicio resultado: " + BeanMapper.toJson(poResultado));
    }
}
