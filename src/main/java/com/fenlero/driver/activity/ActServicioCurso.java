/*
 * Shows the driver's service in progress and lets the driver either recover it into the trip
 * screen or reject it with a cancellation reason. On setup the screen starts in its empty state
 * and requests the current service over HTTP. The result comes back through subAccDesMensaje,
 * which fills the summary and stores the service in beanPlaces, where both buttons read it.
 * Recovering saves the service locally, writes origin and connecting-service preferences and opens
 * the trip screen. Rejecting goes through a confirmation sheet, a reason list and a second HTTP
 * request, then returns to the notification screen with the per-trip extra-charge preferences
 * cleared.
 */
package com.fenlero.driver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.fenlero.driver.ApplicationClass;
import com.fenlero.driver.R;
import com.fenlero.driver.activity.adapter.AdapterMotivoCancelV2;
import com.fenlero.driver.activity.listener.OnItemSelectedListener;
import com.fenlero.driver.bean.BeanCancelar;
import com.fenlero.driver.bean.BeanDestino;
import com.fenlero.driver.bean.BeanMotivoCancelacion;
import com.fenlero.driver.bean.BeanOrigen;
import com.fenlero.driver.bean.BeanServicioOferta;
import com.fenlero.driver.bean.BeanServicioOfertaEmpalme;
import com.fenlero.driver.dao.DaoMaestros;
import com.fenlero.driver.estados.TipoPago;
import com.fenlero.driver.http.HttpObtenerServicioCurso;
import com.fenlero.driver.http.HttpRechazarServicio;
import com.fenlero.driver.service.AlertPlayas;
import com.fenlero.driver.util.Parameters;
import com.fenlero.driver.util.UtilClient;
import com.fenlero.driver.util.UtilDatetime;
import com.fenlero.driver.util.UtilText;
import com.fenlero.driver.util.UtilTiempoDeEsperaBolsa;

import java.util.ArrayList;

import pe.com.sielibsdroid.actividad.SDCompactActivity;
import pe.com.sielibsdroid.bean.BeanMapper;
import pe.com.sielibsdroid.binder.SDBindView;
import pe.com.sielibsdroid.util.ConfiguracionLib;
import pe.com.sielibsdroid.util.SDPreference;
import pe.com.sielibsdroid.util.Utilitario;

public class ActServicioCurso extends SDCompactActivity implements OnItemSelectedListener {

    private static final String TAG = "VISANET";

    /**
     * Service returned by the listing request. It is replaced on every listing result and is the
     * source of the ids used by the recover and reject flows.
     */
    private BeanServicioOferta beanPlaces;
    private BeanServicioOfertaEmpalme beanPlacesEmpalme;

    @SDBindView(R.id.item_servicio_dir_origen)
    TextView item_servicio_origen;

    @SDBindView(R.id.item_servicio_dir_destino)
    TextView item_servicio_destino;

    @SDBindView(R.id.item_servicio_nombre)
    TextView item_servicio_nombre;

    @SDBindView(R.id.item_tipo_cliente)
    TextView item_tipo_cliente;

    @SDBindView(R.id.item_servicio_fecha)
    TextView item_servicio_fecha;

    @SDBindView(R.id.item_servicio_tipo_pago)
    TextView item_servicio_tipo_pago;

    @SDBindView(R.id.item_servicio_tarifa_viaje_rs)
    TextView item_servicio_tarifa_viaje;

    @SDBindView(R.id.ar_layout_main)
    View viewMain;

    @SDBindView(R.id.ar_layout_empty)
    View viewEmpty;

    @SDBindView(R.id.item_servicio_ly_dir_origen)
    LinearLayout item_servicio_ly_dir_origen;

    @SDBindView(R.id.item_servicio_ly_dir_destino)
    LinearLayout item_servicio_ly_dir_destino;

    @SDBindView(R.id.servico_en_curso)
    LinearLayout view;

    @SDBindView(R.id.item_rechazar_servicio)
    Button btnRechazarServicio;

    @SDBindView(R.id.item_recuperar_servicio)
    Button btnRecuperarServicio;

    @SDBindView(R.id.ly_buttons_rechazar_recuperar)
    LinearLayout ly_buttons_rechazar_recuperar;

    @SDBindView(R.id.ly_motivos_rechazo_sc)
    CardView card_view_motivos_cancelacion;

    @SDBindView(R.id.rcv_motivos_rechazo)
    RecyclerView rcv_motivos_rechazo;

    private AdapterMotivoCancelV2 adapterMotivosCancelV2;

