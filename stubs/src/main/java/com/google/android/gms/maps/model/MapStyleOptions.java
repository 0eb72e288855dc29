// Stand-in for Google Play services' maps model (a host that can't run here): a map style in Google's JSON style format.
package com.google.android.gms.maps.model;

import android.content.Context;
import android.content.res.Resources;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class MapStyleOptions {

    private final String isJson;

    public MapStyleOptions(String json) {
        if (json == null) {
            throw new NullPointerException("json must not be null");
        }
        isJson = json;
    }

    /**
     * Reads the style JSON from a raw resource.
     * @throws Resources.NotFoundException when the resource can't be read
     */
    public static MapStyleOptions loadRawResourceStyle(Context context, int resourceId) throws Resources.NotFoundException {
        try (InputStream loIn = context.getResources().openRawResource(resourceId)) {
            ByteArrayOutputStream loOut = new ByteArrayOutputStream();
            byte[] laBuffer = new byte[4096];
            int lnLeidos;
            while ((lnLeidos = loIn.read(laBuffer)) != -1) {
                loOut.write(laBuffer, 0, lnLeidos);
            }
            return new MapStyleOptions(new String(loOut.toByteArray(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new Resources.NotFoundException("Failed to read resource " + resourceId + ": " + e);
        }
    }

    /** The style JSON; GoogleMap.setMapStyle parses it. */
    public String getJson() {
        return isJson;
    }
}
