package com.fenlero.driver.mapa;

import android.widget.TextView;
import android.widget.Toast;

import com.fenlero.driver.AppHost;
import com.fenlero.driver.R;
import com.fenlero.driver.dao.DaoMaestros;
import com.fenlero.server.Servidor;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** What the map tests read: the server's record of the seed driver and what the driver sees. */
final class Mapa {

    private Mapa() {
    }

    /**
     * The app as a driver finds it before logging in: a driver left logged in by an earlier test
     * of the same run is removed first.
     */
    static void sinSesion() {
        new DaoMaestros(RuntimeEnvironment.getApplication()).fnBorrarConductor();
    }

    /** The seed driver as the server holds it (estadoTurno, latitud, ...). */
    static JsonObject conductor(Servidor poServidor) {
        for (JsonElement e : poServidor.getDatos().fnEstadoAdmin().getAsJsonArray("conductores")) {
            if ("1001".equals(e.getAsJsonObject().get("idConductor").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static int estadoTurno(Servidor poServidor) {
        return conductor(poServidor).get("estadoTurno").getAsInt();
    }

    /** Text of the last toast, plain or with the library's layout. */
    static String toast() {
        AppHost.esperar(300);
        Toast loToast = ShadowToast.getLatestToast();
        if (loToast == null) {
            return null;
        }
        if (loToast.getView() != null) {
            TextView loTexto = loToast.getView().findViewById(R.id.sd_toast_txv_mensaje);
            if (loTexto != null) {
                return loTexto.getText().toString();
            }
        }
        return ShadowToast.getTextOfLatestToast();
    }
}
