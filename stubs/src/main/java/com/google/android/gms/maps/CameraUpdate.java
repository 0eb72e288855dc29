// Stand-in for Google Play services' map (a host that can't run here): a camera move, worked out against the map it is applied to.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {

    /** Works out the new camera from the current one and the map's size in pixels. */
    interface Calculo {
        CameraPosition fnNuevaPosicion(CameraPosition actual, GoogleMap.Vista vista);
    }

    private final Calculo ioCalculo;

    CameraUpdate(Calculo calculo) {
        ioCalculo = calculo;
    }

    CameraPosition fnAplicar(CameraPosition actual, GoogleMap.Vista vista) {
        return ioCalculo.fnNuevaPosicion(actual, vista);
    }
}
