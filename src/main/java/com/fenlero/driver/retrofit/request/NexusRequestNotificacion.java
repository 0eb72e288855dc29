package com.fenlero.driver.retrofit.request;

import android.content.Context;
import android.util.Log;

import com.fenlero.driver.bean.BeanGeneric;
import com.fenlero.driver.retrofit.IDownloadNotification;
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
 * Downloads one notification in full. The request values are "idConductor" and "idNotificacion";
 * the reply's value is the JSON of the BeanMensajePush, handed to the listener with the id and
 * the topic.
 */
public class NexusRequestNotificacion {

    private Context ioContext;
    private BeanGeneric ioRequest;
    private String isTopic;
    private IDownloadNotification ioListener;

    public NexusRequestNotificacion(Context poContext, BeanGeneric poRequest, String psTopic, IDownloadNotification poListener) {
        ioContext = poContext;
        ioRequest = poRequest;
        isTopic = psTopic;
        ioListener = poListener;
    }

    /**
     * Blocks until the reply arrives, so it runs on the caller's worker thread (the
     * IntentService's), and the listener is called on that same thread. A failed download only
     * logs.
     */
    public void nexNotificacionDescargar() {
        try {
            String lsUrl = Util.fnGetUrlServer(ioContext) + "/";
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .readTimeout(60, TimeUnit.SECONDS)
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .build();
            STLogicRetrofit service = new Retrofit.Builder()
                    .baseUrl(lsUrl)
                    .client(okHttpClient)
                    .addConverterFactory(SDGsonConverterFactory.create())
                    .build().create(STLogicRetrofit.class);

            Call<BeanGeneric> loCall = service.getValuesNotification(ioRequest);
            Log.i(getClass().getSimpleName(), "nexNotificacionDescargar URL: " + loCall.request().url().toString());
            Log.i(getClass().getSimpleName(), "nexNotificacionDescargar REQUEST: " + BeanMapper.toJson(ioRequest));

            Response<BeanGeneric> loResponse = loCall.execute();
            BeanGeneric loBean = loResponse.body();
            Log.i(getClass().getSimpleName(), "nexNotificacionDescargar RESPONSE " + loResponse.code() + ": " + BeanMapper.toJson(loBean));
            // A positive idResultado is a found notification.
            if (loResponse.isSuccessful() && loBean != null && loBean.getIdResultado() > 0) {
                int liIdNotificacion = Integer.parseInt(ioRequest.getValues().get("idNotificacion"));
                ioListener.subAccNotification(liIdNotificacion, loBean.getValue(), isTopic);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(getClass().getSimpleName(), "nexNotificacionDescargar Error: " + e.getMessage());
        }
    }
}
