package com.fenlero.driver.activity.Async;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.fenlero.driver.bean.BeanGeneric;
import com.fenlero.driver.bean.BeanTracking;
import com.fenlero.driver.retrofit.STLogicRetrofit;
import com.fenlero.driver.util.Util;

import pe.com.sielibsdroid.bean.BeanMapper;
import pe.com.sielibsdroid.util.converter.SDGsonConverterFactory;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Asks the server for the drivers near the given position. The callback gets the server's
 * BeanGeneric (its list holds the drivers), or an empty BeanGeneric when nothing was obtained.
 */
public class AsyncHttpGetDrivers extends AsyncTask<Void, Void, Void> {
    private Context ioContext;
    private BeanTracking ioBeanTracking;
    private BeanGeneric beanGeneric;
    private OnGetDriversCallback onGetDriversCallback;

    public AsyncHttpGetDrivers(Context poContext, OnGetDriversCallback onGetDriversCallback, BeanTracking poBeanTracking) {
        this.ioContext = poContext;
        this.onGetDriversCallback = onGetDriversCallback;
        this.ioBeanTracking = poBeanTracking;
    }

    @Override
    protected Void doInBackground(Void... voids) {

        try {
            // Retrofit needs a base URL ending in "/".
            String urlServidor = Util.fnGetUrlServer(ioContext) + "/";
            Log.i(getClass().getSimpleName(), "AsyncHttpGetDrivers URL: " + urlServidor + "api/service/wmConsultaConductores");
            Log.i(getClass().getSimpleName(), "AsyncHttpGetDrivers ENVIADO: [" + BeanMapper.toJson(ioBeanTracking) + "]");

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(urlServidor)
                    .addConverterFactory(SDGsonConverterFactory.create())
                    .build();

            STLogicRetrofit methods = retrofit.create(STLogicRetrofit.class);

            Call<BeanGeneric> call = methods.getConductoresCercanos(ioBeanTracking);

            // Synchronous call on the worker thread; errors leave beanGeneric null.
            Response<BeanGeneric> response = call.execute();

            if (response.isSuccessful()) {
                beanGeneric = response.body();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        // On failure the callback gets an empty BeanGeneric, never null.
        if (beanGeneric != null) {
            Log.i(getClass().getSimpleName(), "AsyncHttpGetDrivers.onPostExecute -> NO ES NULL");
        } else {
            Log.e(getClass().getSimpleName(), "AsyncHttpGetDrivers.onPostExecute -> NULL");
            beanGeneric = new BeanGeneric();
        }
        onGetDriversCallback.onGetDrivers(beanGeneric);
    }

    public interface OnGetDriversCallback {
        void onGetDrivers(BeanGeneric poBeanGeneric);
    }


}
