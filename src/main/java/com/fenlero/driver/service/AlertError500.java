package com.fenlero.driver.service;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.fenlero.driver.R;
import com.fenlero.driver.databinding.DialogAlertaError500Binding;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * Dialog for a server error (HTTP 500) on the master-data download. It lists the values the server
 * sent, one per line; the caller calls show().
 */
public class AlertError500 extends AlertDialog {
    private DialogAlertaError500Binding binding;

    public AlertError500(Context context, HashMap<String, String> values) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DialogAlertaError500Binding.inflate(LayoutInflater.from(context));
        setView(binding.getRoot());
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        setCancelable(false);

        binding.dlgAlertaError500Tile.setText(R.string.mp_alerta_error_500_titulo);
        binding.dlgAlertaError500Mensaje.setText(fnMensaje(values));
        binding.dlgAlertaError500Aceptar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private String fnMensaje(HashMap<String, String> values) {
        // Sorted by key so the lines keep the same order on every run.
        StringBuilder loMensaje = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<>(values).entrySet()) {
            if (loMensaje.length() > 0) loMensaje.append("\n");
            loMensaje.append(entry.getValue());
        }
        return loMensaje.toString();
    }
}
