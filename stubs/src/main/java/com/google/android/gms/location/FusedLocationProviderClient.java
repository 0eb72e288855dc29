// Stand-in for Google Play services' fused location (a host that can't run here): answers from Android's LocationManager.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class FusedLocationProviderClient {

    private final LocationManager ioLocationManager;

    FusedLocationProviderClient(Context context) {
        ioLocationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * The newest fix any enabled provider already has, or null when none has one. Without a
     * location permission the task fails with the SecurityException.
     */
    public Task<Location> getLastLocation() {
        TaskCompletionSource<Location> loFuente = new TaskCompletionSource<>();
        try {
            Location loUltima = null;
            for (String lsProveedor : ioLocationManager.getProviders(true)) {
                Location loFix = ioLocationManager.getLastKnownLocation(lsProveedor);
                if (loFix != null && (loUltima == null || loFix.getTime() > loUltima.getTime())) {
                    loUltima = loFix;
                }
            }
            loFuente.setResult(loUltima);
        } catch (SecurityException e) {
            loFuente.setException(e);
        }
        return loFuente.getTask();
    }
}
