package com.fenlero.driver.util.map;

import android.graphics.Color;

import com.google.maps.android.heatmaps.Gradient;

/**
 * Colours of the demand heat maps: index 0 for high demand, 5 for low demand.
 */
public class UtilMapCalor {

    public static final int[] HEATMAP_COLORS = {
            Color.rgb(213, 0, 0),
            Color.rgb(255, 61, 0),
            Color.rgb(255, 145, 0),
            Color.rgb(255, 214, 0),
            Color.rgb(118, 255, 3),
            Color.rgb(0, 200, 83)
    };

    /**
     * One-colour gradient: the lightest points are the colour half transparent, the densest the
     * full colour; below 20 % of the peak density nothing is drawn.
     */
    public static Gradient makeGradient(int color) {
        int[] laColores = {
                Color.argb(128, Color.red(color), Color.green(color), Color.blue(color)),
                color
        };
        float[] laInicios = {0.2f, 1.0f};
        return new Gradient(laColores, laInicios);
    }
}
