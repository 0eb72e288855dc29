// Stand-in for the maker's library pe.com.sielibsdroid, rebuilt from its callers: current date as text and date comparison by format.
package pe.com.sielibsdroid.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SDDateTime {

    /**
     * Date formats used by the library.
     */
    public enum FORMAT {
        DATE("dd/MM/yyyy"),
        DEFAULT_FORMAT_24H("dd/MM/yyyy HH:mm:ss");

        private final String isPatron;

        FORMAT(String psPatron) {
            this.isPatron = psPatron;
        }
    }

    private static SimpleDateFormat fnFormato(FORMAT poFormat) {
        return new SimpleDateFormat(poFormat.isPatron, Locale.US);
    }

    /**
     * Now, as "dd/MM/yyyy HH:mm:ss".
     */
    public static String getCurrentStringDate() {
        return getCurrentStringDate(FORMAT.DEFAULT_FORMAT_24H);
    }

    /**
     * Now, in the given format.
     */
    public static String getCurrentStringDate(FORMAT poFormat) {
        return fnFormato(poFormat).format(new Date());
    }

    /**
     * The date as "dd/MM/yyyy HH:mm:ss".
     */
    public static String convertToString(Date poDate) {
        return fnFormato(FORMAT.DEFAULT_FORMAT_24H).format(poDate);
    }

    /**
     * Parses each text with its format (text after the pattern is ignored) and compares them like
     * Date.compareTo: negative when the first is earlier. Unparseable text throws
     * IllegalArgumentException.
     */
    public static int compareDate(String psFecha1, FORMAT poFormat1, String psFecha2, FORMAT poFormat2) {
        try {
            Date loFecha1 = fnFormato(poFormat1).parse(psFecha1);
            Date loFecha2 = fnFormato(poFormat2).parse(psFecha2);
            return loFecha1.compareTo(loFecha2);
        } catch (ParseException e) {
            throw new IllegalArgumentException("Fecha no valida: " + e.getMessage(), e);
        }
    }
}
