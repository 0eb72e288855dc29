// Stand-in for Google Play services' map (a host that can't run here): the stand-in map needs no set-up.
package com.google.android.gms.maps;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;

public final class MapsInitializer {

    private MapsInitializer() {
    }

    /**
     * The real one loads the map renderer from Google Play services. The stand-in map is part of
     * the app, so it is always ready.
     * @return ConnectionResult.SUCCESS
     */
    public static synchronized int initialize(Context context) {
        if (context == null) {
            throw new NullPointerException("Context is null");
        }
        return ConnectionResult.SUCCESS;
    }
}
