// Stand-in for the maker's library pe.com.sielibsdroid, rebuilt from its callers: date-time text from a date pattern plus the time of day.
package pe.com.sielibsdroid.util;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The "FechaHora" helpers take a date pattern (e.g. "dd/MM/yyyy") and add the time of day
 * (" HH:mm:ss"), so values written and read back here keep their minutes.
 */
public class DateUtils {

    private static final String TAG = DateUtils.class.getSimpleName();
    private static final String PATRON_HORA = " HH:mm:ss";

    private static SimpleDateFormat fnFormatoFechaHora(String psPatronFecha) {
        return new SimpleDateFormat(psPatronFecha + PATRON_HORA, Locale.US);
    }

    /**
     * Now, as the date pattern plus " HH:mm:ss".
     */
    public static String fnGetFechaHoraActual(String psPatronFecha) {
        return fnGetFechaHoraActualWithDate(psPatronFecha, new Date());
    }

    /**
     * The given date, as the date pattern plus " HH:mm:ss".
     */
    public static String fnGetFechaHoraActualWithDate(String psPatronFecha, Date poDate) {
        return fnFormatoFechaHora(psPatronFecha).format(poDate);
    }

    /**
     * Reads a value written by the helpers above (date pattern plus " HH:mm:ss"); null when it
     * does not parse.
     */
    public static Date fnGetDateWithStringFormat(String psPatronFecha, String psValor) {
        try {
            return fnFormatoFechaHora(psPatronFecha).parse(psValor);
        } catch (ParseException e) {
            Log.e(TAG, "ERROR <fnGetDateWithStringFormat>: " + e.getMessage());
            return null;
        }
    }
}
