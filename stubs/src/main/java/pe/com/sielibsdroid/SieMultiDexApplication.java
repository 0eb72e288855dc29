// Stand-in for the maker's library pe.com.sielibsdroid, rebuilt from its callers: base Application (MultiDex, activity tracking, app foreground/background callbacks, the library's branding).
package pe.com.sielibsdroid;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDexApplication;

import pe.com.sielibsdroid.util.SDActivityGestor;

public abstract class SieMultiDexApplication extends MultiDexApplication {

    // Branding the library's own screens and notifications use.
    private static String nameApp = "";
    private static String colorPrimary = "";
    private static String colorAccent = "";

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(SDActivityGestor.getInstance());
        // The whole process goes to the background when its last activity stops.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner poSource, Lifecycle.Event poEvent) {
                if (poEvent == Lifecycle.Event.ON_START) {
                    onAppForegrounded();
                } else if (poEvent == Lifecycle.Event.ON_STOP) {
                    onAppBackgrounded();
                }
            }
        });
    }

    /**
     * The app has no visible activity any more.
     */
    public abstract void onAppBackgrounded();

    /**
     * The first activity of the app became visible.
     */
    public abstract void onAppForegrounded();

    public void setNameApp(String psNameApp) {
        nameApp = psNameApp;
    }

    /**
     * @param psColor color as "#RRGGBB"
     */
    public void setColorPrimary(String psColor) {
        colorPrimary = psColor;
    }

    /**
     * @param psColor color as "#RRGGBB"
     */
    public void setColorAccent(String psColor) {
        colorAccent = psColor;
    }

    public static String getNameApp() {
        return nameApp;
    }
}
