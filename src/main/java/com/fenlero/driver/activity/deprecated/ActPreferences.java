package com.fenlero.driver.activity.deprecated;

import android.content.Intent;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceCategory;
import android.preference.PreferenceScreen;
import android.util.Log;

import com.fenlero.driver.R;
import com.fenlero.driver.activity.ActLogin;

import pe.com.sielibsdroid.util.SDPreference;

/**
 * Hidden settings, opened from the log-in when the password equals CODE_PREFERENCES: server
 * URLs, MQTT hosts and the instance. Values go to the default shared preferences under the keys
 * that SDPreference, Conexion_server and the URL builders read.
 */
@SuppressWarnings("deprecation")
public class ActPreferences extends PreferenceActivity implements Preference.OnPreferenceChangeListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);
        // Every setting shows its stored value as summary.
        PreferenceScreen loScreen = getPreferenceScreen();
        for (int i = 0; i < loScreen.getPreferenceCount(); i++) {
            PreferenceCategory loCategoria = (PreferenceCategory) loScreen.getPreference(i);
            for (int j = 0; j < loCategoria.getPreferenceCount(); j++) {
                Preference loPreference = loCategoria.getPreference(j);
                loPreference.setOnPreferenceChangeListener(this);
                loPreference.setSummary(SDPreference.fnRead(this, loPreference.getKey()));
            }
        }
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        Log.i(getClass().getSimpleName(), "onPreferenceChange " + preference.getKey() + ": " + newValue);
        preference.setSummary(String.valueOf(newValue));
        return true;
    }

    /**
     * The log-in finished itself before opening this screen, so back returns to a new log-in.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, ActLogin.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
}
