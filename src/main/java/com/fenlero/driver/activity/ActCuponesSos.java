/*
 * Shows the driver's SOS coupons in three tabs and lets a row's button redeem an available coupon
 * or cancel a scheduled one. Selecting or reselecting a tab clears the list and starts an
 * HttpCupones request whose process key picks the endpoint. The answer comes back through
 * subAccDesMensaje, which fills the shared lstCupones only if the tab that asked is still the one
 * shown. A redeem or cancel is sent only after a confirmation dialog, and an OK answer reloads the
 * current tab. The adapter reads lstCupones and tabActual at bind time, so both must be set before
 * notifyDataSetChanged runs.
 */
package com.fenlero.driver.activity;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlero.driver.ApplicationClass;
import com.fenlero.driver.R;
import com.fenlero.driver.bean.cupones.BeanCupon;
import com.fenlero.driver.bean.cupones.CancelarCuponRequest;
import com.fenlero.driver.bean.cupones.CancelarCuponResponse;
import com.fenlero.driver.bean.cupones.CanjearCuponRequest;
import com.fenlero.driver.bean.cupones.CanjearCuponResponse;
import com.fenlero.driver.bean.cupones.CuponesHistorialResponse;
import com.fenlero.driver.bean.cupones.CuponesProgramadosResponse;
import com.fenlero.driver.bean.cupones.CuponesResponse;
import com.fenlero.driver.http.HttpRetrofit;
import com.fenlero.driver.retrofit.STLogicRetrofit;
import com.fenlero.driver.util.Util;
import com.fenlero.driver.util.UtilClient;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import pe.com.sielibsdroid.actividad.SDCompactActivity;
import pe.com.sielibsdroid.bean.BeanMapper;
import pe.com.sielibsdroid.binder.SDBindView;
import pe.com.sielibsdroid.util.ConfiguracionLib;
import pe.com.sielibsdroid.util.converter.SDGsonConverterFactory;
import pe.com.sielibsdroid.util.device.SDPhone;
import pe.com.sielibsdroid.view.SDToast;
import pe.com.sielibsdroid.view.dialog.SDDialog;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * The driver's SOS coupons in three tabs: available coupons (redeemable), scheduled coupons
 * (redeemed, still cancellable) and history. Redeeming or cancelling reloads the tab shown.
 */
public class ActCuponesSos extends SDCompactActivity {

    /**
     * Process keys, one per Cupones endpoint.
     */
    private static final int PROCESS_CUPONES = 1;
    private static final int PROCESS_PROGRAMADOS = 2;
    private static final int PROCESS_HISTORIAL = 3;
    private static final int PROCESS_CANJEAR = 4;
    private static final int PROCESS_CANCELAR = 5;

    /**
     * Tab positions in the order the tabs are added in subSetControles; tabActual always holds the
     * position reported by TabLayout, so this order and the addTab order must stay the same.
     */
    private static final int TAB_DISPONIBLES = 0;
    private static final int TAB_PROGRAMADOS = 1;
    private static final int TAB_HISTORIAL = 2;

    @SDBindView(R.id.acup_tabs)
    TabLayout tabLayout;
    @SDBindView(R.id.acup_rcv_cupones)
    RecyclerView rcvCupones;
    @SDBindView(R.id.acup_txv_vacio)
    TextView txvVacio;

    /**
     * Cleared and refilled in place by subMostrarCupones, never reassigned, because the adapter
     * reads this same list for both its count and its rows.
     */
    private final List<BeanCupon> lstCupones = new ArrayList<>();
    private AdapterCupones adapterCupones;
    /**
     * Starts on the first tab, which TabLayout selects when it is added; subSetControles then
     * loads it explicitly.
     */
    private int tabActual = TAB_DISPONIBLES;
    /**
     * Read once during setup; every request from this screen sends it.
     */
    private String idConductor;

