// Stand-in for the maker's library pe.com.sielibsdroid, rebuilt from its callers: string key/value store in the app's default SharedPreferences.
package pe.com.sielibsdroid.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class SDPreference {

    // The default preferences of the application context, so any Context gives the same store
    // (and a settings screen with the same keys shares it).
    private static SharedPreferences fnPreferencias(Context poContext) {
        return PreferenceManager.getDefaultSharedPreferences(poContext.getApplicationContext());
    }

    /**
     * Value stored under the key, or "" when there is none.
     */
    public static String fnRead(Context poContext, String psKey) {
        String lsValor = fnPreferencias(poContext).getString(psKey, "");
        return lsValor == null ? "" : lsValor;
    }

    /**
     * Stores the value under the key; writing "" clears it for fnRead.
     */
    public static void fnWrite(Context poContext, String psKey, String psValue) {
        fnPreferencias(poContext).edit().putString(psKey, psValue).apply();
    }
}
