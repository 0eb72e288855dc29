/*
 * Lists the destinations stored locally for one service, whose id comes from the
 * InformacionServicioId extra, in a ListView with an empty-state text. The data is loaded once,
 * during setup, by querying DaoMaestros on the main thread.
 */
package com.fenlero.driver.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fenlero.driver.R;
import com.fenlero.driver.activity.adapter.DestinosAdapter;
import com.fenlero.driver.bean.BeanDestino;
import com.fenlero.driver.dao.DaoMaestros;
import com.fenlero.driver.util.UtilClient;

import java.util.List;

import pe.com.sielibsdroid.actividad.SDCompactActivity;
import pe.com.sielibsdroid.binder.SDBindView;

/**
 * Destinations of the service in course ("InformacionServicioId"), read from the local TRDestino
 * table: one row per destination with origin, destination, waiting time and price.
 */
public class ActDestinos extends SDCompactActivity {

    @SDBindView(R.id.ades_lsv_destinos)
    ListView lsvDestinos;
    @SDBindView(R.id.ades_txv_vacio)
    TextView txvVacio;

    /**
     * Stays 0 when the extra is missing, and the query then runs with 0.
     */
    private int idServicio = 0;

    @Override
    protected void subSetControles() {
        setContentView(R.layout.activity_destinos);
        setStatusBarDark(UtilClient.fnIfClientStatusBarDark(this));
        setCompactToolbar(R.id.ades_toolbar, true);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            idServicio = extras.getInt("InformacionServicioId", 0);
        }
        subListarDestinos();
    }

    private void subListarDestinos() {
        // A fresh DAO is built for this one read; the list and its size are used directly.
        List<BeanDestino> lstDestinos = new DaoMaestros(context).fnObtenerDestinos(idServicio);
        Log.i(TAG, "subListarDestinos idServicio=" + idServicio + " destinos=" + lstDestinos.size());
        lsvDestinos.setAdapter(new DestinosAdapter(this, lstDestinos));
        txvVacio.setVisibility(lstDestinos.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
