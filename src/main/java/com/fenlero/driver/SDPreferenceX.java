package com.fenlero.driver;

import android.content.Context;

/**
 * Preferences shared with the company's other apps (the community log-in flag), kept apart from
 * the app's own preferences.
 */
public class SDPreferenceX {

    private static final String PREFERENCIAS_PUBLICAS = "comunidad";

    public static void fnWritePublic(Context context, String key, String value) {
        context.getSharedPreferences(PREFERENCIAS_PUBLICAS, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
