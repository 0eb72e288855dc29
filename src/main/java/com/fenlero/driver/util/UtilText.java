package com.fenlero.driver.util;

/**
 * Text helpers for labels and for free text stored in SQLite.
 */
public class UtilText {

    /**
     * Capitalizes every word and lowers the rest of it; words are split on white space.
     */
    public static String capitalizeFully(String psTexto) {
        return capitalizeFully(psTexto, (char[]) null);
    }

    /**
     * Capitalizes every word and lowers the rest of it; words are split on the given delimiters
     * (white space when none is given).
     */
    public static String capitalizeFully(String psTexto, char... paDelimitadores) {
        if (psTexto == null || psTexto.isEmpty()) {
            return psTexto;
        }
        StringBuilder loTexto = new StringBuilder(psTexto.length());
        boolean lbInicioPalabra = true;
        for (char lcCaracter : psTexto.toCharArray()) {
            if (fnEsDelimitador(lcCaracter, paDelimitadores)) {
                loTexto.append(lcCaracter);
                lbInicioPalabra = true;
            } else if (lbInicioPalabra) {
                loTexto.append(Character.toTitleCase(lcCaracter));
                lbInicioPalabra = false;
            } else {
                loTexto.append(Character.toLowerCase(lcCaracter));
            }
        }
        return loTexto.toString();
    }

    /**
     * Free text ready to be stored: null becomes empty, control characters (line breaks, tabs)
     * become spaces and the ends are trimmed.
     */
    public static String cleanString(String psTexto) {
        if (psTexto == null) {
            return "";
        }
        return psTexto.replaceAll("\\p{Cntrl}", " ").trim();
    }

    private static boolean fnEsDelimitador(char pcCaracter, char[] paDelimitadores) {
        if (paDelimitadores == null || paDelimitadores.length == 0) {
            return Character.isWhitespace(pcCaracter);
        }
        for (char lcDelimitador : paDelimitadores) {
            if (lcDelimitador == pcCaracter) {
                return true;
            }
        }
        return false;
    }
}
