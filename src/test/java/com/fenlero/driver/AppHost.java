package com.fenlero.driver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.fenlero.driver.activity.ActLogin;
import com.fenlero.driver.listener.ObservableApp;

import com.fenlero.server.Servidor;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The host's part, for the start command and the tests: the backend replacement, the main looper
 * with the app's background work, the activities the app starts, and screenshots.
 */
public final class AppHost {

    private AppHost() {
    }

    /** Starts the backend replacement and its broker on the ports params.properties names. */
    public static Servidor iniciarServidor() throws Exception {
        Servidor loServidor = new Servidor(Servidor.PUERTO_HTTP, Servidor.PUERTO_MQTT);
        loServidor.start();
        return loServidor;
    }

    /** A new process on the phone the app expects: Google Play services installed. */
    public static void prepararDispositivo() {
        // A new process: no screen of an earlier test observes the app-wide observable any more.
        ObservableApp.getInstance().deleteObservers();
        PackageInfo loPlayServices = new PackageInfo();
        loPlayServices.packageName = "com.google.android.gms";
        loPlayServices.applicationInfo = new ApplicationInfo();
        loPlayServices.applicationInfo.packageName = loPlayServices.packageName;
        loPlayServices.applicationInfo.enabled = true;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(loPlayServices);
    }

