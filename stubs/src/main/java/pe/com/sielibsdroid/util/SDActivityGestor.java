// Stand-in for the maker's library pe.com.sielibsdroid, rebuilt from its callers: tracks the app's open activities (fed by the activity life cycle) and closes them.
package pe.com.sielibsdroid.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Process;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered by the library's Application with registerActivityLifecycleCallbacks. The tracked
 * state is static, so a new instance sees the same activities as getInstance().
 */
public class SDActivityGestor implements Application.ActivityLifecycleCallbacks {

    private static SDActivityGestor ioInstance;
    private static final List<Activity> ioActividades = new ArrayList<>();
    private static Activity ioActividadActual;

    public SDActivityGestor() {
    }

    public static synchronized SDActivityGestor getInstance() {
        if (ioInstance == null) {
            ioInstance = new SDActivityGestor();
        }
        return ioInstance;
    }

    /**
     * The activity resumed last (it stays current while paused), or null once it is destroyed.
     */
    public Activity getCurrentActivity() {
        synchronized (ioActividades) {
            return ioActividadActual;
        }
    }

    /**
     * Finishes every tracked activity (and the given one, when it is an activity). With
     * pbKillProcess the process ends afterwards.
     */
    public void exitApplication(Context poContext, boolean pbKillProcess) {
        List<Activity> loActividades;
        synchronized (ioActividades) {
            loActividades = new ArrayList<>(ioActividades);
        }
        for (Activity loActividad : loActividades) {
            loActividad.finish();
        }
        if (poContext instanceof Activity) {
            ((Activity) poContext).finish();
        }
        if (pbKillProcess) {
            Process.killProcess(Process.myPid());
        }
    }

    /**
     * Finishes every tracked activity except the given one.
     */
    public void killActivityAllButThis(Activity poActivity) {
        List<Activity> loActividades;
        synchronized (ioActividades) {
            loActividades = new ArrayList<>(ioActividades);
        }
        for (Activity loActividad : loActividades) {
            if (loActividad != poActivity) {
                loActividad.finish();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        synchronized (ioActividades) {
            if (!ioActividades.contains(activity)) {
                ioActividades.add(activity);
            }
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        synchronized (ioActividades) {
            ioActividadActual = activity;
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        synchronized (ioActividades) {
            ioActividades.remove(activity);
            if (ioActividadActual == activity) {
                ioActividadActual = null;
            }
        }
    }
}
