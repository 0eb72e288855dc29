// Stand-in for the maker's library pe.com.sielibsdroid, rebuilt from its callers: base activity with the location assistant, a GPS on/off listener and a periodic job.
package pe.com.sielibsdroid.actividad;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import pe.com.sielibsdroid.location.LocationAssistant_v2;
import pe.com.sielibsdroid.util.SDUtilGPS;

/**
 * Needs neither a map nor the location permission at creation: the assistant exists only after
 * initLocation, and the listener callbacks do nothing unless overridden.
 */
public class SDMapActivity extends SDCompactActivity implements LocationAssistant_v2.Listener {

    protected LocationAssistant_v2 assistant;

    private final Handler ioHandler = new Handler(Looper.getMainLooper());
    private int iiIntervaloHandler;
    private final Runnable ioJob = new Runnable() {
        @Override
        public void run() {
            jobHandler();
            ioHandler.postDelayed(this, iiIntervaloHandler);
        }
    };

    private BroadcastReceiver ioGpsReceiver;

    /**
     * Creates the location assistant with this activity as listener.
     */
    protected void initLocation(LocationAssistant_v2.AssistantConf poConf) {
        assistant = new LocationAssistant_v2(this, this, poConf);
    }

    protected void startLocation() {
        if (assistant != null) {
            assistant.start();
        }
    }

    protected void stopLocation() {
        if (assistant != null) {
            assistant.stop();
        }
    }

    /**
     * Latest accepted fix, or null before the first one.
     */
    public Location getBestLocation() {
        return assistant == null ? null : assistant.getBestLocation();
    }

    /**
     * The fix that was best before the latest one, or null.
     */
    public Location getBestLocationPre() {
        return assistant == null ? null : assistant.getBestLocationPre();
    }

    public boolean isLocationEnabled() {
        return SDUtilGPS.isLocationEnabled(this);
    }

    /**
     * Opens the device location settings so GPS can be enabled.
     */
    public void changeLocationSettings() {
        if (assistant != null) {
            assistant.changeLocationSettings();
        } else {
            startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        }
    }

    /**
     * Calls changeGPSState whenever a location provider is switched on or off.
     */
    protected void addGpsListener() {
        if (ioGpsReceiver != null) {
            return;
        }
        ioGpsReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context poContext, Intent poIntent) {
                changeGPSState();
            }
        };
        registerReceiver(ioGpsReceiver, new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION));
    }

    /**
     * Hook run when GPS is switched on or off.
     */
    protected void changeGPSState() {
    }

    /**
     * Runs jobHandler every piIntervalo milliseconds, the first time after one interval.
     */
    protected void startHandler(int piIntervalo) {
        iiIntervaloHandler = piIntervalo;
        ioHandler.removeCallbacks(ioJob);
        ioHandler.postDelayed(ioJob, piIntervalo);
    }

    protected void pauseHandler() {
        ioHandler.removeCallbacks(ioJob);
    }

    /**
     * Hook run on every tick of the periodic job.
     */
    protected void jobHandler() {
    }

    @Override
    protected void onDestroy() {
        ioHandler.removeCallbacks(ioJob);
        if (ioGpsReceiver != null) {
            unregisterReceiver(ioGpsReceiver);
            ioGpsReceiver = null;
        }
        super.onDestroy();
    }

    @Override
    public void onNewLocationAvailable(Location location) {
    }

    @Override
    public void onExplainLocationPermission() {
    }

    @Override
    public void onNeedLocationSettingsChange() {
    }

    @Override
    public void onLocationPermissionPermanentlyDeclined(View.OnClickListener fromView, DialogInterface.OnClickListener fromDialog) {
    }
}
