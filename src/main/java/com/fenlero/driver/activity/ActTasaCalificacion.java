/*
 * Shows the driver's rated-services percentage. On setup it maps the report JSON passed in the
 * intent to a bean, then shows that percentage twice: as text and as a progress bar value.
 */
package com.fenlero.driver.activity;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.fenlero.driver.R;
import com.fenlero.driver.bean.BeanReporteCalificacion;
import com.fenlero.driver.util.UtilClient;

import pe.com.sielibsdroid.actividad.SDCompactActivity;
import pe.com.sielibsdroid.bean.BeanMapper;
import pe.com.sielibsdroid.binder.SDBindView;

/**
 * Rating rate of the driver: the share of services that passengers rated, from the profile's
 * report in the "reporte" extra.
 */
public class ActTasaCalificacion extends SDCompactActivity {

    @SDBindView(R.id.atc_toolbar) Toolbar toolbar;
    @SDBindView(R.id.atc_txvPorcentaje) TextView txvPorcentaje;
    @SDBindView(R.id.atc_pgbPorcentaje) ProgressBar pgbPorcentaje;

    @Override
    protected void subSetControles() {
        setContentView(R.layout.activity_tasa_calificacion);
        setStatusBarDark(UtilClient.fnIfClientStatusBarDark(this));
        setCompactToolbar(toolbar, true);

        // The report arrives as a JSON string and is turned into the bean by the mapper; both
        // views below read the same percentage from it.
        BeanReporteCalificacion loReporte = BeanMapper.fromJson(getIntent().getStringExtra("reporte"), BeanReporteCalificacion.class);
        // The text comes from ActTasaAceptacion.parse, followed by a percent sign.
        txvPorcentaje.setText(ActTasaAceptacion.parse(loReporte.getPorcentajeCalificados()) + "%");
        // Math.round gives the nearest whole number as a long, hence the int cast; for example
        // 87.6 becomes 88 and 87.4 becomes 87.
        pgbPorcentaje.setProgress((int) Math.round(loReporte.getPorcentajeCalificados()));
    }
}
