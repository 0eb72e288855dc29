package com.fenlero.driver.menu;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.fenlero.driver.AppHost;
import com.fenlero.driver.ApplicationClass;
import com.fenlero.driver.R;
import com.fenlero.driver.push.OfertaServicioTest;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** What the menu tests share: the driver's shift, the text of toasts and dialogs. */
final class Menu {

    private Menu() {
    }

    /** Logs in with the permissions the map asks for already granted, and returns the map. */
    static Activity iniciarSesion() throws Exception {
        return iniciarSesion(false);
    }

    /** Same; with pbPush, once the push client is connected to the broker. */
    static Activity iniciarSesion(boolean pbPush) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA,
                Manifest.permission.CALL_PHONE, Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        return pbPush ? OfertaServicioTest.iniciarSesionConPush() : AppHost.iniciarSesion();
    }

    /** Starts the shift with the map's "libre" button, as the driver does. */
    static void ponerLibre(Activity poMapa) {
        poMapa.findViewById(R.id.apac_btnPonerLibre).performClick();
        AppHost.esperarHasta(() -> "inicioJornada".equals(ApplicationClass.getInstance().getEstadoConductor()), 10000);
    }

    /** Clicks a menu entry of the map and follows the screen it opens (null when none). */
    static Activity abrir(Activity poMapa, int pnEntrada) throws Exception {
        poMapa.findViewById(pnEntrada).performClick();
        return AppHost.seguir(3000);
    }

    /** Every text of the last toast shown, joined. */
    static String textoToast() {
        Toast loToast = ShadowToast.getLatestToast();
        if (loToast == null) return "";
        return loToast.getView() == null ? ShadowToast.getTextOfLatestToast() : texto(loToast.getView());
    }

    /** Accepts the last library dialog shown (centred or bottom sheet). */
    static void aceptarDialogo() {
        Dialog loDialogo = ShadowDialog.getLatestDialog();
        loDialogo.findViewById(R.id.sd_dlg_btn_positivo).performClick();
    }

    /** The first view of the class under a view, or null. */
    static View buscar(View poVista, Class<? extends View> poClase) {
        if (poClase.isInstance(poVista)) return poVista;
        if (poVista instanceof ViewGroup) {
            ViewGroup loGrupo = (ViewGroup) poVista;
            for (int i = 0; i < loGrupo.getChildCount(); i++) {
                View loVista = buscar(loGrupo.getChildAt(i), poClase);
                if (loVista != null) return loVista;
            }
        }
        return null;
    }

    /** Every text under a view, joined with new lines. */
    static String texto(View poVista) {
        if (poVista instanceof TextView) return ((TextView) poVista).getText() + "\n";
        StringBuilder loTexto = new StringBuilder();
        if (poVista instanceof ViewGroup) {
            ViewGroup loGrupo = (ViewGroup) poVista;
            for (int i = 0; i < loGrupo.getChildCount(); i++) loTexto.append(texto(loGrupo.getChildAt(i)));
        }
        return loTexto.toString();
    }
}
