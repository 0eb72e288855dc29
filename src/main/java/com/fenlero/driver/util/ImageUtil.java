package com.fenlero.driver.util;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * Prepares photos for upload: scaled down and compressed to JPEG.
 */
public class ImageUtil {

    // Longest side of an uploaded photo, in pixels
    private static final int MAX_LADO = 1024;
    private static final int CALIDAD_JPEG = 80;

    /**
     * A mutable copy of the bitmap whose longest side is at most MAX_LADO pixels (the date is drawn
     * onto it afterwards).
     */
    public static Bitmap subReescalarBitmap(Bitmap poBitmap) {
        int lnAncho = poBitmap.getWidth();
        int lnAlto = poBitmap.getHeight();
        float lfEscala = Math.min(1f, (float) MAX_LADO / Math.max(lnAncho, lnAlto));
        Bitmap loEscalado = Bitmap.createScaledBitmap(poBitmap, Math.max(1, Math.round(lnAncho * lfEscala)),
                Math.max(1, Math.round(lnAlto * lfEscala)), true);
        return loEscalado.isMutable() ? loEscalado : loEscalado.copy(Bitmap.Config.ARGB_8888, true);
    }

    /**
     * The bitmap compressed as JPEG.
     */
    public static byte[] getByteFromBitmap(Bitmap poBitmap) {
        ByteArrayOutputStream loSalida = new ByteArrayOutputStream();
        poBitmap.compress(Bitmap.CompressFormat.JPEG, CALIDAD_JPEG, loSalida);
        return loSalida.toByteArray();
    }
}