    /**
     * Process keys passed to each HTTP task and compared against getIiProcessKey() in
     * subAccDesMensaje to tell which request a result belongs to.
     */
    private int PROCESS_LISTAR_SERVICIOS = 1;
    private int PROCESS_RECHAZAR_SERVICIO = 3;

    private BeanMotivoCancelacion itemMotivoCancelacion = null;
    ArrayList<BeanMotivoCancelacion> itemsMotivoCancel = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onPause() {
        // Together with onStop and onResume, keeps this flag at "TRUE" only while the screen is in
        // the foreground; leaving it overwrites the value with text other than "TRUE".
        super.onPause();
        SDPreference.fnWrite(context, "PREF_RECUPERAR_SERVICIO_TRUE_SERV_CURSO", "FALSE DESDE ON PAUSE ACTSERVICIOCURSO");
        Log.e("OnCreateServCurso", "onCreateServCurso - LIST ");
    }

    @Override
    protected void onStop() {
        SDPreference.fnWrite(context, "PREF_RECUPERAR_SERVICIO_TRUE_SERV_CURSO", "FALSE DESDE ON STOP ACTSERVICIOCURSO");
        Log.e("OnCreateServCurso", "onCreateServCurso - LIST ");
        super.onStop();

    }

    @Override
    protected void onResume() {
        super.onResume();
        SDPreference.fnWrite(context, "PREF_RECUPERAR_SERVICIO_TRUE_SERV_CURSO", "TRUE");
        Log.e("OnCreateServCurso", "onCreateServCurso - LIST ");
    }

    @Override
    public void subAccDesMensaje(long process) {
        Log.v(getClass().getSimpleName(), "subAccDesMensaje");

        switch (getIdHttpResultado(process)) {

            case OK_MSG: {
                if (getHttpConexion(process).getIiProcessKey() == PROCESS_RECHAZAR_SERVICIO) {
                    SDPreference.fnWrite(context, "key_ParqueoValue", "");
                    SDPreference.fnWrite(context, "key_PeajeValue", "");
                    SDPreference.fnWrite(context, "keyParqueoPeajeIndiceValue", "");
                    SDPreference.fnWrite(context, "key_ParqueoExtras", "");
                    SDPreference.fnWrite(context, "key_NumeroValeValue", "");
                    SDPreference.fnWrite(context, "key_NumeroDNIValue", "");
                    SDPreference.fnWrite(context, "key_NumeroDNIArrayValue", "");

                    Intent intent = new Intent(getApplicationContext(), ActNotification.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);

                    finish();
                }
                break;
            }
            case OK_NOMSG: {
                // A success sets the in-progress flag again, since the screen is showing a live
                // service.
                if (getHttpConexion(process).getIiProcessKey() == PROCESS_LISTAR_SERVICIOS) {
                    subLlenarAdapterReservas(process);

                    SDPreference.fnWrite(context, "PREF_RECUPERAR_SERVICIO_TRUE_SERV_CURSO", "TRUE");
                    Log.e("OnCreateServCurso", "onCreateServCurso - LIST ");
                }else if (getHttpConexion(process).getIiProcessKey() == PROCESS_RECHAZAR_SERVICIO) {
                    SDPreference.fnWrite(context, "key_ParqueoValue", "");
                    SDPreference.fnWrite(context, "key_PeajeValue", "");
                    SDPreference.fnWrite(context, "keyParqueoPeajeIndiceValue", "");
                    SDPreference.fnWrite(context, "key_ParqueoExtras", "");
                    SDPreference.fnWrite(context, "key_NumeroValeValue", "");
                    SDPreference.fnWrite(context, "key_NumeroDNIValue", "");
                    SDPreference.fnWrite(context, "key_NumeroDNIArrayValue", "");

                    Intent intent = new Intent(getApplicationContext(), ActNotification.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);

                    finish();
                }
                break;
            }
            case ERROR_NOMSG: {
                if (getHttpConexion(process).getIiProcessKey() == PROCESS_LISTAR_SERVICIOS) {
                    // On a listing error the general recovery flag is set, not the in-progress
                    // flag.
                    SDPreference.fnWrite(context, "PREF_RECUPERAR_SERVICIO_TRUE", "TRUE");
                    Log.e("OnCreateServCurso", "onCreateServCurso - LIST");

                    subLlenarAdapterReservas(process);
                }
                break;
            }
        }
    }

