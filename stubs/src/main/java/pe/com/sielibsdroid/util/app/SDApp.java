// Stand-in for the maker's library pe.com.sielibsdroid, rebuilt from its callers: app-level actions (close the app, open its store page, check an installed package).
package pe.com.sielibsdroid.util.app;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import pe.com.sielibsdroid.util.SDActivityGestor;

public class SDApp {

    /**
     * Finishes every tracked activity and ends the process.
     */
    public static void destroyApp(Context poContext) {
        SDActivityGestor.getInstance().exitApplication(poContext, true);
    }

    /**
     * Opens this app's page in the store app, or in the browser when there is no store app.
     */
    public static void goPlayStore(Context poContext) {
        String lsPaquete = poContext.getPackageName();
        try {
            poContext.startActivity(fnIntentVer(poContext, "market://details?id=" + lsPaquete));
        } catch (ActivityNotFoundException e) {
            poContext.startActivity(fnIntentVer(poContext, "https://play.google.com/store/apps/details?id=" + lsPaquete));
        }
    }

    /**
     * True when the package is installed on the device.
     */
    public static boolean isPackageExisted(Context poContext, String psPackageName) {
        try {
            poContext.getPackageManager().getPackageInfo(psPackageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static Intent fnIntentVer(Context poContext, String psUri) {
        Intent loIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(psUri));
        if (!(poContext instanceof Activity)) {
            loIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return loIntent;
    }
}
