package com.fenlero.driver.resumen;

import static com.fenlero.driver.push.OfertaServicioTest.overlay;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ebanx.swipebtn.SwipeButton;
import com.fenlero.driver.AppHost;
import com.fenlero.driver.push.OfertaServicioTest;
import com.fenlero.driver.R;
import com.fenlero.driver.activity.ActFragServicioCurso;
import com.fenlero.driver.activity.ActResumenServicio;
import com.fenlero.driver.activity.ActResumenServicioFinal;
import com.fenlero.driver.dao.DaoMaestros;
import com.fenlero.server.Servidor;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.function.BooleanSupplier;

/**
 * A trip that reached its destination, for the summary tests, the way a driver gets there: log-in,
 * free, the dispatcher's offer accepted on its card, then arrived, start and end in the
 * service-in-course screen.
 */
final class Viaje {

    static final String CONDUCTOR = "1001";
    private static final double[] ORIGEN = {-12.1226, -77.0301}, DESTINO = {-12.0860, -77.0000};

    final Servidor servidor;
    final Activity mapa;
    final int idServicio;
    /** The summary the in-course screen started at the end of the trip. */
    Intent resumen;
    /** The server's fare when the summary showed it, before the extra amounts. */
    double tarifa;

    private Viaje(Servidor poServidor, Activity poMapa, int pnIdServicio) {
        servidor = poServidor;
        mapa = poMapa;
        idServicio = pnIdServicio;
    }

    /**
     * Logs in, goes free, lets dispatch offer a trip from Miraflores to Surco, accepts it on the offer card and swipes arrived, start and end at the destination:
     * the in-course screen then opens the summary, which is returned unstarted in {@link #resumen}.
     */
    static Viaje hastaElDestino(Servidor poServidor) throws Exception {
        return hastaElDestino(poServidor, new JsonObject());
    }

    /** Same with more fields of the dispatcher's order in poPedido (formaCalculo, ...). */
    static Viaje hastaElDestino(Servidor poServidor, JsonObject poPedido) throws Exception {
        // The sandbox keeps the app's database between tests: no driver, service or company setting left over
        DaoMaestros loPrevio = new DaoMaestros(RuntimeEnvironment.getApplication());
        loPrevio.fnBorrarConductor();
        loPrevio.fnDeleteAllServicioWithDestiny();
        loPrevio.fnBorrarDatosBD();
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.POST_NOTIFICATIONS);
        Activity loMapa = OfertaServicioTest.iniciarSesionConPush();
        esperar(() -> false, 1500);
        loMapa.findViewById(R.id.apac_btnPonerLibre).performClick();
        assertTrue("el conductor no quedó libre", esperar(() -> poServidor.getDatos().fnEstadoAdmin()
                .getAsJsonArray("conductores").get(0).getAsJsonObject().get("estadoTurno").getAsInt() == 2, 5000));

        JsonObject loPedido = poPedido.deepCopy();
        loPedido.addProperty("idConductor", CONDUCTOR);
        loPedido.addProperty("origenLatitud", ORIGEN[0]);
        loPedido.addProperty("origenLongitud", ORIGEN[1]);
        loPedido.addProperty("dirOrigen", "Av. Jose Larco 345, Miraflores");
        loPedido.addProperty("destinoLatitud", DESTINO[0]);
        loPedido.addProperty("destinoLongitud", DESTINO[1]);
        loPedido.addProperty("dirDestino", "Av. Javier Prado Este 4200, Surco");
        JsonObject loOferta = poServidor.crearOferta(loPedido);
        Viaje loViaje = new Viaje(poServidor, loMapa, loOferta.get("idServicio").getAsInt());

        // The offer card (overlay) and its accept button
        assertTrue("la oferta no llegó", esperar(() -> overlay(R.id.alert_mensaje_nt_btn_aceptar) != null, 10000));
        overlay(R.id.alert_mensaje_nt_btn_aceptar).performClick();
        Intent[] loSiguiente = new Intent[1];
        assertTrue("no abrió el servicio en curso", esperar(() -> (loSiguiente[0] = AppHost.siguienteActividad()) != null
                && loSiguiente[0].getComponent().getClassName().equals(ActFragServicioCurso.class.getName()), 10000));
        Activity loCurso = AppHost.lanzar(loSiguiente[0]);

