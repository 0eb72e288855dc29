package com.fenlero.driver._push.util;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.fenlero.driver.util.Preferences;

import java.io.InputStream;
import java.util.Properties;
import java.util.UUID;

import pe.com.sielibsdroid.util.SDPreference;

/**
 * Push (MQTT) helpers: the device's own topic and the settings file.
 */
public class UtilitarioPush {

    /**
     * The device id, which is also the driver's push topic. It is the Android id, kept under
     * key_MqttTopic on first use so that it never changes for this installation.
     */
    public static String fnNumIMEITopicPush(Context ioContext) {
        String lsTopic = SDPreference.fnRead(ioContext, Preferences.PREFERENCE_KEY_MQTT_TOPIC);
        if (TextUtils.isEmpty(lsTopic)) {
            lsTopic = Settings.Secure.getString(ioContext.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (TextUtils.isEmpty(lsTopic)) {
                lsTopic = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            }
            SDPreference.fnWrite(ioContext, Preferences.PREFERENCE_KEY_MQTT_TOPIC, lsTopic);
        }
        return lsTopic;
    }

    /**
     * Reads a properties file from the app's assets; empty when it can't be read.
     */
    public static Properties readProperties(Context ioContext, String psArchivo) {
        Properties loProperties = new Properties();
        try (InputStream loEntrada = ioContext.getAssets().open(psArchivo)) {
            loProperties.load(loEntrada);
        } catch (Exception e) {
            Log.e(UtilitarioPush.class.getSimpleName(), "ERROR <readProperties>: " + e.getMessage());
        }
        return loProperties;
    }

    /**
     * The group topic that every driver of the company listens to.
     */
    public static String fnGetPropertyGrupo1(Properties poProperties, Context ioContext) {
        return poProperties.getProperty("GRUPO1", "");
    }
}
