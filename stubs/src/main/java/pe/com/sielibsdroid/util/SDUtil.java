// Stand-in for the maker's library pe.com.sielibsdroid, rebuilt from its callers: color resource helpers.
package pe.com.sielibsdroid.util;

import android.content.Context;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

public class SDUtil {

    /**
     * The color resource as an ARGB int, themed on API 23 and up.
     */
    public static int getColor(Context poContext, @ColorRes int pnColor) {
        return ContextCompat.getColor(poContext, pnColor);
    }

    /**
     * The color resource as "#RRGGBB" text (alpha dropped).
     */
    public static String getColorHEX(Context poContext, @ColorRes int pnColor) {
        return String.format("#%06X", 0xFFFFFF & getColor(poContext, pnColor));
    }
}
