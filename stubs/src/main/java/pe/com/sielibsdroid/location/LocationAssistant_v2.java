// Stand-in for the maker's library pe.com.sielibsdroid, rebuilt from its callers: location updates over Android's LocationManager, with the permission and settings steps handed to a listener.
package pe.com.sielibsdroid.location;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.location.LocationManagerCompat;

import pe.com.sielibsdroid.util.SDUtilGPS;

/**
 * Built with an Activity (permission and settings screens can be opened) or with a Service (it
 * only listens). Every accepted fix becomes the best location, the one before it the previous
 * best, SDUtilGPS keeps it as current position, and the listener gets it.
 */
public class LocationAssistant_v2 {

    // Request codes of the assistant's own permission request and settings screen.
    public static final int REQUEST_LOCATION_PERMISSION = 2101;
    public static final int REQUEST_LOCATION_SETTINGS = 2102;

    public enum Accuracy {
        // GPS and network providers together.
        HIGH
    }

    public static class AssistantConf {
        private Accuracy accuracy = Accuracy.HIGH;
        private int interval = 5000;
        private boolean log = false;
        private boolean mockup = false;

        public AssistantConf() {
        }

        public void setAccuracy(Accuracy poAccuracy) {
            accuracy = poAccuracy;
        }

        /**
         * Time between updates, in milliseconds.
         */
        public void setInterval(int piMillis) {
            interval = piMillis;
        }

        public void setLog(boolean pbLog) {
            log = pbLog;
        }

        /**
         * true accepts fixes from mock providers; false drops them.
         */
        public void setMockup(boolean pbMockup) {
            mockup = pbMockup;
        }
    }

    public interface Listener {
        void onNewLocationAvailable(Location location);

        /**
         * The user declined before; the host explains why and may call requestLocationPermission.
         */
        void onExplainLocationPermission();

        /**
         * Location is off in the device settings; the host may call changeLocationSettings.
         */
        void onNeedLocationSettingsChange();

        /**
         * The permission was declined for good; both click listeners open the app's settings.
         */
        void onLocationPermissionPermanentlyDeclined(View.OnClickListener fromView, DialogInterface.OnClickListener fromDialog);
    }

    private final Context ioContext;
    private final Listener ioListener;
    private final AssistantConf ioConf;
    private final LocationManager ioLocationManager;
    private final String TAG = getClass().getSimpleName();

    private boolean ibActivo = false;
    private boolean ibEscuchando = false;
    private Location ioBestLocation;
    private Location ioBestLocationPre;

