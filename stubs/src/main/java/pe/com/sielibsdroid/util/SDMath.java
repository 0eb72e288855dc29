// Stand-in for the maker's library pe.com.sielibsdroid, rebuilt from its callers: decimal rounding.
package pe.com.sielibsdroid.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class SDMath {

    /**
     * Rounds half up to the given number of decimals: -12.0463731 with 6 gives -12.046373.
     */
    public static double round(double pdValor, int pnDecimals) {
        return BigDecimal.valueOf(pdValor).setScale(pnDecimals, RoundingMode.HALF_UP).doubleValue();
    }
}