    @Override
    protected void subSetControles() {
        setContentView(R.layout.activity_cupones_sos);
        setStatusBarDark(UtilClient.fnIfClientStatusBarDark(this));
        setCompactToolbar(R.id.acup_toolbar, true);
        idConductor = ApplicationClass.getInstance().getCurrentConductor().getIdConductor();

        adapterCupones = new AdapterCupones();
        rcvCupones.setLayoutManager(new LinearLayoutManager(this));
        rcvCupones.setAdapter(adapterCupones);

        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.mp_cupones_tab_disponibles)));
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.mp_cupones_tab_programados)));
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.mp_cupones_tab_historial)));
        // The listener is attached after the three tabs are added, so adding them triggers no
        // load; the explicit subCargarTab call below makes the first load.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tabActual = tab.getPosition();
                subCargarTab();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Tapping the tab already shown acts as a refresh.
                subCargarTab();
            }
        });
        subCargarTab();
    }

    /**
     * Empties the list and asks the endpoint of the tab shown.
     */
    private void subCargarTab() {
        // The old rows are cleared first so the previous tab's coupons, with that tab's button, do
        // not stay visible while the new request runs.
        subMostrarCupones(new ArrayList<BeanCupon>());
        switch (tabActual) {
            case TAB_PROGRAMADOS:
                // List endpoints need no coupon, so 0 is passed as idCupon.
                new HttpCupones(this, PROCESS_PROGRAMADOS, idConductor, 0).execute();
                break;
            case TAB_HISTORIAL:
                new HttpCupones(this, PROCESS_HISTORIAL, idConductor, 0).execute();
                break;
            // Covers TAB_DISPONIBLES and any other position.
            default:
                new HttpCupones(this, PROCESS_CUPONES, idConductor, 0).execute();
                break;
        }
    }

    private void subMostrarCupones(List<BeanCupon> poCupones) {
        lstCupones.clear();
        // A null list from the server is shown as empty, with the empty-state text visible.
        if (poCupones != null) {
            lstCupones.addAll(poCupones);
        }
        adapterCupones.notifyDataSetChanged();
        txvVacio.setVisibility(lstCupones.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * The row button redeems an available coupon or cancels a scheduled one, after confirmation.
     */
    private void subAccionCupon(final BeanCupon poCupon) {
        // tabActual is read when the button is clicked; history rows have no button, so only the
        // two tabs with actions are handled.
        if (tabActual == TAB_DISPONIBLES) {
            SDDialog.showAlertDialogListenerWithCancel(context,
                    getString(R.string.mp_cupones_confirmar_canjear, poCupon.getCodigo()), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Runs only when the dialog is confirmed; its answer returns to
                            // subAccDesMensaje under PROCESS_CANJEAR.
                            new HttpCupones(ActCuponesSos.this, PROCESS_CANJEAR, idConductor, poCupon.getIdCupon()).execute();
                        }
                    });
        } else if (tabActual == TAB_PROGRAMADOS) {
            SDDialog.showAlertDialogListenerWithCancel(context,
                    getString(R.string.mp_cupones_confirmar_cancelar, poCupon.getCodigo()), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            new HttpCupones(ActCuponesSos.this, PROCESS_CANCELAR, idConductor, poCupon.getIdCupon()).execute();
                        }
                    });
        }
    }

    @Override
    protected void subAccDesMensaje(long piProcessKey) {
        // piProcessKey identifies the finished connection, and the process key that was given to
        // HttpCupones is read back from it to tell which endpoint answered.
        int lnProcess = getHttpConexion(piProcessKey).getIiProcessKey();
        Log.v(TAG, "subAccDesMensaje process = " + lnProcess + " " + getIdHttpResultado(piProcessKey));
        switch (getIdHttpResultado(piProcessKey)) {
            case OK_MSG:
            case OK_NOMSG:
                // This object was set in OnConnect from the response body, and its class follows
                // the endpoint, so each cast below matches its process key.
                Object loRespuesta = getHttpConexion(piProcessKey).getHttpResponseObject();
                switch (lnProcess) {
                    case PROCESS_CUPONES:
                        // A list that arrives after the user has left its tab is dropped, so a
                        // slow answer cannot overwrite the rows now shown. Example: the user opens
                        // Programados and then quickly Historial; the Programados answer arrives
                        // while tabActual is 2 and is ignored.
                        if (tabActual == TAB_DISPONIBLES) {
                            subMostrarCupones(((CuponesResponse) loRespuesta).getCupones());
                        }
                        break;
                    case PROCESS_PROGRAMADOS:
                        if (tabActual == TAB_PROGRAMADOS) {
                            subMostrarCupones(((CuponesProgramadosResponse) loRespuesta).getCupones());
                        }
                        break;
                    case PROCESS_HISTORIAL:
                        if (tabActual == TAB_HISTORIAL) {
                            subMostrarCupones(((CuponesHistorialResponse) loRespuesta).getCupones());
                        }
                        break;
                    case PROCESS_CANJEAR:
                    case PROCESS_CANCELAR:
                        // The local confirmation text is shown only for OK_NOMSG; with OK_MSG the
                        // list is still reloaded, but no toast is shown here.
                        if (getIdHttpResultado(piProcessKey) == ConfiguracionLib.EnumServerResponse.OK_NOMSG) {
                            SDToast.showToastCustom(context, getString(lnProcess == PROCESS_CANJEAR
                                    ? R.string.mp_cupones_canjeado : R.string.mp_cupones_cancelado));
                        }
                        // Reloads whichever tab is shown, so the list reflects the server's state
                        // after the change.
                        subCargarTab();
                        break;
                    default:
                        break;
                }
                break;
            case ERROR_NOMSG:
            case ERROR_SERVER:
            case ERROR_NOCONEXION:
                // The stored text may be an HTTP code, an exception message or the server's
                // resultado; a null or empty one falls back to the generic coupon error.
                String lsMensaje = getHttpResultado(piProcessKey);
                SDToast.showToastCustom(context, lsMensaje == null || lsMensaje.isEmpty()
                        ? getString(R.string.mp_cupones_error) : lsMensaje);
                break;
            default:
                break;
        }
    }

    /**
     * Rows of the tab shown; only the available and scheduled tabs have an action button.
     */
    private class AdapterCupones extends RecyclerView.Adapter<AdapterCupones.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cupon, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Rows come from lstCupones, the same list that getItemCount measures.
            final BeanCupon loCupon = lstCupones.get(position);
            holder.txvCodigo.setText(loCupon.getCodigo());
            holder.txvDescripcion.setText(loCupon.getDescripcion());
            // Two decimals with Locale.US, so the separator is always a dot whatever the device
            // language; for example, 12.5 is shown as 12.50.
            holder.txvMonto.setText(String.format(Locale.US, "%.2f", loCupon.getMonto()));
            holder.txvVigencia.setText(getString(R.string.mp_cupones_vigencia, loCupon.getFechaInicio(), loCupon.getFechaFin()));
            holder.txvEstado.setText(loCupon.getEstado());
            // Visibility is set on every bind because holders are reused across tabs; without the
            // VISIBLE branch, a holder last bound on Historial would keep its button hidden.
            if (tabActual == TAB_HISTORIAL) {
                holder.btnAccion.setVisibility(View.GONE);
            } else {
                holder.btnAccion.setVisibility(View.VISIBLE);
                holder.btnAccion.setText(getString(tabActual == TAB_DISPONIBLES
                        ? R.string.mp_cupones_canjear : R.string.mp_cupones_cancelar));
                // A new listener on each bind captures this row's coupon and replaces the one left
                // from the holder's previous row.
                holder.btnAccion.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        subAccionCupon(loCupon);
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return lstCupones.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            final TextView txvCodigo;
            final TextView txvDescripcion;
            final TextView txvMonto;
            final TextView txvVigencia;
            final TextView txvEstado;
            final Button btnAccion;

            /**
             * The row's views are looked up once per holder, so binding does not search the layout
             * again.
             */
            ViewHolder(View itemView) {
                super(itemView);
                txvCodigo = itemView.findViewById(R.id.icup_txv_codigo);
                txvDescripcion = itemView.findViewById(R.id.icup_txv_descripcion);
                txvMonto = itemView.findViewById(R.id.icup_txv_monto);
                txvVigencia = itemView.findViewById(R.id.icup_txv_vigencia);
                txvEstado = itemView.findViewById(R.id.icup_txv_estado);
                btnAccion = itemView.findViewById(R.id.icup_btn_accion);
            }
        }
    }

    /**
     * One request to the Cupones endpoints; the process key picks the endpoint. The lists take the
     * driver id, redeem and cancel the driver and the coupon. Every answer carries the result
     * envelope (idResultado, resultado).
     */
    private static class HttpCupones extends HttpRetrofit {

        /**
         * Fixed for the life of one request; idCupon matters only for redeem and cancel.
         */
        private final String idConductor;
        private final int idCupon;
        private final int process;

        HttpCupones(Context poContext, int process, String idConductor, int idCupon) {
            // The process key goes to the base class as well; it is the key subAccDesMensaje reads
            // back through getIiProcessKey.
            super(poContext, poContext.getString(R.string.ws_msg_conectando), ConfiguracionLib.EnumTypeActivity.SD_COMPACT_ACTIVITY, process);
            this.process = process;
            this.idConductor = idConductor;
            this.idCupon = idCupon;
        }

        @Override
        public boolean OnPreConnect() {
            // Without signal, no request is built: the out-of-coverage message is recorded and
            // false is returned to stop before connecting.
            if (!SDPhone.fnVerSignal(ioContext)) {
                subSetHttpResponseIdMessage(ConfiguracionLib.EnumServerResponse.ERROR_MSG, ioContext.getString(R.string.mp_fuera_cobertura));
                return false;
            }
            return true;
        }

        @Override
        public void OnConnect() {
            try {
                Retrofit retrofit = new Retrofit.Builder()
                        .baseUrl(Util.fnGetUrlServer(ioContext) + "/")
                        .client(okHttpClient)
                        .addConverterFactory(SDGsonConverterFactory.create())
                        .build();
                STLogicRetrofit modelRest = retrofit.create(STLogicRetrofit.class);
                // The wildcard type is needed because each endpoint returns its own response
                // class; OnPostConnect tells them apart with instanceof.
                Call<?> req;
                switch (process) {
                    case PROCESS_PROGRAMADOS:
                        req = modelRest.getCuponesProgramados(idConductor);
                        break;
                    case PROCESS_HISTORIAL:
                        req = modelRest.getCuponesHistorial(idConductor);
                        break;
                    case PROCESS_CANJEAR:
                        // Redeem and cancel send the driver and the coupon in a request object,
                        // while the list calls take only the driver id.
                        CanjearCuponRequest loCanjear = new CanjearCuponRequest();
                        loCanjear.setIdConductor(idConductor);
                        loCanjear.setIdCupon(idCupon);
                        req = modelRest.canjearCupon(loCanjear);
                        break;
                    case PROCESS_CANCELAR:
                        CancelarCuponRequest loCancelar = new CancelarCuponRequest();
                        loCancelar.setIdConductor(idConductor);
                        loCancelar.setIdCupon(idCupon);
                        req = modelRest.cancelarCupon(loCancelar);
                        break;
                    // PROCESS_CUPONES and any unknown key fetch the available coupons.
                    default:
                        req = modelRest.getObtenerDatosCupones(idConductor);
                        break;
                }
                Log.i(getClass().getSimpleName(), "URL: " + req.request().url());
                // execute() is synchronous and blocks the thread that OnConnect runs on until the
                // answer or a failure arrives.
                Response<?> response = req.execute();
                Log.i(getClass().getSimpleName(), "Response: " + BeanMapper.toJson(response.body()));
                // A successful status with a body is kept as the response object; any other status
                // records ERROR_SERVER with the code, for example "Error HTTP: 500".
                if (response.isSuccessful() && response.body() != null) {
                    setHttpResponseObject(response.body());
                } else {
                    subSetHttpResponseIdMessage(ConfiguracionLib.EnumServerResponse.ERROR_SERVER, "Error HTTP: " + response.code());
                }
            } catch (Exception e) {
                // Network failures, conversion failures and any other exception all map to
                // ERROR_NOCONEXION with the exception's message.
                Log.e(getClass().getSimpleName(), "Error: " + e.getMessage());
                subSetHttpResponseIdMessage(ConfiguracionLib.EnumServerResponse.ERROR_NOCONEXION, "Error HTTP: " + e.getMessage());
            }
        }

        @Override
        public void OnPostConnect() {
            // After an error the object is null, no instanceof test matches, and the outcome
            // recorded in OnConnect is left as it is.
            Object loRespuesta = getHttpResponseObject();
            if (loRespuesta instanceof CuponesResponse) {
                // The envelope's idResultado and resultado are passed on, so a call that succeeded
                // at the HTTP level is judged by the server's own result.
                subSetHttpResponseIdMessage(((CuponesResponse) loRespuesta).getIdResultado(), ((CuponesResponse) loRespuesta).getResultado());
            } else if (loRespuesta instanceof CuponesProgramadosResponse) {
                subSetHttpResponseIdMessage(((CuponesProgramadosResponse) loRespuesta).getIdResultado(), ((CuponesProgramadosResponse) loRespuesta).getResultado());
            } else if (loRespuesta instanceof CuponesHistorialResponse) {
                subSetHttpResponseIdMessage(((CuponesHistorialResponse) loRespuesta).getIdResultado(), ((CuponesHistorialResponse) loRespuesta).getResultado());
            } else if (loRespuesta instanceof CanjearCuponResponse) {
                subSetHttpResponseIdMessage(((CanjearCuponResponse) loRespuesta).getIdResultado(), ((CanjearCuponResponse) loRespuesta).getResultado());
            } else if (loRespuesta instanceof CancelarCuponResponse) {
                subSetHttpResponseIdMessage(((CancelarCuponResponse) loRespuesta).getIdResultado(), ((CancelarCuponResponse) loRespuesta).getResultado());
            }
        }
    }
}
