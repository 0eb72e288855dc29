// Stand-in for Google Play services' map view (a host that can't run here): a real view whose map keeps state and draws nothing.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

    private final Handler ioHandler = new Handler(Looper.getMainLooper());
    private GoogleMap ioMapa;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void onCreate(Bundle savedInstanceState) {
        ioMapa = new GoogleMap(this);
    }

    /**
     * Hands the map to the callback on the main thread, after onCreate.
     */
    public void getMapAsync(final OnMapReadyCallback callback) {
        ioHandler.post(() -> callback.onMapReady(ioMapa));
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        ioMapa = null;
    }
}
