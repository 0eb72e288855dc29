package com.fenlero.driver.util;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * Checks that runtime permissions are granted.
 */
public class Permission {

    /**
     * True when every result of a permission request is granted (and there is at least one).
     */
    public static boolean verifyPermissions(int[] grantResults) {
        if (grantResults == null || grantResults.length < 1) {
            return false;
        }
        for (int lnResultado : grantResults) {
            if (lnResultado != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * True when the app holds every one of the given permissions.
     */
    public static boolean verifyPermissions(Context context, String[] permissions) {
        for (String lsPermiso : permissions) {
            if (ContextCompat.checkSelfPermission(context, lsPermiso) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
