// Stand-in for Google Play services' map (a host that can't run here): a real fragment whose map keeps state and draws nothing.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {

    private final Handler ioHandler = new Handler(Looper.getMainLooper());
    // Callbacks waiting for the fragment's view, which the map needs.
    private final List<OnMapReadyCallback> ioEnEspera = new ArrayList<>();
    private GoogleMap ioMapa;

    public SupportMapFragment() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // An empty surface: the map draws nothing.
        return new FrameLayout(inflater.getContext());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ioMapa = new GoogleMap(view);
        for (OnMapReadyCallback loCallback : ioEnEspera) {
            subEntregar(loCallback);
        }
        ioEnEspera.clear();
    }

    @Override
    public void onDestroyView() {
        ioMapa = null;
        super.onDestroyView();
    }

    /**
     * Hands the map to the callback on the main thread, once the fragment's view exists.
     * Must be called on the main thread.
     */
    public void getMapAsync(OnMapReadyCallback callback) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("getMapAsync() must be called on the main thread");
        }
        if (callback == null) {
            throw new NullPointerException("callback must not be null.");
        }
        if (ioMapa != null) {
            subEntregar(callback);
        } else {
            ioEnEspera.add(callback);
        }
    }

    private void subEntregar(final OnMapReadyCallback callback) {
        final GoogleMap loMapa = ioMapa;
        ioHandler.post(() -> callback.onMapReady(loMapa));
    }
}
