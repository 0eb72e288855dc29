package com.fenlero.driver._push.util;

import android.util.Log;

/**
 * Log lines of the push (MQTT) channel, under one tag.
 */
public class LoggerPush {

    private static final String TAG = "LoggerPush";

    public static void v(String psMensaje) {
        Log.v(TAG, psMensaje);
    }

    public static void e(String psMensaje) {
        Log.e(TAG, psMensaje);
    }

    public static void e(Exception poExcepcion) {
        Log.e(TAG, String.valueOf(poExcepcion.getMessage()), poExcepcion);
    }
}