    private final LocationListener ioLocationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            subNuevaLocation(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public LocationAssistant_v2(Context poContext, Listener poListener, AssistantConf poConf) {
        ioContext = poContext;
        ioListener = poListener;
        ioConf = poConf;
        ioLocationManager = (LocationManager) poContext.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Starts the updates, first asking for the permission or the location settings when missing.
     */
    public void start() {
        ibActivo = true;
        if (!fnTienePermiso()) {
            if (ioContext instanceof Activity) {
                if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) ioContext, Manifest.permission.ACCESS_FINE_LOCATION)) {
                    ioListener.onExplainLocationPermission();
                } else {
                    requestLocationPermission();
                }
            } else {
                Log.w(TAG, "start: sin permiso de ubicacion");
            }
            return;
        }
        if (!isLocationEnabled()) {
            ioListener.onNeedLocationSettingsChange();
        }
        subEscuchar();
    }

    public void stop() {
        ibActivo = false;
        subDejarDeEscuchar();
    }

    /**
     * Forgets the fixes so far and registers the updates again.
     */
    public void reset() {
        subDejarDeEscuchar();
        ioBestLocation = null;
        ioBestLocationPre = null;
        if (ibActivo) {
            start();
        }
    }

    public Location getBestLocation() {
        return ioBestLocation;
    }

    public Location getBestLocationPre() {
        return ioBestLocationPre;
    }

    public boolean isLocationEnabled() {
        return LocationManagerCompat.isLocationEnabled(ioLocationManager);
    }

    public void requestLocationPermission() {
        if (ioContext instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) ioContext,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                    REQUEST_LOCATION_PERMISSION);
        }
    }

    /**
     * Takes any permission result: once the permission is there the updates start. A refusal of
     * the assistant's own request with no rationale left means it was declined for good.
     */
    public void onPermissionsUpdated(int requestCode, int[] grantResults) {
        if (fnTienePermiso()) {
            if (ibActivo) {
                start();
            }
            return;
        }
        if (requestCode == REQUEST_LOCATION_PERMISSION && ioContext instanceof Activity
                && !ActivityCompat.shouldShowRequestPermissionRationale((Activity) ioContext, Manifest.permission.ACCESS_FINE_LOCATION)) {
            ioListener.onLocationPermissionPermanentlyDeclined(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    subAbrirAjustesApp();
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    subAbrirAjustesApp();
                }
            });
        }
    }

    /**
     * Back from the location settings: the updates start again if location is now on.
     */
    public void onActivityResult(int requestCode, int resultCode) {
        if (requestCode != REQUEST_LOCATION_SETTINGS) {
            return;
        }
        if (isLocationEnabled() && ibActivo) {
            subDejarDeEscuchar();
            start();
        }
    }

    /**
     * Opens the device location settings.
     */
    public void changeLocationSettings() {
        Intent loIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        if (ioContext instanceof Activity) {
            ((Activity) ioContext).startActivityForResult(loIntent, REQUEST_LOCATION_SETTINGS);
        } else {
            loIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ioContext.startActivity(loIntent);
        }
    }

    private void subAbrirAjustesApp() {
        Intent loIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", ioContext.getPackageName(), null));
        if (!(ioContext instanceof Activity)) {
            loIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        ioContext.startActivity(loIntent);
    }

    private boolean fnTienePermiso() {
        return ContextCompat.checkSelfPermission(ioContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(ioContext, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    @SuppressLint("MissingPermission")
    private void subEscuchar() {
        if (ibEscuchando) {
            return;
        }
        for (String lsProvider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (!ioLocationManager.getAllProviders().contains(lsProvider)) {
                continue;
            }
            ioLocationManager.requestLocationUpdates(lsProvider, ioConf.interval, 0f, ioLocationListener, Looper.getMainLooper());
            ibEscuchando = true;
            // The last known fix gives a position before the first update arrives.
            Location loUltima = ioLocationManager.getLastKnownLocation(lsProvider);
            if (loUltima != null) {
                subNuevaLocation(loUltima);
            }
        }
    }

    private void subDejarDeEscuchar() {
        if (ibEscuchando) {
            ioLocationManager.removeUpdates(ioLocationListener);
            ibEscuchando = false;
        }
    }

    private void subNuevaLocation(Location poLocation) {
        if (poLocation == null) {
            return;
        }
        if (!ioConf.mockup && poLocation.isFromMockProvider()) {
            if (ioConf.log) {
                Log.i(TAG, "Ubicacion simulada descartada: " + poLocation);
            }
            return;
        }
        if (!fnEsMejor(poLocation)) {
            return;
        }
        if (ioConf.log) {
            Log.i(TAG, "Nueva ubicacion: " + poLocation.getProvider() + " " + poLocation.getLatitude()
                    + "," + poLocation.getLongitude() + " +/-" + poLocation.getAccuracy() + "m");
        }
        ioBestLocationPre = ioBestLocation;
        ioBestLocation = poLocation;
        SDUtilGPS.setCurrentLocation(poLocation);
        ioListener.onNewLocationAvailable(poLocation);
    }

    /**
     * A fix replaces the best one when it is at least as accurate, or newer and not much less
     * accurate, or so much newer (two intervals) that the old one is stale.
     */
    private boolean fnEsMejor(Location poLocation) {
        if (ioBestLocation == null) {
            return true;
        }
        long lnDelta = poLocation.getTime() - ioBestLocation.getTime();
        if (lnDelta > 2L * ioConf.interval) {
            return true;
        }
        if (lnDelta < -2L * ioConf.interval) {
            return false;
        }
        float lfDeltaAccuracy = poLocation.getAccuracy() - ioBestLocation.getAccuracy();
        if (lfDeltaAccuracy <= 0) {
            return true;
        }
        return lnDelta > 0 && lfDeltaAccuracy <= 200;
    }
}
