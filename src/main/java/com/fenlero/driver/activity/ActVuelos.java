/*
 * Lets the driver query flights. Setup builds the filter dialog once and shows it at once, and the
 * Consultar button reopens the same dialog with the earlier entries still filled in. Accepting
 * puts the choices into a JSON filter in the static Configuracion.JSON_FILTRO_VUELO and then
 * starts HttpConsultarVuelos under process id 1. The result comes back through subAccDesMensaje,
 * which reads the static Configuracion.JSON_FILTRO_VUELO_RESPONSE and fills the list with one
 * formatted string per flight. Request and response therefore travel through static fields, not
 * through call arguments.
 */
package com.fenlero.driver.activity;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.fenlero.driver.Configuracion;
import com.fenlero.driver.R;
import com.fenlero.driver.databinding.DialogVuelosBinding;
import com.fenlero.driver.http.HttpConsultarVuelos;
import com.fenlero.driver.util.UtilClient;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;

import pe.com.sielibsdroid.actividad.SDCompactActivity;
import pe.com.sielibsdroid.binder.SDBindView;
import pe.com.sielibsdroid.util.ConfiguracionLib;
import pe.com.sielibsdroid.view.SDToast;
import pe.com.sielibsdroid.view.dialog.SDDialogBuilder;

/**
 * Flight information for airport pick-ups. The filter dialog (arrivals or departures, national
 * and/or international, flight number, origin or destination city) is kept as JSON in
 * Configuracion.JSON_FILTRO_VUELO and sent to the server; the flights of the answer are listed.
 */
public class ActVuelos extends SDCompactActivity {

    /**
     * Ties the request to its answer in subAccDesMensaje; any other process id is ignored there.
     */
    private static final int PROCESS_CONSULTAR_VUELOS = 1;

    @SDBindView(R.id.avue_btn_consultar)
    Button btnConsultar;
    @SDBindView(R.id.avue_lsv_vuelos)
    ListView lsvVuelos;
    @SDBindView(R.id.avue_txv_vacio)
    TextView txvVacio;

    /**
     * Set in subCreateDialogVuelos and read when the filter is built, so the dialog has to exist
     * before any query.
     */
    private DialogVuelosBinding bindingVuelos;
    private AlertDialog dlgVuelos;

    @Override
    protected void subSetControles() {
        setContentView(R.layout.activity_vuelos);
        setStatusBarDark(UtilClient.fnIfClientStatusBarDark(this));
        setCompactToolbar(R.id.avue_toolbar, true);
        lsvVuelos.setEmptyView(txvVacio);
        // The lambda runs only on a tap, and by then subCreateDialogVuelos on the next line has
        // set dlgVuelos.
        btnConsultar.setOnClickListener(v -> dlgVuelos.show());
        subCreateDialogVuelos();
        dlgVuelos.show();
    }

    private void subCreateDialogVuelos() {
        SDDialogBuilder builder = new SDDialogBuilder(context, R.layout.dialog_vuelos, R.string.mp_vuelos_titulo);
        // bind needs the root view of the dialog layout, which is reached here as the parent of
        // the radio group.
        bindingVuelos = DialogVuelosBinding.bind((View) builder.findViewById(R.id.dlg_vuelos_rgp_tipo_vuelo).getParent());
        bindingVuelos.dlgVuelosRgpTipoVuelo.setOnCheckedChangeListener((group, checkedId) -> subActualizarHint());
        // Called once at the start so the hint matches the radio button checked by default before
        // any change event fires.
        subActualizarHint();
        builder.setPositiveButton(getString(R.string.mp_vuelos_consultar), v -> {
            keyboardHide();
            // Dismissing keeps the dialog and its views, so the same entries reappear when
            // Consultar reopens it.
            dlgVuelos.dismiss();
            subHttpConsultarVuelos();
        });
        builder.setNegativeButton(getString(R.string.mp_vuelos_cancelar), v -> {
            keyboardHide();
            dlgVuelos.dismiss();
        });
        dlgVuelos = builder.getAlertDialog();
    }