        // Arrived at the pickup (4), start (6), end at the destination (14)
        gps(ORIGEN);
        esperar(() -> false, 1000);
        ((SwipeButton) loCurso.findViewById(R.id.serv_c_swb_ubicado_automatico)).toggleState();
        assertTrue("no llegó al origen", esperar(() -> loViaje.servicio().get("estado").getAsInt() == 4
                && loCurso.findViewById(R.id.serv_c_swb_inicio_automatico).isShown(), 10000));
        esperar(() -> false, 1000);
        ((SwipeButton) loCurso.findViewById(R.id.serv_c_swb_inicio_automatico)).toggleState();
        assertTrue("no inició el viaje", esperar(() -> loViaje.servicio().get("estado").getAsInt() == 6
                && loCurso.findViewById(R.id.serv_c_swb_termino_automatico).isShown(), 10000));
        gps(DESTINO);
        esperar(() -> false, 1000);
        ((SwipeButton) loCurso.findViewById(R.id.serv_c_swb_termino_automatico)).toggleState();
        assertTrue("no abrió el resumen", esperar(() -> (loViaje.resumen = AppHost.siguienteActividad()) != null
                && loViaje.resumen.getComponent() != null
                && loViaje.resumen.getComponent().getClassName().equals(ActResumenServicio.class.getName()), 15000));
        LocationManager loGps = (LocationManager) loMapa.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(loGps).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        return loViaje;
    }

    /** Runs the app (main looper and the services it starts) until the condition holds. */
    static boolean esperar(BooleanSupplier poCondicion, long pnMs) {
        return AppHost.esperarHasta(() -> {
            try {
                AppHost.ejecutarServicios();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            return poCondicion.getAsBoolean();
        }, pnMs);
    }

    private static void gps(double[] poPunto) {
        Location loFix = new Location(LocationManager.GPS_PROVIDER);
        loFix.setLatitude(poPunto[0]);
        loFix.setLongitude(poPunto[1]);
        loFix.setAccuracy(5);
        loFix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(loFix);
    }

    /** Opens the summary the in-course screen asked for and waits for the fare. */
    ActResumenServicio abrirResumen() throws Exception {
        ActResumenServicio loResumen = (ActResumenServicio) AppHost.lanzar(resumen);
        AppHost.esperarHasta(() -> servicio().getAsJsonArray("beanDestinoList").get(0).getAsJsonObject().has("flagProcesada")
                && ((TextView) loResumen.findViewById(R.id.ars_txvMontoTotal)).length() > 0, 10000);
        while (AppHost.siguienteActividad() != null) {
            // forgets what the app started before the summary
        }
        return loResumen;
    }

    /** From the summary, "Terminar" with the given toll and parking, then the final summary with its totals. */
    ActResumenServicioFinal abrirResumenFinal(String psPeaje, String psParqueo) throws Exception {
        ActResumenServicio loResumen = abrirResumen();
        tarifa = total();
        loResumen.findViewById(R.id.ars_btnTerminarServicio).performClick();
        Dialog loMontos = ShadowDialog.getLatestDialog();
        ((EditText) loMontos.findViewById(R.id.dma_edtMontoPeaje)).setText(psPeaje);
        ((EditText) loMontos.findViewById(R.id.dma_edtMontoParqueo)).setText(psParqueo);
        loMontos.findViewById(R.id.btn_aceptar).performClick();
        ActResumenServicioFinal loFinal = (ActResumenServicioFinal) AppHost.seguir(5000);
        AppHost.esperarHasta(() -> ((TextView) loFinal.findViewById(R.id.asrf_txvMontoTotal)).length() > 0, 10000);
        return loFinal;
    }

    /** The server's total for the trip as it went (with the extras stored so far). */
    double total() {
        return servicio().get("totalServicio").getAsDouble();
    }

    /** The server's record of this service (dispatcher view). */
    JsonObject servicio() {
        for (JsonElement e : servidor.getDatos().fnEstadoAdmin().getAsJsonArray("servicios")) {
            if (e.getAsJsonObject().get("idServicio").getAsInt() == idServicio) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** All the text a view tree shows. */
    static String texto(View poVista) {
        StringBuilder loTexto = new StringBuilder();
        if (poVista instanceof TextView) {
            loTexto.append(((TextView) poVista).getText()).append('\n');
        }
        if (poVista instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) poVista).getChildCount(); i++) {
                loTexto.append(texto(((ViewGroup) poVista).getChildAt(i)));
            }
        }
        return loTexto.toString();
    }
}
