package com.fenlero.driver.activity;

import android.content.Intent;
import android.provider.Settings;
import android.util.Log;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.common.GoogleApiAvailability;
import com.fenlero.driver.R;
import com.fenlero.driver.bean.BeanMensajePush;

import pe.com.sielibsdroid.actividad.SDCompactActivity;
import pe.com.sielibsdroid.bean.BeanMapper;
import pe.com.sielibsdroid.binder.SDBindView;

/**
 * Full-screen alert opened from places without a screen of their own (receivers, utilities). The
 * "MensajeAlerta" extra is a BeanMensajePush whose tipoMensaje says what the button fixes:
 * 1 GPS disabled, 3 no mobile data, 4 Google Play services error (its code in topic).
 */
public class ActAlerta extends SDCompactActivity {

    private static final int TIPO_GPS = 1;
    private static final int TIPO_DATOS = 3;
    private static final int TIPO_PLAY_SERVICES = 4;
    private static final int REQUEST_PLAY_SERVICES = 2404;

    @SDBindView(R.id.aal_txvTitulo) TextView txvTitulo;
    @SDBindView(R.id.aal_txvMensaje) TextView txvMensaje;
    @SDBindView(R.id.aal_btnAceptar) Button btnAceptar;

    private BeanMensajePush beanMensajePush;

    @Override
    protected void subSetControles() {
        setContentView(R.layout.activity_alerta);
        setStatusBarDark(true);
        beanMensajePush = BeanMapper.fromJson(getIntent().getStringExtra("MensajeAlerta"), BeanMensajePush.class);
        Log.i(TAG, "MensajeAlerta: " + BeanMapper.toJson(beanMensajePush));

        if (beanMensajePush.getTipoMensaje() == TIPO_PLAY_SERVICES) {
            // The Play services alert comes with empty texts.
            txvTitulo.setText(R.string.aal_play_services_titulo);
            txvMensaje.setText(R.string.aal_play_services_mensaje);
            btnAceptar.setText(R.string.aal_actualizar);
        } else {
            txvTitulo.setText(beanMensajePush.getTituloMensaje());
            txvMensaje.setText(beanMensajePush.getCuerpoMensaje());
            btnAceptar.setText(R.string.mp_dialog_ir_configurar);
        }
        btnAceptar.setOnClickListener(v -> subAccionAlerta());
    }

    /**
     * Opens the system screen that fixes the reported problem, then closes the alert.
     */
    private void subAccionAlerta() {
        switch (beanMensajePush.getTipoMensaje()) {
            case TIPO_GPS:
                startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                break;
            case TIPO_DATOS:
                startActivity(new Intent(Settings.ACTION_DATA_ROAMING_SETTINGS));
                break;
            case TIPO_PLAY_SERVICES:
                int lnCodigo = Integer.parseInt(beanMensajePush.getTopic());
                GoogleApiAvailability.getInstance().getErrorDialog(this, lnCodigo, REQUEST_PLAY_SERVICES).show();
                return;
            default:
                break;
        }
        finish();
    }
}
