// Stand-in for the maker's library pe.com.sielibsdroid, rebuilt from its callers: device facts (connectivity, phone number, signal, battery, model).
package pe.com.sielibsdroid.util.device;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Build;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.util.Log;

public class SDPhone {

    private static final String TAG = SDPhone.class.getSimpleName();

    /**
     * True when there is a connected data network.
     */
    public static boolean fnVerSignal(Context poContext) {
        ConnectivityManager loManager = (ConnectivityManager) poContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (loManager == null) {
            return false;
        }
        NetworkInfo loInfo = loManager.getActiveNetworkInfo();
        return loInfo != null && loInfo.isConnected();
    }

    /**
     * The SIM's line number, or "" when it is unknown or the permission is missing.
     */
    public static String fnNumEquipo(Context poContext) {
        try {
            TelephonyManager loTelephony = (TelephonyManager) poContext.getSystemService(Context.TELEPHONY_SERVICE);
            String lsNumero = loTelephony == null ? null : loTelephony.getLine1Number();
            return lsNumero == null ? "" : lsNumero;
        } catch (SecurityException e) {
            Log.e(TAG, "ERROR <fnNumEquipo>: " + e.getMessage());
            return "";
        }
    }

    /**
     * The current cell signal state.
     */
    public static SignalState fnSignalState(Context poContext) {
        return new SignalState((TelephonyManager) poContext.getSystemService(Context.TELEPHONY_SERVICE));
    }

    /**
     * Battery charge in percent, as text.
     */
    public static String fnBattery(Context poContext) {
        BatteryManager loBattery = (BatteryManager) poContext.getSystemService(Context.BATTERY_SERVICE);
        int lnNivel = loBattery == null ? 0 : loBattery.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
        return String.valueOf(Math.max(lnNivel, 0));
    }

    /**
     * Manufacturer and model, e.g. "samsung SM-A105M".
     */
    public static String getDeviceName() {
        String lsFabricante = Build.MANUFACTURER;
        String lsModelo = Build.MODEL;
        if (lsModelo != null && lsFabricante != null && lsModelo.toLowerCase().startsWith(lsFabricante.toLowerCase())) {
            return lsModelo;
        }
        return lsFabricante + " " + lsModelo;
    }

    /**
     * Cell signal read from the TelephonyManager.
     */
    public static class SignalState {

        private final TelephonyManager ioTelephony;

        SignalState(TelephonyManager poTelephony) {
            this.ioTelephony = poTelephony;
        }

        /**
         * Signal level from 0 (none) to 4 (great); 0 when it cannot be read.
         */
        public int getSignalLevel(Context poContext) {
            if (ioTelephony == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                return 0;
            }
            try {
                SignalStrength loStrength = ioTelephony.getSignalStrength();
                return loStrength == null ? 0 : loStrength.getLevel();
            } catch (SecurityException e) {
                Log.e(TAG, "ERROR <getSignalLevel>: " + e.getMessage());
                return 0;
            }
        }
    }
}
