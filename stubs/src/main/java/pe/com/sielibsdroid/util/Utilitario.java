// Stand-in for the maker's library pe.com.sielibsdroid, rebuilt from its callers: reads the bundled assets/params.properties and formats decimals.
package pe.com.sielibsdroid.util;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;
import java.util.Properties;

public class Utilitario {

    private static final String TAG = Utilitario.class.getSimpleName();
    private static final String ARCHIVO_PROPIEDADES = "params.properties";

    /**
     * Properties of assets/params.properties. Never null: a missing or unreadable file gives an
     * empty set.
     */
    public static Properties readProperties(Context poContext) {
        Properties loProperties = new Properties();
        try (InputStream loStream = poContext.getAssets().open(ARCHIVO_PROPIEDADES)) {
            loProperties.load(loStream);
        } catch (IOException e) {
            Log.e(TAG, "ERROR <readProperties>: " + e.getMessage());
        }
        return loProperties;
    }

    /**
     * One value of assets/params.properties, or null when the key is not there.
     */
    public static String fnReadParamProperty(Context poContext, String psKey) {
        return readProperties(poContext).getProperty(psKey);
    }

    /**
     * The value with exactly pnDecimals decimals and a "." separator, e.g. 45 and 2 give "45.00".
     */
    public static String fnFormatDecimal(double pdValor, int pnDecimals) {
        return String.format(Locale.US, "%." + pnDecimals + "f", pdValor);
    }
}
