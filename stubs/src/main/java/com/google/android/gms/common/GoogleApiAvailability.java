// Stand-in for play-services-base's GoogleApiAvailability (a host check that can't run here): reports whether the device has Google Play services installed and enabled.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.fenlero.driver.R;

public class GoogleApiAvailability extends GoogleApiAvailabilityLight {

    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    GoogleApiAvailability() {
    }

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    /**
     * Looks the Google Play services package up on the device: SUCCESS when it is installed and
     * enabled, SERVICE_DISABLED when it is installed but disabled, SERVICE_MISSING otherwise.
     */
    @Override
    public int isGooglePlayServicesAvailable(Context context) {
        try {
            ApplicationInfo loInfo = context.getPackageManager().getApplicationInfo(GOOGLE_PLAY_SERVICES_PACKAGE, 0);
            return loInfo.enabled ? ConnectionResult.SUCCESS : ConnectionResult.SERVICE_DISABLED;
        } catch (PackageManager.NameNotFoundException e) {
            return ConnectionResult.SERVICE_MISSING;
        }
    }

    /**
     * A dialog that explains the error and, for errors the user can fix, opens the store page or
     * the app settings of Google Play services, returning to the activity with requestCode.
     * @return null for SUCCESS
     */
    public Dialog getErrorDialog(final Activity activity, int errorCode, final int requestCode) {
        if (errorCode == ConnectionResult.SUCCESS) {
            return null;
        }
        AlertDialog.Builder loBuilder = new AlertDialog.Builder(activity);
        final Intent loResolucion = isUserResolvableError(errorCode)
                ? getErrorResolutionIntent(activity, errorCode, "d") : null;
        if (errorCode == ConnectionResult.SERVICE_DISABLED) {
            loBuilder.setTitle(R.string.common_google_play_services_enable_title);
            loBuilder.setMessage(R.string.common_google_play_services_enable_text);
            loBuilder.setPositiveButton(R.string.common_google_play_services_enable_button,
                    (dialog, which) -> activity.startActivityForResult(loResolucion, requestCode));
        } else if (loResolucion != null) {
            loBuilder.setTitle(R.string.common_google_play_services_install_title);
            loBuilder.setMessage(R.string.common_google_play_services_install_text);
            loBuilder.setPositiveButton(R.string.common_google_play_services_install_button,
                    (dialog, which) -> activity.startActivityForResult(loResolucion, requestCode));
        } else {
            CharSequence lsApp = activity.getApplicationInfo().loadLabel(activity.getPackageManager());
            loBuilder.setMessage(activity.getString(R.string.common_google_play_services_unknown_issue, lsApp));
            loBuilder.setPositiveButton(android.R.string.ok, null);
        }
        return loBuilder.create();
    }
}
