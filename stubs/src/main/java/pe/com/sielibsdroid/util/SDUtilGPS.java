// Stand-in for the maker's library pe.com.sielibsdroid, rebuilt from its callers: GPS state checks, mock detection and the last known fix.
package pe.com.sielibsdroid.util;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.location.LocationManagerCompat;

import com.fenlero.driver.R;

import pe.com.sielibsdroid.view.dialog.SDDialogBuilder;

public class SDUtilGPS {

    /** Start of the full-day GPS window, "HH:mm". */
    public static String HORARIO_HORA_INICIO = "00:00";
    /** End of the full-day GPS window, "HH:mm". */
    public static String HORARIO_HORA_FIN = "23:59";

    // Last fix handed in by the location machinery; starts at 0,0 until the first fix.
    private static Location ioCurrentLocation = new Location(LocationManager.GPS_PROVIDER);

    /**
     * Keeps the last fix; the location assistant calls it on every new location.
     */
    public static void setCurrentLocation(Location poLocation) {
        if (poLocation != null) {
            ioCurrentLocation = new Location(poLocation);
        }
    }

    public static Location getCurrentLocation() {
        return ioCurrentLocation;
    }

    public static double getCurrentLatitud() {
        return ioCurrentLocation.getLatitude();
    }

    public static double getCurrentLongitud() {
        return ioCurrentLocation.getLongitude();
    }

    /**
     * True when the GPS or the network location provider is on.
     */
    public static boolean checkGPSEnabled(Context poContext) {
        LocationManager loManager = (LocationManager) poContext.getSystemService(Context.LOCATION_SERVICE);
        return loManager != null && (loManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || loManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    /**
     * True only when the GPS provider itself is on.
     */
    public static boolean checkOnlyGPSEnabled(Context poContext) {
        LocationManager loManager = (LocationManager) poContext.getSystemService(Context.LOCATION_SERVICE);
        return loManager != null && loManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * True when the device location setting is on.
     */
    public static boolean isLocationEnabled(Context poContext) {
        LocationManager loManager = (LocationManager) poContext.getSystemService(Context.LOCATION_SERVICE);
        return loManager != null && LocationManagerCompat.isLocationEnabled(loManager);
    }

    /**
     * True when the fix comes from a mock location provider.
     */
    public static boolean checkMockGPS(Location poLocation) {
        if (poLocation == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return poLocation.isMock();
        }
        return poLocation.isFromMockProvider();
    }

    /**
     * Asks the user to turn on GPS; "Configuración" opens the device location settings.
     */
    public static void showSettingsAlert(final Context poContext) {
        SDDialogBuilder loBuilder = new SDDialogBuilder(poContext,
                poContext.getString(R.string.sd_gps_titulo),
                poContext.getString(R.string.sd_msg_gps_deshabilitado_habilitar));
        final AlertDialog[] loDialog = new AlertDialog[1];
        loBuilder.setPositiveButton(poContext.getString(R.string.sd_gps_configuracion), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loDialog[0].dismiss();
                Intent loIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                loIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                poContext.startActivity(loIntent);
            }
        });
        loBuilder.setNegativeButton(poContext.getString(R.string.sd_dialog_cancelar), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loDialog[0].dismiss();
            }
        });
        loDialog[0] = loBuilder.getAlertDialog();
        loDialog[0].show();
    }
}
