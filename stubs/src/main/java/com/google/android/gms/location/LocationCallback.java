// Stand-in for Google Play services' fused location (a host that can't run here): receives location results.
package com.google.android.gms.location;

public abstract class LocationCallback {

    public LocationCallback() {
    }

    public void onLocationResult(LocationResult result) {
    }
}
