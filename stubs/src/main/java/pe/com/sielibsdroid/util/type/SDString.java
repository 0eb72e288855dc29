// Stand-in for the maker's library pe.com.sielibsdroid, rebuilt from its callers: null-safe text conversion and digit/letter checks.
package pe.com.sielibsdroid.util.type;

public class SDString {

    /**
     * The value as text, "" for null.
     */
    public static String valueOf(Object poValor) {
        return poValor == null ? "" : String.valueOf(poValor);
    }

    /**
     * True when the text is non-empty and only digits.
     */
    public static boolean isNumber(String psTexto) {
        return psTexto != null && psTexto.matches("\\d+");
    }

    /**
     * True when the text is non-empty and only letters.
     */
    public static boolean isText(String psTexto) {
        return psTexto != null && psTexto.matches("\\p{L}+");
    }
}
