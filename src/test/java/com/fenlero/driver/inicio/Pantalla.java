package com.fenlero.driver.inicio;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** What the driver reads on screen: the texts of the last dialog and of the last toast. */
public final class Pantalla {

    private Pantalla() {
    }

    /** Every text in the view tree, one after the other. */
    static String textos(View poVista) {
        if (poVista == null) {
            return "";
        }
        StringBuilder loTexto = new StringBuilder();
        if (poVista instanceof TextView) {
            loTexto.append(((TextView) poVista).getText()).append('\n');
        }
        if (poVista instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) poVista).getChildCount(); i++) {
                loTexto.append(textos(((ViewGroup) poVista).getChildAt(i)));
            }
        }
        return loTexto.toString();
    }

    /** Texts of the dialog shown last, or "" when none is showing. */
    public static String dialogo() {
        Dialog loDialogo = ShadowDialog.getLatestDialog();
        return loDialogo == null || !loDialogo.isShowing() ? "" : textos(loDialogo.getWindow().getDecorView());
    }

    /** Texts of the toast shown last. */
    static String toast() {
        Toast loToast = ShadowToast.getLatestToast();
        if (loToast == null) {
            return "";
        }
        return loToast.getView() != null ? textos(loToast.getView()) : String.valueOf(ShadowToast.getTextOfLatestToast());
    }
}