    /** Runs the main looper (virtual time included) until the condition holds or the wall time runs out. */
    public static boolean esperarHasta(BooleanSupplier poCondicion, long pnMilisegundos) {
        long lnFin = System.currentTimeMillis() + pnMilisegundos;
        while (System.currentTimeMillis() < lnFin) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            if (poCondicion.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return poCondicion.getAsBoolean();
    }

    /** Runs the main looper and the app's background work for the given wall time. */
    public static void esperar(long pnMilisegundos) {
        esperarHasta(() -> false, pnMilisegundos);
    }

    /** The next activity the app asked to start, or null. */
    public static Intent siguienteActividad() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits for the app to start an activity and creates it the way Android would. */
    public static Activity seguir(long pnMilisegundos) throws ClassNotFoundException {
        Intent[] loIntent = new Intent[1];
        esperarHasta(() -> (loIntent[0] = siguienteActividad()) != null, pnMilisegundos);
        return loIntent[0] == null ? null : lanzar(loIntent[0]);
    }

    /** Creates, starts and resumes the activity that the intent names. */
    @SuppressWarnings("unchecked")
    public static Activity lanzar(Intent poIntent) throws ClassNotFoundException {
        Class<? extends Activity> loClase = (Class<? extends Activity>) Class.forName(poIntent.getComponent().getClassName());
        return Robolectric.buildActivity(loClase, poIntent).setup().get();
    }

    /** Launches the launcher activity that the manifest declares, as Android does when the driver taps the app. */
    public static Activity iniciarApp() throws Exception {
        Intent loLanzador = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return lanzar(loLanzador);
    }

    /**
     * Logs the seed driver in the way a driver does (ActLogin, then the vehicle list) and returns
     * the screen the app opens after it: the main map screen.
     */
    public static Activity iniciarSesion() throws Exception {
        Activity loLogin = iniciarApp();
        while (loLogin != null && !(loLogin instanceof ActLogin)) {
            loLogin = seguir(10000);
        }
        ((EditText) loLogin.findViewById(R.id.al_edtEmail)).setText("carlos.quispe@taxidirecto.pe");
        ((EditText) loLogin.findViewById(R.id.al_edtClave)).setText("Directo2024");
        loLogin.findViewById(R.id.al_btnVerificar).performClick();
        Activity loVehiculos = seguir(20000);
        ListView loLista = loVehiculos.findViewById(R.id.avl_lstVehiculos);
        loLista.performItemClick(loLista.getChildAt(0), 0, 0);
        return seguir(10000);
    }

    /** Saves what the activity shows as target/screens/name.png. */
    public static File captura(Activity poActividad, String psNombre) throws Exception {
        View loVista = poActividad.getWindow().getDecorView();
        Bitmap loImagen = Bitmap.createBitmap(Math.max(1, loVista.getWidth()), Math.max(1, loVista.getHeight()), Bitmap.Config.ARGB_8888);
        loVista.draw(new Canvas(loImagen));
        File loCarpeta = new File("target/screens");
        loCarpeta.mkdirs();
        File loArchivo = new File(loCarpeta, psNombre + ".png");
        try (FileOutputStream loSalida = new FileOutputStream(loArchivo)) {
            loImagen.compress(Bitmap.CompressFormat.PNG, 100, loSalida);
        }
        return loArchivo;
    }

    /** The services the app has running, by class: the service and its last start id. */
    private static final java.util.Map<String, Object[]> ioServicios = new java.util.HashMap<>();
    private static android.app.Application ioAppServicios;

    /**
     * Runs the services the app started and stopped, as Android would: one instance per class,
     * created on its first start with a context of its own (its views and dialogs belong to it)
     * and given onStartCommand for each start; destroyed on stopService, or when it stopped itself
     * after its last start.
     */
    public static void ejecutarServicios() throws Exception {
        android.app.Application loApp = RuntimeEnvironment.getApplication();
        if (ioAppServicios != loApp) {
            // A new test: the services of the previous one are gone
            ioServicios.clear();
            ioAppServicios = loApp;
        }
        Intent loIntent;
        while ((loIntent = shadowOf(loApp).getNextStartedService()) != null) {
            String lsClase = loIntent.getComponent().getClassName();
            Object[] loServicio = ioServicios.get(lsClase);
            if (loServicio == null) {
                android.app.Service loNuevo = (android.app.Service) Class.forName(lsClase).getDeclaredConstructor().newInstance();
                android.content.Context loBase = loApp.getBaseContext().createConfigurationContext(loApp.getResources().getConfiguration());
                org.robolectric.util.ReflectionHelpers.callInstanceMethod(loBase, "setOuterContext",
                        org.robolectric.util.ReflectionHelpers.ClassParameter.from(android.content.Context.class, loNuevo));
                // One device, one location system: Robolectric keeps fixes per LocationManager, so the service uses the app's
                android.content.Context loBaseUbicacion = new android.content.ContextWrapper(loBase) {
                    @Override
                    public Object getSystemService(String psNombre) {
                        return android.content.Context.LOCATION_SERVICE.equals(psNombre) ? loApp.getSystemService(psNombre) : super.getSystemService(psNombre);
                    }
                };
                org.robolectric.util.ReflectionHelpers.callInstanceMethod(android.app.Service.class, loNuevo, "attach",
                        org.robolectric.util.ReflectionHelpers.ClassParameter.from(android.content.Context.class, loBaseUbicacion),
                        org.robolectric.util.ReflectionHelpers.ClassParameter.from(android.app.ActivityThread.class, null),
                        org.robolectric.util.ReflectionHelpers.ClassParameter.from(String.class, lsClase),
                        org.robolectric.util.ReflectionHelpers.ClassParameter.from(android.os.IBinder.class, null),
                        org.robolectric.util.ReflectionHelpers.ClassParameter.from(android.app.Application.class, loApp),
                        org.robolectric.util.ReflectionHelpers.ClassParameter.from(Object.class, null));
                loNuevo.onCreate();
                loServicio = new Object[]{loNuevo, 0};
                ioServicios.put(lsClase, loServicio);
            }
            loServicio[1] = (Integer) loServicio[1] + 1;
            ((android.app.Service) loServicio[0]).onStartCommand(loIntent, 0, (Integer) loServicio[1]);
        }
        while ((loIntent = shadowOf(loApp).getNextStoppedService()) != null) {
            Object[] loServicio = ioServicios.remove(loIntent.getComponent().getClassName());
            if (loServicio != null) {
                ((android.app.Service) loServicio[0]).onDestroy();
            }
        }
        for (java.util.Iterator<Object[]> it = ioServicios.values().iterator(); it.hasNext(); ) {
            Object[] loServicio = it.next();
            org.robolectric.shadows.ShadowService loSombra = shadowOf((android.app.Service) loServicio[0]);
            if (loSombra.isStoppedBySelf() && (loSombra.getStopSelfId() == 0 || loSombra.getStopSelfId() == (Integer) loServicio[1])) {
                it.remove();
                ((android.app.Service) loServicio[0]).onDestroy();
            }
        }
    }
}
