package com.fenlero.driver;

import android.app.Activity;

import com.fenlero.server.Servidor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;


/**
 * The start command (README): the app in its host. Starts the backend replacement, launches the
 * launcher activity that the manifest declares, follows each activity the app starts and saves a
 * screenshot of each under target/screens/. Not a test: surefire runs it only when named.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class InicioApp {

    @Test
    public void iniciar() throws Exception {
        Servidor loServidor = AppHost.iniciarServidor();
        try {
            AppHost.prepararDispositivo();
            Activity loActividad = AppHost.iniciarApp();
            int lnPantalla = 1;
            while (loActividad != null) {
                AppHost.esperar(1500);
                System.out.println("Pantalla " + lnPantalla + ": " + loActividad.getClass().getSimpleName()
                        + " -> " + AppHost.captura(loActividad, String.format("%02d_%s", lnPantalla, loActividad.getClass().getSimpleName())));
                loActividad = AppHost.seguir(8000);
                lnPantalla++;
            }
        } finally {
            loServidor.stop();
        }
    }
}
