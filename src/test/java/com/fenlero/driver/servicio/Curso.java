package com.fenlero.driver.servicio;

import static com.fenlero.driver.servicio.ServicioCursoTest.esperar;
import static com.fenlero.driver.push.OfertaServicioTest.overlay;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.fenlero.driver.AppHost;
import com.fenlero.driver.R;
import com.fenlero.driver.activity.ActFragServicioCurso;
import com.fenlero.driver.dao.DaoMaestros;
import com.fenlero.driver.push.OfertaServicioTest;
import com.fenlero.server.Servidor;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Shared steps of the service-in-course tests: log in, go free, take a service dispatch offers. */
class Curso {

    static final double ORIGEN_LAT = -12.1225, ORIGEN_LNG = -77.0300;

    /** Grants what the driver grants on the phone and lets ringtones play. */
    static void prepararTelefono() {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION", "android.permission.READ_PHONE_STATE",
                "android.permission.CAMERA", "android.permission.CALL_PHONE", "android.permission.POST_NOTIFICATIONS",
                "android.permission.READ_MEDIA_IMAGES", "android.permission.ACCESS_BACKGROUND_LOCATION");
    }

    /** The pickup and destination of a service with the admin fields a test adds to poPedido. */
    static JsonObject pedido(JsonObject poPedido) {
        poPedido.addProperty("idConductor", "1001");
        poPedido.addProperty("origenLatitud", ORIGEN_LAT);
        poPedido.addProperty("origenLongitud", ORIGEN_LNG);
        poPedido.addProperty("dirOrigen", "Av. Larco 100, Miraflores");
        poPedido.addProperty("destinoLatitud", -12.0950);
        poPedido.addProperty("destinoLongitud", -77.0360);
        poPedido.addProperty("dirDestino", "Av. Pardo 200, Miraflores");
        return poPedido;
    }

    /**
     * Logs in, turns on the company parameters psParametros (value 1, as the app stored them at
     * log-in), goes free, lets dispatch offer poPedido and accepts it on the overlay card.
     * poIdServicio[0] gets the service id; returns the screen of the service in course.
     */
    static Activity aceptar(Servidor poServidor, JsonObject poPedido, int[] poIdServicio, String... psParametros)
            throws Exception {
        Activity loMapa = OfertaServicioTest.iniciarSesionConPush();
        for (int i = 0; i < psParametros.length; i++) {
            new DaoMaestros(RuntimeEnvironment.getApplication()).executeSQLQuery("INSERT INTO TRParametro"
                    + " (idParametro, nombreParametro, valorParametro) VALUES (" + (900 + i) + ", '" + psParametros[i] + "', '1')");
        }
        esperar(() -> false, 1500);
        loMapa.findViewById(R.id.apac_btnPonerLibre).performClick();
        assertTrue("el conductor no quedó libre", esperar(() -> poServidor.getDatos().fnEstadoAdmin()
                .getAsJsonArray("conductores").get(0).getAsJsonObject().get("estadoTurno").getAsInt() == 2, 5000));
        poIdServicio[0] = poServidor.crearOferta(pedido(poPedido)).get("idServicio").getAsInt();
        assertTrue("la oferta no llegó", esperar(() -> overlay(R.id.alert_mensaje_nt_btn_aceptar) != null, 10000));
        overlay(R.id.alert_mensaje_nt_btn_aceptar).performClick();
        Intent[] loSiguiente = new Intent[1];
        assertTrue(esperar(() -> (loSiguiente[0] = AppHost.siguienteActividad()) != null
                && loSiguiente[0].getComponent().getClassName().equals(ActFragServicioCurso.class.getName()), 10000));
        return AppHost.lanzar(loSiguiente[0]);
    }

    /** The server's view of a service (estado, totalFinal, ...). */
    static JsonObject servicio(Servidor poServidor, int piIdServicio) {
        for (JsonElement e : poServidor.getDatos().fnEstadoAdmin().getAsJsonArray("servicios")) {
            if (e.getAsJsonObject().get("idServicio").getAsInt() == piIdServicio) return e.getAsJsonObject();
        }
        return null;
    }
}
