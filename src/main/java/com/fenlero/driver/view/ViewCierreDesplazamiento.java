package com.fenlero.driver.view;

import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.reflect.TypeToken;
import com.fenlero.driver.R;
import com.fenlero.driver.bean.BeanGeneric;
import com.fenlero.driver.bean.BeanResumenServicio;
import com.fenlero.driver.bean.BeanServActEstadoWithUsers;
import com.fenlero.driver.bean.BeanServicioOferta;
import com.fenlero.driver.dao.DaoMaestros;

import java.util.ArrayList;
import java.util.List;

import pe.com.sielibsdroid.bean.BeanMapper;
import pe.com.sielibsdroid.util.SDPreference;

/**
 * Closing of a service whose passenger did not show up (no recojo). show() lets the driver choose:
 * charge the travel to the pickup point (verify the end, then charge) or reset the destinations and
 * go to the summary. The requests are sent by the host through OnViewCierreDesplazamiento, and the
 * host calls fnCobrarDesplazamiento / fnGoToResumenServicioDesplazamiento when they succeed.
 */
public class ViewCierreDesplazamiento {
    private Context ioContext;
    private OnViewCierreDesplazamiento ioListener;
    private BeanServicioOferta ioBeanServicioOferta;

    public ViewCierreDesplazamiento(Context poContext, OnViewCierreDesplazamiento poListener) {
        this.ioContext = poContext;
        this.ioListener = poListener;
    }

    /**
     * Asks how to close. The service in progress is read again from the local tables each time.
     */
    public void show() {
        new AlertDialog.Builder(ioContext)
                .setTitle(R.string.mp_cierre_desplazamiento_titulo)
                .setMessage(R.string.mp_cierre_desplazamiento_mensaje)
                .setCancelable(true)
                .setPositiveButton(R.string.mp_cierre_desplazamiento_cobrar, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Verify the end of the service first; on success the host calls
                        // fnCobrarDesplazamiento.
                        if (fnCargarServicio()) {
                            ioListener.subHttpCierreVerificarTerminoServicio(ioBeanServicioOferta);
                        }
                    }
                })
                .setNeutralButton(R.string.mp_cierre_desplazamiento_resumen, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Reset the destinations first; on success the host calls
                        // fnGoToResumenServicioDesplazamiento.
                        if (fnCargarServicio()) {
                            ioListener.subHttpCierreResetearDestinos(ioBeanServicioOferta);
                        }
                    }
                })
                .setNegativeButton(R.string.dialog_cancelar, null)
                .show();
    }

    /**
     * Charges the travel of the service chosen in show().
     */
    public void fnCobrarDesplazamiento() {
        if (ioBeanServicioOferta != null || fnCargarServicio()) {
            ioListener.subHttpCobrarDesplazamientoCierre(ioBeanServicioOferta);
        }
    }

    /**
     * Builds the two JSON extras of the summary screen, as ActResumenServicioFinal builds them:
     * the stored parking, toll and extra amounts (empty counts as 0) and the passengers to
     * dispatch stored under key_NumeroDNIArrayValue.
     */
    public void fnGoToResumenServicioDesplazamiento() {
        try {
            if (ioBeanServicioOferta == null && !fnCargarServicio()) return;

            BeanResumenServicio loBeanResumen = new BeanResumenServicio();
            loBeanResumen.setTotalParqueo(fnMonto(SDPreference.fnRead(ioContext, "key_ParqueoValue")));
            loBeanResumen.setTotalPeaje(fnMonto(SDPreference.fnRead(ioContext, "key_PeajeValue")));
            loBeanResumen.setTotalExtras(fnMonto(SDPreference.fnRead(ioContext, "key_ParqueoExtras")));
            loBeanResumen.setTotalOtro(0.0);

            BeanServActEstadoWithUsers loUsuarios = new BeanServActEstadoWithUsers();
            loUsuarios.setIdServicio(ioBeanServicioOferta.getIdServicio());
            loUsuarios.setIdDestino(ioBeanServicioOferta.getIdDestino());
            List<BeanGeneric> lstUsuarios = new ArrayList<>();
            String lsJsonUsuarios = SDPreference.fnRead(ioContext, "key_NumeroDNIArrayValue");
            if (lsJsonUsuarios != null && !lsJsonUsuarios.isEmpty()) {
                lstUsuarios = BeanMapper.fromJson(lsJsonUsuarios, new TypeToken<ArrayList<BeanGeneric>>() {
                }.getType());
            }
            loUsuarios.setUsuarios(lstUsuarios);

            ioListener.subGoToResumenServicioDesplazamiento(BeanMapper.toJson(loBeanResumen), BeanMapper.toJson(loUsuarios));
        } catch (Exception e) {
            Log.e(getClass().getSimpleName(), "Error <fnGoToResumenServicioDesplazamiento>: " + e.getMessage());
        }
    }

    private boolean fnCargarServicio() {
        try {
            ioBeanServicioOferta = new DaoMaestros(ioContext).fnAllServicio_ex1();
        } catch (Exception e) {
            Log.e(getClass().getSimpleName(), "Error <fnCargarServicio>: " + e.getMessage());
        }
        return ioBeanServicioOferta != null;
    }

    private double fnMonto(String pcMonto) {
        return pcMonto == null || pcMonto.isEmpty() ? 0.0 : Double.valueOf(pcMonto);
    }

    /**
     * Implemented by the screen of the service in progress, which sends the requests and opens the
     * summary.
     */
    public interface OnViewCierreDesplazamiento {
        void subHttpCierreVerificarTerminoServicio(BeanServicioOferta servicio);

        void subHttpCierreResetearDestinos(BeanServicioOferta servicio);

        void subHttpCobrarDesplazamientoCierre(BeanServicioOferta servicio);

        void subGoToResumenServicioDesplazamiento(String jsonMontosAdicionales, String jsonListaUsuarios);
    }
}
