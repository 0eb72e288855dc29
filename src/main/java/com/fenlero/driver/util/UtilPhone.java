package com.fenlero.driver.util;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * State of the app on the phone.
 */
public class UtilPhone {

    /**
     * True when one of the app's processes is in the foreground.
     */
    public static boolean appInForeground(Context context) {
        ActivityManager loActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> loProcesos = loActivityManager.getRunningAppProcesses();
        if (loProcesos == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo loProceso : loProcesos) {
            if (loProceso.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && loProceso.processName.equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }
}
