package com.fenlero.driver.pantallas;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.fenlero.driver.AppHost;
import com.fenlero.driver.ApplicationClass;
import com.fenlero.driver.R;
import com.fenlero.server.Servidor;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.Map;

/** The start of this area's jobs: the seed driver logged in, on the map, with a GPS fix in Miraflores. */
final class Sesion {

    private static long iiHoraFix;

    private Sesion() {
    }

    static Activity iniciar() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        Activity loMapa = AppHost.iniciarSesion();
        fijarGps(loMapa, -12.1200, -77.0300);
        AppHost.esperar(1000);
        return loMapa;
    }

    /** A GPS fix at the given point. */
    static void fijarGps(Context poContexto, double pnLatitud, double pnLongitud) {
        Location loFix = new Location(LocationManager.GPS_PROVIDER);
        loFix.setLatitude(pnLatitud);
        loFix.setLongitude(pnLongitud);
        // Each fix a minute after the one before, so the location manager delivers it
        iiHoraFix = Math.max(iiHoraFix + 60_000, System.currentTimeMillis());
        loFix.setTime(iiHoraFix);
        shadowOf((LocationManager) poContexto.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(loFix);
    }

    /** The driver goes free (start of shift) with the map's button. */
    static void libre(Activity poMapa) {
        poMapa.findViewById(R.id.apac_btnPonerLibre).performClick();
        AppHost.esperarHasta(() -> "inicioJornada".equals(ApplicationClass.getInstance().getEstadoConductor()), 10000);
    }

    /** Dispatch assigns a new service to the seed driver; returns its id. */
    static int servicioAsignado(Servidor poServidor) {
        int lnId = poServidor.crearOferta("1001", -12.1210, -77.0290, "Av. Larco 345", -12.0970, -77.0360, "Av. Javier Prado 1500");
        JsonObject loValores = new JsonObject();
        loValores.addProperty("idConductor", "1001");
        loValores.addProperty("idServicio", lnId);
        JsonObject loCuerpo = new JsonObject();
        loCuerpo.add("values", loValores);
        poServidor.getDatos().fnAtender("service/wmassignservicebyiddriver", List.of(), Map.of(), loCuerpo, "");
        return lnId;
    }

    /** Text of the last toast, plain or with the library's layout. */
    static String toast() {
        AppHost.esperar(300);
        Toast loToast = ShadowToast.getLatestToast();
        if (loToast == null) return null;
        TextView loTexto = loToast.getView() == null ? null : loToast.getView().findViewById(R.id.sd_toast_txv_mensaje);
        return loTexto != null ? loTexto.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** Types the start of an option in the field and taps the first row of its drop-down. */
    static void elegir(AutoCompleteTextView poCampo, String psTexto) {
        poCampo.setText(psTexto);
        AppHost.esperarHasta(() -> poCampo.getAdapter() != null && poCampo.getAdapter().getCount() > 0, 3000);
        poCampo.showDropDown();
        AppHost.esperar(300);
        ListView loLista = ((ListPopupWindow) ReflectionHelpers.getField(poCampo, "mPopup")).getListView();
        View loFila = loLista.getChildAt(0) != null ? loLista.getChildAt(0) : loLista.getAdapter().getView(0, null, loLista);
        loLista.performItemClick(loFila, 0, loLista.getAdapter().getItemId(0));
    }

    /** Clicks a view of the screen and returns the screen the app opens. */
    static Activity abrir(Activity poDesde, int piId) throws Exception {
        while (AppHost.siguienteActividad() != null) {
            // forgets what was started before the click
        }
        poDesde.findViewById(piId).performClick();
        return AppHost.seguir(5000);
    }
}
