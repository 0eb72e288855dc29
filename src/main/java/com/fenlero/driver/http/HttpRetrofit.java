package com.fenlero.driver.http;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import pe.com.sielibsdroid.conection.HttpConexion;
import pe.com.sielibsdroid.util.ConfiguracionLib;

/**
 * Base of the Retrofit requests. It keeps the caller's context and hands every subclass the two
 * shared OkHttp clients, built once per process: okHttpClient for ordinary calls and
 * okHttpClientPhoto, with longer timeouts, for photo uploads.
 */
public abstract class HttpRetrofit extends HttpConexion {

    private static OkHttpClient ioOkHttpClient;
    private static OkHttpClient ioOkHttpClientPhoto;

    protected Context ioContext;
    protected OkHttpClient okHttpClient;
    protected OkHttpClient okHttpClientPhoto;

    public HttpRetrofit(Context poContext, String psMensaje, ConfiguracionLib.EnumTypeActivity poEnumTipActividad, int piProcessKey) {
        super(poContext, psMensaje, poEnumTipActividad, piProcessKey);
        subIniciar(poContext);
    }

    public HttpRetrofit(Context poContext, String psMensaje, ConfiguracionLib.EnumTypeActivity poEnumTipActividad, int piProcessKey, boolean pbFlag) {
        super(poContext, psMensaje, poEnumTipActividad, piProcessKey, pbFlag);
        subIniciar(poContext);
    }

    /**
     * Set here as well, because several subclasses keep their own private ioContext and never
     * assign this one, yet call getContext().
     */
    private void subIniciar(Context poContext) {
        ioContext = poContext;
        okHttpClient = fnOkHttpClient();
        okHttpClientPhoto = fnOkHttpClientPhoto();
    }

    public Context getContext() {
        return ioContext;
    }

    /**
     * Also used by the blocking calls of WSServiciosConductor.
     */
    static synchronized OkHttpClient fnOkHttpClient() {
        if (ioOkHttpClient == null) {
            ioOkHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .build();
        }
        return ioOkHttpClient;
    }

    /**
     * Shares the connection pool of the ordinary client, with two-minute timeouts for large
     * bodies.
     */
    private static synchronized OkHttpClient fnOkHttpClientPhoto() {
        if (ioOkHttpClientPhoto == null) {
            ioOkHttpClientPhoto = fnOkHttpClient().newBuilder()
                    .connectTimeout(120, TimeUnit.SECONDS)
                    .readTimeout(120, TimeUnit.SECONDS)
                    .writeTimeout(120, TimeUnit.SECONDS)
                    .build();
        }
        return ioOkHttpClientPhoto;
    }
}
