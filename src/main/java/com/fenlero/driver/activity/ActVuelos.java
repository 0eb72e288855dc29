package com.fenlero.driver.activity;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenlero.driver.R;
import com.fenlero.driver.dao.DaoMaestros;
import com.fenlero.driver.databinding.DialogVuelosBinding;
import com.fenlero.driver.util.UtilClient;

import pe.com.sielibsdroid.actividad.SDCompactActivity;
import pe.com.sielibsdroid.binder.SDBindView;
import pe.com.sielibsdroid.view.SDToast;

/**
 * Flight information for airport pick-ups. The driver chooses arrivals or departures, national
 * and/or international flights, and optionally a flight number and the origin or destination
 * city; the airport's flight board (URL_INFORME_VUELOS in the driver's parameters) is queried with
 * those values and shown below the form.
 */
public class ActVuelos extends SDCompactActivity implements View.OnClickListener {

    private static final String URL_INFORME_VUELOS = "URL_INFORME_VUELOS";

    @SDBindView(R.id.avue_lyt_consulta)
    View lytConsulta;
    @SDBindView(R.id.avue_btn_consultar)
    Button btnConsultar;
    @SDBindView(R.id.avue_prb_cargando)
    ProgressBar prbCargando;
    @SDBindView(R.id.avue_wbv_resultado)
    WebView wbvResultado;
    @SDBindView(R.id.avue_txv_vacio)
    TextView txvVacio;

    private DialogVuelosBinding bindingConsulta;
    private String urlInforme;

    @Override
    protected void subSetControles() {
        setContentView(R.layout.activity_vuelos);
        setStatusBarDark(UtilClient.fnIfClientStatusBarDark(this));
        setCompactToolbar(R.id.avue_toolbar, true);
        bindingConsulta = DialogVuelosBinding.bind(lytConsulta);

        // Arrivals of every flight are asked by default.
        bindingConsulta.dlgVuelosRbtLlegadas.setChecked(true);
        bindingConsulta.dlgVuelosChbNacional.setChecked(true);
        bindingConsulta.dlgVuelosChbInternacional.setChecked(true);
        bindingConsulta.dlgVuelosRgpTipoVuelo.setOnCheckedChangeListener((group, checkedId) -> subActualizarHint());
        subActualizarHint();

        wbvResultado.getSettings().setJavaScriptEnabled(true);
        wbvResultado.getSettings().setDomStorageEnabled(true);
        wbvResultado.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                prbCargando.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                prbCargando.setVisibility(View.GONE);
            }
        });
        prbCargando.setVisibility(View.GONE);
        wbvResultado.setVisibility(View.GONE);

        urlInforme = new DaoMaestros(context).fnObtnerParametroString(URL_INFORME_VUELOS);
        if (urlInforme == null || urlInforme.trim().isEmpty()) {
            txvVacio.setText(getString(R.string.mp_vuelos_no_disponible));
            txvVacio.setVisibility(View.VISIBLE);
            btnConsultar.setEnabled(false);
        } else {
            txvVacio.setVisibility(View.GONE);
        }
        btnConsultar.setOnClickListener(this);
    }

    /**
     * Arrivals are searched by origin city, departures by destination city.
     */
    private void subActualizarHint() {
        bindingConsulta.dlgVuelosEdtDestinoProcedencia.setHint(getString(bindingConsulta.dlgVuelosRbtSalidas.isChecked()
                ? R.string.mp_vuelos_destino : R.string.mp_vuelos_procedencia));
    }

    @Override
    public void onClick(View v) {
        if (v == btnConsultar) {
            subConsultar();
        }
    }

    private void subConsultar() {
        boolean lbNacional = bindingConsulta.dlgVuelosChbNacional.isChecked();
        boolean lbInternacional = bindingConsulta.dlgVuelosChbInternacional.isChecked();
        if (!lbNacional && !lbInternacional) {
            SDToast.showToastCustom(context, getString(R.string.mp_vuelos_falta_tipo));
            return;
        }
        String lsVuelo = bindingConsulta.dlgVuelosEdtVuelo.getText() == null ? "" : bindingConsulta.dlgVuelosEdtVuelo.getText().toString().trim();
        String lsCiudad = bindingConsulta.dlgVuelosEdtDestinoProcedencia.getText() == null ? "" : bindingConsulta.dlgVuelosEdtDestinoProcedencia.getText().toString().trim();

        Uri loUri = Uri.parse(urlInforme.trim()).buildUpon()
                .appendQueryParameter("tipo", bindingConsulta.dlgVuelosRbtSalidas.isChecked() ? "salidas" : "llegadas")
                .appendQueryParameter("nacional", String.valueOf(lbNacional))
                .appendQueryParameter("internacional", String.valueOf(lbInternacional))
                .appendQueryParameter("vuelo", lsVuelo)
                .appendQueryParameter("ciudad", lsCiudad)
                .build();
        keyboardHide();
        txvVacio.setVisibility(View.GONE);
        wbvResultado.setVisibility(View.VISIBLE);
        wbvResultado.loadUrl(loUri.toString());
    }
}