    /**
     * Arrivals are searched by origin city, departures by destination city.
     */
    private void subActualizarHint() {
        bindingVuelos.dlgVuelosEdtDestinoProcedencia.setHint(bindingVuelos.dlgVuelosRbtSalidas.isChecked()
                ? Configuracion.VUELOS_HINT_SALIDA : Configuracion.VUELOS_HINT_LLEGADA);
    }

    /**
     * One box ticked asks for that origin only; both or none ask for both.
     */
    private void subHttpConsultarVuelos() {
        boolean lbNacional = bindingVuelos.dlgVuelosChbNacional.isChecked();
        boolean lbInternacional = bindingVuelos.dlgVuelosChbInternacional.isChecked();
        JsonObject loFiltro = new JsonObject();
        loFiltro.addProperty("tipo", bindingVuelos.dlgVuelosRbtSalidas.isChecked() ? Configuracion.VUELOS_SALIDA : Configuracion.VUELOS_LLEGADA);
        // For example, national ticked and international not: the two booleans differ, so
        // lbNacional picks VUELOS_ORIGEN_NACIONAL. Equal values fall to the combined constant.
        loFiltro.addProperty("origen", lbNacional == lbInternacional ? Configuracion.VUELOS_ORIGEN_NAC_E_INTERNAC
                : lbNacional ? Configuracion.VUELOS_ORIGEN_NACIONAL : Configuracion.VUELOS_ORIGEN_INTERNACIONAL);
        // Both text fields are trimmed. An empty field is still sent, as an empty string.
        loFiltro.addProperty("vuelo", String.valueOf(bindingVuelos.dlgVuelosEdtVuelo.getText()).trim());
        loFiltro.addProperty("ciudad", String.valueOf(bindingVuelos.dlgVuelosEdtDestinoProcedencia.getText()).trim());
        Configuracion.JSON_FILTRO_VUELO = loFiltro.toString();
        new HttpConsultarVuelos(context, ConfiguracionLib.EnumTypeActivity.SD_COMPACT_ACTIVITY, PROCESS_CONSULTAR_VUELOS).execute();
    }

    @Override
    public void subAccDesMensaje(long process) {
        if (process != PROCESS_CONSULTAR_VUELOS) return;
        // A non-null response object counts as success; only then is the static response text
        // parsed.
        if (getHttpConexion(process).getHttpResponseObject() != null) {
            subLlenarVuelos();
        } else {
            // No signal or no answer: the request's message says why
            SDToast.showToastCustom(context, getHttpResultado(process));
        }
    }

    /**
     * One row per flight of the answer: airline and flight, then city, time and status.
     */
    private void subLlenarVuelos() {
        ArrayList<String> loFilas = new ArrayList<>();
        // Expects a JSON object with a "vuelos" array whose elements are all objects.
        for (JsonElement loElem : JsonParser.parseString(Configuracion.JSON_FILTRO_VUELO_RESPONSE).getAsJsonObject().getAsJsonArray("vuelos")) {
            JsonObject loVuelo = loElem.getAsJsonObject();
            // The five fields fill the placeholders of mp_vuelos_item in this order. A field
            // missing from a flight becomes an empty string.
            loFilas.add(getString(R.string.mp_vuelos_item, fnCampo(loVuelo, "aerolinea"), fnCampo(loVuelo, "vuelo"),
                    fnCampo(loVuelo, "ciudad"), fnCampo(loVuelo, "hora"), fnCampo(loVuelo, "estado")));
        }
        // The empty-list text is set only once an answer arrives, so before the first query the
        // empty view keeps its layout text.
        txvVacio.setText(getString(R.string.mp_vuelos_vacio));
        // A new adapter on each answer replaces all earlier results.
        lsvVuelos.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, loFilas));
    }

    private static String fnCampo(JsonObject poVuelo, String psCampo) {
        // getAsString also returns JSON numbers as text, so a numeric flight number is shown
        // unchanged.
        return poVuelo.has(psCampo) ? poVuelo.get(psCampo).getAsString() : "";
    }
}