    @Override
    protected void subSetControles() {
        setContentView(R.layout.activity_servicios_en_curso);
        setStatusBarDark(UtilClient.fnIfClientStatusBarDark(this));
        setCompactToolbar(R.id.ar_toolbar, true);

        btnRechazarServicio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialogRechazar();
            }
        });

        btnRecuperarServicio.setOnClickListener(new View.OnClickListener() {
            // Recover flow: marks the bean as a service ("S"), derives its wait time and courtesy
            // from its own data, and then saves it. If the local save returns false, nothing else
            // happens and the screen stays open.
            @Override
            public void onClick(View view) {
                beanPlaces.setServicioUOferta("S");
                beanPlaces.settEspera(UtilTiempoDeEsperaBolsa.subObtenerTiempoEspera(beanPlaces.getLstTiempoEspera()));
                beanPlaces.setCortesia(UtilTiempoDeEsperaBolsa.subNewCortesia(getApplicationContext(), beanPlaces));

                Log.w("RECUPERAR SERVICIO 1", BeanMapper.toJson(beanPlaces));

                if (Parameters.reduccionUsoAppConductor(context)) {
                    if (empresasUsoAppConductor(beanPlaces.getIdEmpresa()) && !beanPlaces.getBeanDestinoList().isEmpty()) {
                        // When reduced usage applies to this company, the service's destination
                        // becomes the last entry of the destination list. For example, with three
                        // destinations the one at index 2 is used. An empty list keeps the
                        // service's own destination.
                        beanPlaces.setIdDestino(((BeanDestino) beanPlaces.getBeanDestinoList().get(beanPlaces.getBeanDestinoList().size() - 1)).getIdDestino());
                    }
                }

                // The steps below run only after a successful save. The empalme preference is
                // cleared before an optional write, so a connecting service from an earlier trip
                // never remains when this one has none. The bean then travels to
                // ActFragServicioCurso as JSON.
                if (new DaoMaestros(getContext()).subGuardarServicioUOferta(beanPlaces, "S")) {
                    Log.w(getClass().getSimpleName(), "GRABO CORRECTAMENTE LOS DATOS DEL SERVICIO");
                    Log.w("RECUPERAR SERVICIO 2", BeanMapper.toJson(beanPlaces));
                    SDPreference.fnWrite(getApplicationContext(), "PREF_RECUPERAR_SERVICIO_TRUE", "FALSE DESDE SERVICIO RECUPERADO");
                    fnSavePreferenceOrigen(beanPlaces);
                    fnDeletePreferenceEmpalme();
                    if (beanPlaces.getServEmpalme() != null) {
                        beanPlacesEmpalme = beanPlaces.getServEmpalme();
                        fnSavePreferenceEmpalme(beanPlacesEmpalme);
                    }

                    if (beanPlaces.isPlaya()) {
                        showAlertDialogPlayas();
                    }

                    Intent intent = new Intent(getContext(), ActFragServicioCurso.class);
                    intent.putExtra("beanServicio", BeanMapper.toJson(beanPlaces));
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();
                }

            }
        });

        // A configuration switch can hide both address rows of the summary.
        if (Parameters.ocultarDireccionesResumenServicio(context)) {
            item_servicio_ly_dir_origen.setVisibility(View.GONE);
            item_servicio_ly_dir_destino.setVisibility(View.GONE);
        }
        loading(0);
        subHttpListarReservas();
    }

    /**
     * Builds the beach notice and wires its confirm button to dismiss it. Opening the trip screen
     * does not wait for this dismissal.
     */
    private void showAlertDialogPlayas() {
        AlertPlayas alertPlayas = new AlertPlayas(context);
        alertPlayas.getEntendido().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertPlayas.dismiss();
            }
        });
    }

    /**
     * Switches between the summary and the empty view. Any positive size shows the summary; zero
     * or a negative value shows the empty view.
     */
    private void loading(int size) {
        if (size > 0) {
            viewMain.setVisibility(View.VISIBLE);
            viewEmpty.setVisibility(View.GONE);
        } else {
            viewMain.setVisibility(View.GONE);
            viewEmpty.setVisibility(View.VISIBLE);
        }
    }

    // True when the company is in the configured list for reduced driver app usage
    private boolean empresasUsoAppConductor(int idEmpresa) {
        // Linear scan of the configured company ids, for example with ids 3 and 7 an idEmpresa of
        // 7 returns true on the second pass and 5 returns false after both.
        ArrayList<Integer> listaDeEmpresas = ApplicationClass.getInstance().getListaDeEmpresas(Parameters.empresasReduccionUsoAppConductor(context));
        for (int i = 0; i < listaDeEmpresas.size(); i++) {
            if (idEmpresa == listaDeEmpresas.get(i)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sends the current driver's id as text. The result arrives asynchronously in subAccDesMensaje
     * under PROCESS_LISTAR_SERVICIOS.
     */
    private void subHttpListarReservas() {
        String idconductor = String.valueOf(ApplicationClass.getInstance().getCurrentConductor().getIdConductor());
        HttpObtenerServicioCurso task = new HttpObtenerServicioCurso(this, idconductor, ConfiguracionLib.EnumTypeActivity.SD_COMPACT_ACTIVITY, PROCESS_LISTAR_SERVICIOS);
        task.execute();
    }

    /**
     * Reads the service from the finished task and fills the summary. An id of 0 is treated as "no
     * service in progress" and shows the empty view.
     */
    private void subLlenarAdapterReservas(long process) {
        beanPlaces = (BeanServicioOferta) getHttpConexion(process).getHttpResponseObject();

        if (beanPlaces.getIdServicio() != 0) {
            item_servicio_origen.setText(UtilText.capitalizeFully(beanPlaces.getDirOrigen(), ' '));
            item_servicio_destino.setText(UtilText.capitalizeFully(beanPlaces.getDirDestino(), ' '));
            item_servicio_nombre.setText(UtilText.capitalizeFully(beanPlaces.getNombreCompleto(), ' '));
            // An empty client type leaves the label unchanged; "C" shows Corporativo and any other
            // value shows Particular.
            if(!beanPlaces.getTipoCliente().isEmpty()){
                if(beanPlaces.getTipoCliente().equals("C")){
                    item_tipo_cliente.setText("Corporativo");
                }else{
                    item_tipo_cliente.setText("Particular");
                }
            }

            try {
                // Takes the text before the first space, then " - ", then the first five
                // characters after it. A time part of 14:30:00 therefore becomes 14:30. If there
                // is no space or the time part has fewer than five characters, the indexing
                // throws, and the catch formats the value with the dd/MM/yyyy HH:mm pattern
                // instead.
                String[] fecha_hora = String.valueOf(beanPlaces.getDtfechaServicio()).split(" ");
                String fecha_hora_corte = fecha_hora[0]+" - "+fecha_hora[1].substring(0,5);
                Log.i(getClass().getSimpleName(),"INFO AL CONVERTIR LA FECHA :"+fecha_hora_corte);
                item_servicio_fecha.setText(fecha_hora_corte);
            } catch (Exception e) {
                e.printStackTrace();
                item_servicio_fecha.setText(UtilDatetime.getDate(beanPlaces.getDtfechaServicio(), "dd/MM/yyyy HH:mm"));
            }
            item_servicio_tipo_pago.setText(TipoPago.subMetodoPagoName(this, beanPlaces.getIdTipoPago()));
            // The total is formatted to two decimals and prefixed with the currency symbol, so
            // 12.5 shows as S/12.50 if the formatter pads as its name suggests.
            item_servicio_tarifa_viaje.setText("S/" + Utilitario.fnFormatDecimal(beanPlaces.getTotalServicio(), 2));

            Log.e("BeanPlacesTotalServ", "BeanPlacesTotalServ"+beanPlaces.getTotalServicio());
            setTitle(getString(R.string.mp_servicio_curso_nro, String.valueOf(beanPlaces.getIdServicio())));

            loading(1);

        } else {
            loading(0);
        }

    }

    /**
     * First step of rejection, a confirmation bottom sheet. Back only dismisses it. Accept swaps
     * the recover and reject buttons for the reason card and loads the reasons into the list. The
     * layout manager is set before the adapter is attached.
     */
    private void showDialogRechazar() {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context, R.style.BottomSheetDialogTheme);

        bottomSheetDialog.setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_tipo_cancelar_servicio_directo, (LinearLayout) findViewById(R.id.bottonsheet_container_cancelar)));

        bottomSheetDialog.findViewById(R.id.btn_regresar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });

        bottomSheetDialog.findViewById(R.id.btn_aceptar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
                ly_buttons_rechazar_recuperar.setVisibility(View.GONE);
                card_view_motivos_cancelacion.setVisibility(View.VISIBLE);

                rcv_motivos_rechazo.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                subCargarListaMotivoCancelV3(rcv_motivos_rechazo);

            }
        });

        bottomSheetDialog.show();
    }

    /**
     * Darkens the container behind the card and loads the reasons from the local master tables.
     * This activity is passed as the listener, so tapping a reason reaches onItemSelected. Any
     * failure is logged and reported to Crashlytics and leaves the list without an adapter.
     */
    private void subCargarListaMotivoCancelV3(RecyclerView lvMotivoCancel) {
        try {
            view.setBackgroundColor(getResources().getColor(R.color.black_transparent));
            itemsMotivoCancel = new DaoMaestros(getContext()).fnAllMotivoCancelacion();
            adapterMotivosCancelV2 = new AdapterMotivoCancelV2(itemsMotivoCancel, this, getContext());
            lvMotivoCancel.setAdapter(adapterMotivosCancelV2);

        } catch (Exception ex) {
            Log.e(getClass().getSimpleName(), "error <AdapterMotivosRechazo>: " + ex.getMessage());
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
    }

    /**
     * Saves the origin address, instructions and reference as JSON for the trip screen. It also
     * sets the general recovery flag to "TRUE", which replaces the value written just before this
     * call in the recover flow.
     */
    private void fnSavePreferenceOrigen(BeanServicioOferta beanPlaces) {
        SDPreference.fnWrite(getApplicationContext(), "PREF_RECUPERAR_SERVICIO_TRUE", "TRUE");
        Log.e("OnCreateServCurso", "onCreateServCurso");

        BeanOrigen beanOrigenPreferencia = new BeanOrigen();
        beanOrigenPreferencia.setDirOrigen(beanPlaces.getDirOrigen());
        // Stores the instructions without the "|" separator character
        beanOrigenPreferencia.setInstruccion(beanPlaces.getObsCliente().replace("|", "-space-"));
        beanOrigenPreferencia.setReferencia(beanPlaces.getReferencia());

        String beanOrigen = BeanMapper.toJson(beanOrigenPreferencia);
        SDPreference.fnWrite(getApplicationContext(), "BEAN_ORIGEN", beanOrigen);
        Log.e(TAG, "Se guargo correctamente la preferencia Origen");
    }

    private void fnSavePreferenceEmpalme(BeanServicioOfertaEmpalme beanEmpalme) {
        // Stores the connecting service as JSON under the same key that fnDeletePreferenceEmpalme
        // empties.
        String serviceEmpalme = BeanMapper.toJson(beanEmpalme);
        SDPreference.fnWrite(getApplicationContext(), "key_ServicioEmpalme", serviceEmpalme);
        Log.e(TAG, "SE_GUARDO_EMPALME");
    }

    private void fnDeletePreferenceEmpalme() {
        SDPreference.fnWrite(getApplicationContext(), "key_ServicioEmpalme", "");
        Log.e(TAG, "SE_LIMPIAR_EMPALME");
    }

    /**
     * Builds the rejection request from the current driver's id and vehicle id plus the chosen
     * service and reason, and marks it as cancelable. It runs asynchronously under
     * PROCESS_RECHAZAR_SERVICIO, so subAccDesMensaje handles the reply. An exception while
     * building or starting it is logged and recorded, and no request is sent.
     */
    public void subHttpRechazarServicioDirectoSC(int idServicio, int idMotivoCancelacion,
                                                 String motivoDeCancelacion) {
        try {
            final BeanCancelar beanCancelar = new BeanCancelar();

            beanCancelar.setIdconductor(ApplicationClass.getInstance().getCurrentConductor().getIdConductor());
            beanCancelar.setIdmovil(ApplicationClass.getInstance().getCurrentConductor().getIdMovil());
            beanCancelar.setVersion("2.8.6.8");
            beanCancelar.setCancelable(true);
            beanCancelar.setIdservicio(idServicio);
            beanCancelar.setIdMotivoCancelacion(idMotivoCancelacion);
            beanCancelar.setMotivoCancelacion(motivoDeCancelacion);

            Log.i(getClass().getSimpleName(), "subHttpCancelarServicio.beanGeneric:Aquiiii[" + BeanMapper.toJson(beanCancelar) + "]");
            final HttpRechazarServicio task = new HttpRechazarServicio(this, beanCancelar, ConfiguracionLib.EnumTypeActivity.SD_COMPACT_ACTIVITY, PROCESS_RECHAZAR_SERVICIO);
            task.execute();
        } catch (Exception ex) {
            FirebaseCrashlytics.getInstance().recordException(ex);
            Log.e(getClass().getSimpleName(), "subHttpVetValuesNotification.Expection: [" + ex.getMessage() + "]");
            ex.printStackTrace();
        }
    }

    @Override
    public void onItemSelected(Object obj) {
        itemMotivoCancelacion = (BeanMotivoCancelacion) obj;
        SDPreference.fnWrite(getApplicationContext(), "PREF_RECUPERAR_SERVICIO_TRUE", "FALSE DESDE MOTIVO CANCELACION");
        Log.e("itemRechazo", "itemSelected rechazo: " + BeanMapper.toJson(itemMotivoCancelacion));
        ((ActServicioCurso)getContext()).subHttpRechazarServicioDirectoSC(beanPlaces.getIdServicio(), itemMotivoCancelacion.getIdMotivoCancel(), itemMotivoCancelacion.getDescripcion());
    }
}
