/*
 * Runs a started Android service that draws an overlay window over other apps to show incoming
 * service offers received as push messages. It lets the driver drag or collapse the window, and it
 * turns the driver's choice or the server's answer into navigation to the matching screen.
 * onStartCommand builds the overlay once through crearViewOnService, then appends each message
 * with addNewService, while a background thread polls the server every three seconds to refresh
 * the state of the listed messages. Network actions go through HTTP task classes tagged with
 * PROCESS_* keys, and their replies come back to subAccDesMensaje, which dispatches on reply class
 * and key. The fields beanMensajePush and ioBeanPreviewNotification hold the message being acted
 * on and are shared by those steps, and destruirServicio ends the overlay, the polling thread and
 * the service together.
 */
package com.fenlero.driver.service;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.location.Location;
import android.location.LocationManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Vibrator;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.fenlero.driver.ApplicationClass;
import com.fenlero.driver.Configuracion;
import com.fenlero.driver.R;
import com.fenlero.driver.activity.ActFragPosicionActual;
import com.fenlero.driver.activity.ActFragServicioCurso;
import com.fenlero.driver.activity.ActServiciosPreAsig;
import com.fenlero.driver.bean.BeanAlertaSinRespuesta;
import com.fenlero.driver.bean.BeanCancelar;
import com.fenlero.driver.bean.BeanGeneric;
import com.fenlero.driver.bean.BeanMensajePush;
import com.fenlero.driver.bean.BeanOrigen;
import com.fenlero.driver.bean.BeanPreasignado;
import com.fenlero.driver.bean.BeanPreviewNotification;
import com.fenlero.driver.bean.BeanServicioOferta;
import com.fenlero.driver.dao.DaoMaestros;
import com.fenlero.driver.http.HttpAlertarSinRespuesta;
import com.fenlero.driver.http.HttpAuditoriaConductorPreasignado;
import com.fenlero.driver.http.HttpEnvioMensajePreasignado;
import com.fenlero.driver.http.HttpGetValuesNotificationAService;
import com.fenlero.driver.http.HttpLiberarServicioConductor;
import com.fenlero.driver.http.HttpRechazarServicio;
import com.fenlero.driver.http.multipunto.HttpRechazarpuntoadicional;
import com.fenlero.driver.retrofit.STLogicRetrofit;
import com.fenlero.driver.service.async.AsyncListener;
import com.fenlero.driver.service.widget.LinearLayoutAlertMessageServiceTaxiDirecto;
import com.fenlero.driver.util.Parameters;
import com.fenlero.driver.util.Util;
import com.fenlero.driver.util.UtilNotification;
import com.fenlero.driver.util.UtilTiempoDeEsperaBolsa;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import pe.com.sielibsdroid.bean.BeanMapper;
import pe.com.sielibsdroid.service.SDService;
import pe.com.sielibsdroid.util.ConfiguracionLib;
import pe.com.sielibsdroid.util.SDPreference;
import pe.com.sielibsdroid.util.Utilitario;
import pe.com.sielibsdroid.util.converter.SDGsonConverterFactory;
import pe.com.sielibsdroid.view.SDAlertDialogSystem;
import pe.com.sielibsdroid.view.SDToast;
import pe.com.sielibsdroid.view.dialog.SDDialog;
import pe.com.sielibsdroid.view.dialog.SDDialogBottomSheet;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Clase para visualizar los mensajes push recibidos.
 * */
public class AlertMessageServiceTaxiDirecto extends SDService implements View.OnTouchListener {

    /**
     * Action value that onStartCommand compares against; an intent carrying it has its message
     * appended to the overlay, and the overlay is built first when none exists yet.
     */
    public static String ACTION_ADD_NEW_SERVICE = "com.fenlero.driver.service.alertmessageservicedirecto.action.add_service";
    /**
     * Result codes of the get-values reply; subMostrarMensajeErrorAsignacion matches the reply's
     * getResultado() string against these to pick the error dialog text, and any other code builds
     * no dialog.
     */
    private final String RESULTADO_1 = "1";
    private final String RESULTADO_2 = "2";
    private final String RESULTADO_3 = "3";
    private final String RESULTADO_4 = "4";
    private final String RESULTADO_5 = "5";
    private final String RESULTADO_OTRO = "otro";
    /**
     * Read from the "EXTRA_KEY_ACTUALIZACION" extra both when the overlay is built and when each
     * message is added, so it reflects the latest start intent.
     */
    public boolean actualizacion = false;
    /**
     * Window layout of the overlay, rebuilt by crearViewOnService and actualizarViewParams; the
     * drag listener keeps the object that was current when subSetControles ran.
     */
    WindowManager.LayoutParams params;
    /**
     * Holds the endless pulse played on the drag handle while the panel is collapsed, so that
     * expanding can stop it first.
     */
    public YoYo.YoYoString animationBurbujita;
    /**
     * Size requested for the overlay window; the drag listener copies these into its layout on
     * every touch, so a resize made through actualizarViewParams also shapes later drags.
     */
    public int currentAlto = WindowManager.LayoutParams.WRAP_CONTENT;
    public int currentAncho = WindowManager.LayoutParams.WRAP_CONTENT;
    /**
     * Set by the drag listener on ACTION_MOVE; the handle's click listener skips the
     * collapse/expand toggle while it is true and clears it.
     */
    public boolean isLastMoving = false;

    /**
     * Set in crearViewOnService; every later addView, updateViewLayout and removeView goes through
     * it, so it must exist before actualizarViewParams or a drag runs.
     */
    WindowManager manager = null;
    /**
     * Loop flag of the polling thread; volatile so a false written by destruirServicio on another
     * thread is seen by the loop, which then exits after its current sleep and poll.
     */
    volatile boolean seguirThread = true;
    /**
     * Keys handed to each HTTP task; the library returns them through getIiProcessKey so
     * subAccDesMensaje can tell which request a reply belongs to.
     */
    private final int PROCESS_ACTUALIZAR_ESTADO = 1;
    private final int PROCESS_GET_VALUES_NOTIFICATION = 2;
    /**
     * Root of the inflated overlay; non-null means the overlay has been built, which is how
     * onStartCommand chooses between creating it and only adding a message.
     */
    View viewNotificacion = null;
    private final int PROCESS_RECHAZAR_SERVICIO = 3;
    private final int PROCESS_ALERT_SIN_RESPUESTA = 4;
    private final int PROCESS_ENVIO_MENSAJE_PREASIGNADO = 5;
    private final int PROCESS_AUDITORIA_PREASIGNADO = 6;
    private final int PROCESS_LIBERAR_SERVICIO_CONDUCTOR = 7;
    private final int PROCESS_RECHAZAR_PUNTOADICIONAL = 8;
    private String TAG = Util.class.getSimpleName();
    private Thread thread;
    /**
     * Message currently being acted on; overwritten by addNewService and
     * subHttpGetValuesNotification, and read by the reply handlers, the clear and delete calls and
     * the release request.
     */
    private BeanMensajePush beanMensajePush = new BeanMensajePush();

    /**
     * Preview parsed from the message value by subHttpGetValuesNotification; it stays null in an
     * instance where that method never ran, and the destroy and reject steps in
     * subDescargarNotificacion only run when it is set.
     */
    private BeanPreviewNotification ioBeanPreviewNotification;
    private SDDialogBottomSheet sdDialogBottomSheetRechazar;
    /**
     * Kept so subStopSound can cancel the repeating vibration started in crearViewOnService.
     */
    private Vibrator vibrator;
    private Intent intent;
    /**
     * Set once the overlay is removed on the appNoDestroy path, so a second call on that path does
     * not try to remove the view again.
     */
    private boolean isCancelled = false;

    //Sonidos FCM
    private MediaPlayer mMediaPlayer;
    /**
     * Count of completed plays for the completion listener set in subConfigSound; reset to 0 on
     * every new configuration.
     */
    private int loop = 0;
    private AudioManager am;
    private LinearLayoutAlertMessageServiceTaxiDirecto lyNotification = null;
    private LinearLayout alert_background;
    public View lyViewMove;
    public NestedScrollView scrollView;
    /**
     * Context used for preferences, dialogs and activity starts; it starts as the service itself,
     * but subDescargarNotificacion replaces it with the context it receives.
     */
    private Context thisContext = this;
    /**
     * Music stream volume saved by fnSetMaxStreamVolume and written back by fnReturnStreamVolume.
     */
    private int volumeStream = 0;
    private Button btncerrar;

    /**
     * Returning null means the service can only be started, never bound.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.w("ALERT_SERVICIE_DIRECTO", "ALERT_MENSAJE");
    }

    @Override
    public void onDestroy() {
        // Only logs; overlay removal and the polling thread stop happen in destruirServicio, not
        // here.
        try {
            Log.e(TAG, "subStopSound: onDestroy");
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "onDestroy: " + e.getMessage());
        }
        super.onDestroy();
    }

    @Override
    public void onStart(Intent intent,
                        int startid) {
        super.onStart(intent, startid);
    }

    /**
     * Four cases by action and overlay state: the add action with no overlay builds it and then
     * adds the message; the add action with an overlay only adds; any other action with no overlay
     * only builds it; any other action with an overlay does nothing. A null intent skips all of
     * them.
     */
    @Override
    public int onStartCommand(Intent intent,
                              int flags,
                              int startId) {
        Log.e("onStartCommand", "iniciando servicio o lanzando noti");
        if(intent != null) {
            // Concatenating with "" turns a null action into the text "null", so equals never
            // throws and such an intent is handled as a non-add action.
            String actionIntent = "" + intent.getAction();
            Log.e("onStartCommand", "actionIntent = " + actionIntent + " - viewNotificacion = " + (viewNotificacion == null));
            if (actionIntent.equals(ACTION_ADD_NEW_SERVICE) && viewNotificacion == null) {
                // Must run before addNewService, because subSetControles, called from inside it,
                // binds lyNotification and scrollView, which addNewService uses.
                crearViewOnService(intent);
                addNewService(intent);
            } else {
                if (viewNotificacion != null && actionIntent.equals(ACTION_ADD_NEW_SERVICE)) {
                    addNewService(intent);
                }else{
                    if(viewNotificacion == null){
                        crearViewOnService(intent);
                    }
                }
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void subAccDesMensaje(long lgProcessKey) {
        Log.v(getClass().getSimpleName(), "subAccDesMensaje");

        BeanGeneric beanGenericResponse;
        if (getIdHttpResultado(lgProcessKey) == ConfiguracionLib.EnumServerResponse.OK_MSG || getIdHttpResultado(lgProcessKey) == ConfiguracionLib.EnumServerResponse.OK_NOMSG) {

            Log.e("subAccDesMensaje2", "subAccDesMensaje2 " + lgProcessKey);
            Log.e("subAccDesMensajeNot", "subAccDesMensajeNot " + BeanMapper.toJson(ioBeanPreviewNotification));
            if (getHttpConexion(lgProcessKey).getIiProcessKey() == PROCESS_ACTUALIZAR_ESTADO) {
                Log.e("subAccDesMensaje7", "subAccDesMensaje7 " + lgProcessKey);
                subGotoServicioCurso();
            } else if (getHttpConexion(lgProcessKey).getIiProcessKey() == PROCESS_GET_VALUES_NOTIFICATION) {

                Log.e("subAccDesMensaje8", "subAccDesMensaje8 " + lgProcessKey);
                // On a successful get-values reply the informational dialogs come before the
                // service data is stored; each check is independent, so a promotional airport
                // service shows both dialogs.
                if (isServAeropuerto(ioBeanPreviewNotification.getDestino())) {
                    showAlertDialogServAeropuerto();
                }

                if (ioBeanPreviewNotification.isPromocion()) {
                    showAlertDialogPromocion();
                }

                // The mesh popup is further limited by time inside subShowPopupMallas.
                if (Parameters.activarPopupInfoMallaConductor(thisContext)) {
                    subShowPopupMallas();
                }

                beanGenericResponse = (BeanGeneric) getHttpConexion(lgProcessKey).getHttpResponseObject();
                Log.e("BeanGeneric", "BeanGeneric PROCESS_GET_VALUES_NOTIFICATION: " + BeanMapper.toJson(beanGenericResponse));
                // Stores the accepted service and opens the in-progress screen, or rejects the
                // service when storing fails.
                subDescargarNotificacion(beanGenericResponse, thisContext);

            } else if (getHttpConexion(lgProcessKey).getIiProcessKey() == PROCESS_RECHAZAR_SERVICIO) {
                Log.e("Servicio_Rechazado", "Servicio_Rechazado: ");
                // The rejected service id is kept under key_id_servicio, and the audit request for
                // a preassigned service reads it back from there.
                SDPreference.fnWrite(thisContext,"key_id_servicio",String.valueOf(beanMensajePush.getIdServicio()));
                String idServAlertSinClick = SDPreference.fnRead(thisContext, "key_id_servicio");
                // Clearing both keys drops the stored service state and notification id once the
                // server accepts the rejection.
                SDPreference.fnWrite(getApplicationContext(), "PREF_KEY_ID_ESTADO_SERVICIO", "");
                SDPreference.fnWrite(getApplicationContext(), "PREF_KEY_ID_NOTIFICACION", "");

                Log.e("PROCESS_ALERT_SIN_R"," PROCESS_ALERT_SIN_RESPUESTA " + idServAlertSinClick);
                if (beanMensajePush.isPreasignado()) {
                    subHttpAuditoriaConductorPreasignado(Integer.parseInt(idServAlertSinClick));
                }else{
                    subGoToPosicionActual();
                }
            } else if (getHttpConexion(lgProcessKey).getIiProcessKey() == PROCESS_RECHAZAR_PUNTOADICIONAL) {
                // A successful rejection of an additional point only logs; the overlay stays open.
                Log.e("PROCESS_ALERT_SIN_R"," SERVICIOGOLPEADOPUNTOADICIONAL");
            } else if (getHttpConexion(lgProcessKey).getIiProcessKey() == PROCESS_ENVIO_MENSAJE_PREASIGNADO) {
                subGoToServiciosPreAsig();
            }else if (getHttpConexion(lgProcessKey).getIiProcessKey() == PROCESS_AUDITORIA_PREASIGNADO) {
                subGoToPosicionActual();
            } else if (getHttpConexion(lgProcessKey).getIiProcessKey() == PROCESS_ALERT_SIN_RESPUESTA) {
                Log.e("getIiProcessKey_Alert", "getIiProcessKey_Alert: " + getHttpConexion(lgProcessKey).getIiProcessKey());
                Log.e("PROCESS_ALERT","PROCESS_ALERT_SIN_RESPUESTA: " +PROCESS_ALERT_SIN_RESPUESTA);
                subLiberarServicioConductor(beanMensajePush);
            }else{
                // Replies for other keys, including PROCESS_LIBERAR_SERVICIO_CONDUCTOR, land here
                // and take no action.
                int key = getHttpConexion(lgProcessKey).getIiProcessKey();
            }

            Log.e("subAccDesMensaje3", "subAccDesMensaje3 " + lgProcessKey);
        } else if (getIdHttpResultado(lgProcessKey) == ConfiguracionLib.EnumServerResponse.ERROR_NOMSG) {
            Log.e("subAccDesMensaje4", "subAccDesMensaje4 " + lgProcessKey);
            // A failed get-values reply means the offer was not taken: stored state is cleared,
            // overlay and service end, the in-course service id is reset, an error dialog chosen
            // by the result code is built, and the message is removed from the list.
            if (getHttpConexion(lgProcessKey).getIiProcessKey() == PROCESS_GET_VALUES_NOTIFICATION) {
                SDPreference.fnWrite(getApplicationContext(), "PREF_KEY_ID_ESTADO_SERVICIO", "");
                SDPreference.fnWrite(getApplicationContext(), "PREF_KEY_ID_NOTIFICACION", "");
                destruirServicio(false);
                limpiarDatosConductor();
                subMostrarMensajeErrorAsignacion(lgProcessKey);
                lyNotification.deleteNotification(beanMensajePush);
            }else if (getHttpConexion(lgProcessKey).getIiProcessKey() == PROCESS_RECHAZAR_SERVICIO) {
                SDToast.showToastCustom(getApplicationContext(), "Ocurrio un error");
            }else if (getHttpConexion(lgProcessKey).getIiProcessKey() == PROCESS_ENVIO_MENSAJE_PREASIGNADO) {
                Log.e(TAG, "HttpEnvioMensajePreasignado Response " + getHttpResultado(lgProcessKey));
                beanGenericResponse = (BeanGeneric) getHttpConexion(lgProcessKey).getHttpResponseObject();
                destruirServicio(false);
            }else if (getHttpConexion(lgProcessKey).getIiProcessKey() == PROCESS_AUDITORIA_PREASIGNADO) {
                Log.e(TAG, "HttpAuditoriaConductorPreasignado Response " + getHttpResultado(lgProcessKey));
                beanGenericResponse = (BeanGeneric) getHttpConexion(lgProcessKey).getHttpResponseObject();
            }

        } else if (getIdHttpResultado(lgProcessKey) == ConfiguracionLib.EnumServerResponse.ERROR_MSG) {
            // For errors with a message the state keys are cleared before any key check, so every
            // process key in this branch loses them, including keys not listed below.
            SDPreference.fnWrite(getApplicationContext(), "PREF_KEY_ID_ESTADO_SERVICIO", "");
            SDPreference.fnWrite(getApplicationContext(), "PREF_KEY_ID_NOTIFICACION", "");
            Log.e("subAccDesMensaje5", "subAccDesMensaje5 " + lgProcessKey);
            if (getHttpConexion(lgProcessKey).getIiProcessKey() == PROCESS_GET_VALUES_NOTIFICATION) {
                SDPreference.fnWrite(getApplicationContext(), "PREF_KEY_ID_ESTADO_SERVICIO", "");
                SDPreference.fnWrite(getApplicationContext(), "PREF_KEY_ID_NOTIFICACION", "");
                destruirServicio(false);
                limpiarDatosConductor();
                subMostrarMensajeErrorAsignacion(lgProcessKey);
                lyNotification.deleteNotification(beanMensajePush);
            }else if (getHttpConexion(lgProcessKey).getIiProcessKey() == PROCESS_RECHAZAR_SERVICIO) {
                SDToast.showToastCustom(getApplicationContext(), "Ocurrio un error");
                SDPreference.fnWrite(getApplicationContext(), "PREF_KEY_ID_ESTADO_SERVICIO", "");
                SDPreference.fnWrite(getApplicationContext(), "PREF_KEY_ID_NOTIFICACION", "");
            }else if (getHttpConexion(lgProcessKey).getIiProcessKey() == PROCESS_ENVIO_MENSAJE_PREASIGNADO) {
                Log.e(TAG, "HttpEnvioMensajePreasignado Response " + getHttpResultado(lgProcessKey));
                beanGenericResponse = (BeanGeneric) getHttpConexion(lgProcessKey).getHttpResponseObject();
                destruirServicio(false);
            }else if (getHttpConexion(lgProcessKey).getIiProcessKey() == PROCESS_AUDITORIA_PREASIGNADO) {
                Log.e(TAG, "HttpAuditoriaConductorPreasignado Response " + getHttpResultado(lgProcessKey));
                beanGenericResponse = (BeanGeneric) getHttpConexion(lgProcessKey).getHttpResponseObject();
            }

        }


    }

    /**
     * Clears the system notification for the current message, opens the current-position screen as
     * a launcher task with isTabPosition set to 1, then ends overlay and service.
     * FLAG_ACTIVITY_NEW_TASK is required because the start comes from a service context.
     */
    private void subGoToPosicionActual() {
        subClearNotification();
        intent = new Intent(thisContext, ActFragPosicionActual.class);
        intent.putExtra("isTabPosition", 1);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        startActivity(intent);
        destruirServicio(false);
    }

    /**
     * Same pattern as subGoToPosicionActual, but it opens the preassigned services list.
     */
    private void subGoToServiciosPreAsig() {
        subClearNotification();
        intent = new Intent(thisContext, ActServiciosPreAsig.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        destruirServicio(false);
    }

    /**
     * Reports that the driver did not answer the message; a successful reply makes
     * subAccDesMensaje request release of the service for the driver. A failure while building the
     * request is recorded to Crashlytics and nothing is sent.
     */
    public void subHttpAlertarSinRespuestaDirecto(BeanMensajePush beanNotification) {
        try {
            BeanAlertaSinRespuesta beanAlertSinRespuesta = new BeanAlertaSinRespuesta();
            beanAlertSinRespuesta.setIdConductor(ApplicationClass.getInstance().getCurrentConductor().getIdConductor());
            beanAlertSinRespuesta.setIdServicio(beanNotification.getIdServicio());
            beanAlertSinRespuesta.setIdNotification(beanNotification.getIdNotificacion());


            Log.i(getClass().getSimpleName(), "subHttpAlertarSinRespuestaDirecto.beanAlertSinRespuesta:[" + BeanMapper.toJson(beanAlertSinRespuesta) + "]");

            HttpAlertarSinRespuesta task = new HttpAlertarSinRespuesta(this, beanAlertSinRespuesta, ConfiguracionLib.EnumTypeActivity.SD_SERVICE, PROCESS_ALERT_SIN_RESPUESTA);
            task.execute();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e(getClass().getSimpleName(), "subHttpVetValuesNotification.Expection: [" + e.getMessage() + "]");
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the overlay layout: expandir true asks for full screen, false for wrap content. In
     * the old notification style both cases stay full screen with content pinned to the bottom.
     * The window returns to offset 0,0, so a position set by dragging is dropped.
     * crearViewOnService must have run first.
     */
    public void actualizarViewParams(boolean expandir) {
        // BOTTOM|LEFT is kept only in the old style; the new style switches to TOP|LEFT, matching
        // crearViewOnService.
        int gravity = Gravity.BOTTOM | Gravity.LEFT;
        if (!expandir) {


            currentAlto = WindowManager.LayoutParams.WRAP_CONTENT;
            currentAncho = WindowManager.LayoutParams.WRAP_CONTENT;

            if (Parameters.usarVersionAntiguaNotificacion(this)) {
                currentAncho = WindowManager.LayoutParams.MATCH_PARENT;
                currentAlto = WindowManager.LayoutParams.MATCH_PARENT;
                LinearLayout fl = (LinearLayout) viewNotificacion;
                fl.setGravity(Gravity.BOTTOM);
            } else {
                gravity = Gravity.TOP | Gravity.LEFT;
            }

            int layoutParamType;

            // TYPE_APPLICATION_OVERLAY is the window type apps may use from API 26 on; older
            // versions fall back to TYPE_PHONE.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                layoutParamType = WindowManager.LayoutParams.TYPE_PHONE; // deprecated in Android O
            } else {
                layoutParamType = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            }
            // FLAG_NOT_FOCUSABLE leaves key focus with the app underneath, and TRANSLUCENT lets
            // the transparent parts of the layout show through.
            params = new WindowManager.LayoutParams(
                    currentAncho,
                    currentAlto,
                    layoutParamType,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSLUCENT);

            params.gravity = gravity;
            params.x = 0;
            params.y = 0;


            // Applies the new layout to the window already added; WindowManager throws if the view
            // is not attached.
            manager.updateViewLayout(viewNotificacion, params);


        } else {


            currentAlto = WindowManager.LayoutParams.MATCH_PARENT;

            currentAncho = WindowManager.LayoutParams.MATCH_PARENT;

            if (Parameters.usarVersionAntiguaNotificacion(this)) {
                currentAncho = WindowManager.LayoutParams.MATCH_PARENT;
                currentAlto = WindowManager.LayoutParams.MATCH_PARENT;
                LinearLayout fl = (LinearLayout) viewNotificacion;
                fl.setGravity(Gravity.BOTTOM);
            } else {
                gravity = Gravity.TOP | Gravity.LEFT;
            }

            int layoutParamType;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                layoutParamType = WindowManager.LayoutParams.TYPE_PHONE; // deprecated in Android O
            } else {
                layoutParamType = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            }
            params = new WindowManager.LayoutParams(
                    currentAncho,
                    currentAlto,
                    layoutParamType,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSLUCENT);

            params.gravity = gravity;
            params.x = 0;
            params.y = 0;


            manager.updateViewLayout(viewNotificacion, params);


        }
    }

    /**
     * Appends one pushed message to the overlay list. The message comes from the key_Notification
     * JSON extra and replaces the beanMensajePush field; the preview parsed here is a local, so
     * the field of the same name keeps its value. Without extras, the previous message object is
     * added again.
     */
    private void addNewService(Intent intent) {
        Log.e("onStartCommand", "addNewService - lyNotification = " + (lyNotification == null));
        Bundle bundle = intent.getExtras();

        BeanPreviewNotification ioBeanPreviewNotification = new BeanPreviewNotification();
        if (bundle != null) {
            String jsonBeanMensajePush = bundle.getString("key_Notification");
            actualizacion = bundle.getBoolean("EXTRA_KEY_ACTUALIZACION");
            Log.e("notificacion", "Json jsonBeanMensajePush XX : " + jsonBeanMensajePush);
            beanMensajePush = BeanMapper.fromJson(jsonBeanMensajePush, BeanMensajePush.class);
            ioBeanPreviewNotification = BeanMapper.fromJson(beanMensajePush.getValue(), BeanPreviewNotification.class);
        }
        lyNotification.add(beanMensajePush);
        lyNotification.getMensajePush(beanMensajePush);
        // Text-to-speech runs only when key_TTSEnable holds any non-empty value, and
        // subMostrarAudio then speaks only for certain message ids.
        if (!SDPreference.fnRead(getApplicationContext(), "key_TTSEnable").isEmpty()) {
            //textToSpeech
            subMostrarAudio(beanMensajePush.getIdMensajePush(), beanMensajePush.getTituloMensaje() + ". " + beanMensajePush.getCuerpoMensaje());
        }
        // Reminder messages keep the scroll view's layout from the XML; other messages get full
        // width and wrap-content height.
        if (!ioBeanPreviewNotification.isRecordatorio()){
         //AJUSTAR SIZE SCRLLVIEW
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        scrollView.setLayoutParams(params);
        }
    }

    /**
     * Builds and shows the overlay once per service life. It inflates the layout, sizes it (full
     * screen in the old style, wrap content otherwise, anchored top-left) and adds it to the
     * window manager. It then binds the controls, starts the polling thread and records in
     * preferences that an alert is active.
     */
    public void crearViewOnService(Intent intent) {
        Log.e("CREAR_VIEW","CREAR_VIEW");
        int gravity = Gravity.TOP | Gravity.LEFT;

        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        Log.i("notificacion_directo","NOTIFICACIO_DIRECTO");
        viewNotificacion = inflater.inflate(R.layout.activity_alert_mensaje_service_taxi_directo, null);

        manager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        if (Parameters.usarVersionAntiguaNotificacion(this)) {
            currentAncho = WindowManager.LayoutParams.MATCH_PARENT;
            currentAlto = WindowManager.LayoutParams.MATCH_PARENT;
            LinearLayout fl = (LinearLayout) viewNotificacion;

            fl.setGravity(Gravity.BOTTOM);
            View vwBackGround = viewNotificacion.findViewById(R.id.alert_mensaje_nt_viewBackground);
            // In the old style, the background view behind the panel is shown only when the
            // blocking parameter is on.
            if (Parameters.bloquearAlertaDeServicio(this)) {
                vwBackGround.setVisibility(View.VISIBLE);
            } else {
                vwBackGround.setVisibility(View.GONE);
            }
        }

        int layoutParamType;

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            layoutParamType = WindowManager.LayoutParams.TYPE_PHONE; // deprecated in Android O
        } else {
            layoutParamType = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        }

        params = new WindowManager.LayoutParams(
                currentAncho,
                currentAlto,
                layoutParamType,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);

        params.gravity = gravity;
        params.x = 0;
        params.y = 0;




        // Vibration starts when vibration is on or the stream volume is 0. The pattern {500, 500}
        // with repeat index 0 means wait 500 ms, vibrate 500 ms, and loop from the start until
        // cancel(), which subStopSound calls.
        if (Util.checkVibreationIsOn(thisContext) || Util.getStreamVolume(thisContext) == 0) {
            vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(new long[]{500, 500}, 0);
        }


        viewNotificacion.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        manager.addView(viewNotificacion, params);

        // Needs the inflated view and a start intent with extras; see subSetControles.
        subSetControles(viewNotificacion, intent);

        // The polling thread reads lyNotification, so it starts only after subSetControles has
        // bound it.
        establecerThread();
        SDPreference.fnWrite(thisContext, "PREF_KEY_ALERTA_ACTIVA", "showAlerta");
    }

    /**
     * Ends the overlay and the service. With appNoDestroy true it acts only once the message list
     * is empty, and it removes the view at most once. With false it always removes the view,
     * ignoring failures, and stops. When it acts, the polling thread is told to stop and stopSelf
     * is called; with true and messages still listed, nothing happens.
     */
    public void destruirServicio(boolean appNoDestroy) {
        Log.e("WINDOWS_MANAGER", "destruirServicio");
        try {
            if (lyNotification.getIoLstNotifications().isEmpty() && appNoDestroy) {
                try {
                    if (manager != null && !isCancelled) {
                        manager.removeView(viewNotificacion);
                        isCancelled = true;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                seguirThread = false;
                stopSelf();

            } else if (!appNoDestroy) {
                try {
                    manager.removeView(viewNotificacion);
                } catch (Exception ex) {
                }

                seguirThread = false;
                stopSelf();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Starts a background thread that runs every 3 seconds while seguirThread is true. On each
     * pass it sends the whole message list to the server's state query and copies each returned
     * estadoServicio onto the listed message with the same idMensajePush. The first query comes 3
     * seconds after start, and an empty list skips the query. Errors are logged or recorded, and
     * the loop keeps going.
     */
    public void establecerThread() {
        Log.e("testactualizacion", "CREANDO THREAD");
        thread = new Thread() {
            @Override
            public void run() {
                Log.e("testactualizacion", "iniciando :c");
                while (seguirThread) {
                    try {
                        sleep(3000);
                        Log.e("testactualizacion", "no esta vacio?  " + lyNotification.getIoLstNotifications().isEmpty());
                        //verificando luego de ser creada, la notificacion.
                        if (!lyNotification.getIoLstNotifications().isEmpty()) {

                            // The Retrofit client is rebuilt on each pass from the current server
                            // URL, with a trailing slash appended because Retrofit requires the
                            // base URL to end in one.
                            String urlServer = Util.fnGetUrlServer(thisContext) + "/";
                            Retrofit retrofit = new Retrofit.Builder()
                                    .baseUrl(urlServer)
                                    .addConverterFactory(SDGsonConverterFactory.create())
                                    .build();

                            STLogicRetrofit stLogicRetrofit = retrofit.create(STLogicRetrofit.class);
                            Call<List<BeanMensajePush>> call = stLogicRetrofit.wmConsultarEstadoServicio(lyNotification.getIoLstNotifications());
                            Log.i(getClass().getSimpleName(), "testactualizacion URL: " + call.request().url().toString());
                            // execute() is synchronous and blocks this background thread until the
                            // reply or a failure arrives.
                            Response<List<BeanMensajePush>> response = call.execute();
                            if (response.isSuccessful()) {
                                List<BeanMensajePush> ioLstBeanMensajesPush = response.body();

                                // Each listed message is compared with each returned one; with 2
                                // listed and 3 returned, that is 6 comparisons. Listed messages
                                // the server did not return keep their previous state. The loop
                                // variable shadows the field beanMensajePush.
                                for (BeanMensajePush beanMensajePush : lyNotification.getIoLstNotifications()) {
                                    Log.e("testactualizacion", "/****/ Cantidad de resultados en notificacion " + ioLstBeanMensajesPush.size() + "/****/");
                                    for (BeanMensajePush httpMensajePush : ioLstBeanMensajesPush) {
                                        Log.e("testactualizacion", "http idNotificacion " + httpMensajePush.getIdMensajePush() + " idservicio " + httpMensajePush.idServicio + " estado " + httpMensajePush.estadoServicio);
                                        if (beanMensajePush.getIdMensajePush() == httpMensajePush.getIdMensajePush()) {
                                            beanMensajePush.estadoServicio = httpMensajePush.estadoServicio;
                                        }
                                    }
                                }
                            } else {                                
                                Log.e("testactualizacion", "Codigo_error " + response.code());
                                Log.e("testactualizacion", "Mensaje_error " + response.message());
                            }
                        }
                    } catch (Exception ex) {
                        FirebaseCrashlytics.getInstance().recordException(ex);
                        ex.printStackTrace();
                    }
                }

            }
        };
        thread.start();
    }

    /**
     * Restores the saved music volume only when fnSetMaxStreamVolume has set am and the current
     * level differs from the saved one.
     */
    private void fnReturnStreamVolume() {
        if (am != null && volumeStream != am.getStreamVolume(AudioManager.STREAM_MUSIC)) {
            Log.i(TAG, "<fnReturnStreamVolume> volumeStream: " + volumeStream);
            am.setStreamVolume(AudioManager.STREAM_MUSIC, volumeStream, 0);
        }
    }

    /**
     * Saves the current music volume and raises the stream to its maximum; subStopSound later
     * calls fnReturnStreamVolume to put it back.
     */
    public void fnSetMaxStreamVolume() {
        am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        volumeStream = am.getStreamVolume(AudioManager.STREAM_MUSIC);
        Log.i(TAG, "<fnStreamVolume> volumeStream: " + volumeStream);
        am.setStreamVolume(AudioManager.STREAM_MUSIC, am.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
    }

    /**
     * Marks the driver as having no service in progress; a failure is only printed.
     */
    public void limpiarDatosConductor() {
        try {
            ApplicationClass.getInstance().fnUpdateIdServicioEnCurso(Configuracion.SIN_SERVICIO_EN_CURSO);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Clears the system notification whose id is the current message's idMensajePush.
     */
    public void subClearNotification() {
        Log.e(getClass().getSimpleName(), "INFORMACION DE ID MENSAJE PUSH ACTIVITY ALERTA : " + beanMensajePush.getIdMensajePush());
        UtilNotification.clearNotification(beanMensajePush.getIdMensajePush());
    }

    /**
     * Handles a message the driver left unanswered. It silences it, resets the in-course service
     * and cancels all app notifications. It then tries the empty-list close and goes to the
     * current-position screen, which itself closes the overlay and the service.
     */
    public void subCloseNotificationNoResponse() {
        subStopSound();
        limpiarDatosConductor();
        Util.fnCancelAllNotifications(thisContext);
        destruirServicio(true);
        subGoToPosicionActual();

    }

    /**
     * Replaces any player with one for the given raw resource and sets how it repeats. After each
     * completion, loop grows by 1, and playback restarts until loop equals repeticiones while
     * soundApplied is false: with repeticiones 3 it restarts at 1 and 2 and stops at 3, giving
     * three plays. With soundApplied true it restarts endlessly. The player is not started here;
     * subStarSound does that.
     */
    public void subConfigSound(int resource, boolean soundApplied, int repeticiones) {
        if (mMediaPlayer != null) {
            try {
                mMediaPlayer.stop();
                mMediaPlayer.reset();
                mMediaPlayer.release();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        loop = 0;
        mMediaPlayer = MediaPlayer.create(this, resource);
        // MediaPlayer.create returns null when the resource cannot be prepared, leaving no player
        // to configure.
        if (mMediaPlayer == null) return;
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer arg0) {
                loop = loop + 1;
                if (loop == repeticiones && !soundApplied) {
                    mMediaPlayer.setOnCompletionListener(null);
                } else {
                    mMediaPlayer.start();
                }
            }

        });
    }

    /**
     * Runs the store-and-open step on an instance built with new, using the given context. In that
     * instance ioBeanPreviewNotification is null, so the destroy and reject steps that depend on
     * it are skipped.
     */
    public static void subDescargarNotificacionStatic(BeanGeneric beanGenericResponse,Context context){
        AlertMessageServiceTaxiDirecto aMSD = new AlertMessageServiceTaxiDirecto();
        aMSD.subDescargarNotificacion(beanGenericResponse,context);
    }

    /**
     * Turns the get-values reply into a stored service and opens it. The reply's value holds a
     * push message whose own value holds the service JSON. Empalme services are saved to
     * preferences and opened without the database; preassigned ones only close the overlay; other
     * services are saved through DaoMaestros and opened, or rejected when the save fails. Any
     * exception also leads to rejection when a preview is present.
     */
    private void subDescargarNotificacion(BeanGeneric ioBeanGeneric,Context contexto) {
        thisContext = contexto;
        try {
            String jsonBeanGeneric = BeanMapper.toJson(ioBeanGeneric);
            Log.i(getClass().getSimpleName(), "subDescargarNotificacion.jsonBeanGeneric:[" + jsonBeanGeneric + "]");

            DaoMaestros daoMaestros = new DaoMaestros(thisContext);
            BeanMensajePush beanNotification = BeanMapper.fromJson(ioBeanGeneric.getValue(), BeanMensajePush.class);
            Log.e("BeanMensajePush", "BeanMensajePush : " +  BeanMapper.toJson(beanNotification));
            String strServicio = beanNotification.getValue();
            BeanServicioOferta beanPush = BeanMapper.fromJson(strServicio, BeanServicioOferta.class);
            Log.e("BeanMensajePush", "BeanMensajePush getValue : " +  BeanMapper.toJson(beanNotification.getValue()));
            Log.i("SERVICIO_PARSEADO", "" + BeanMapper.toJson(beanPush));
            // Marked "S" and given its wait time, courtesy and defaults before branching, so every
            // branch sees the same computed fields.
            beanPush.setServicioUOferta("S");
            beanPush.settEspera(UtilTiempoDeEsperaBolsa.subObtenerTiempoEspera(beanPush.getLstTiempoEspera()));
            beanPush.setCortesia(UtilTiempoDeEsperaBolsa.subNewCortesia(thisContext, beanPush));
            beanPush.setDefaults();
            if (beanPush.isEmpalme() || beanPush.isPreasignado()) {

                if (beanPush.isPreasignado()) {

                    if (ioBeanPreviewNotification != null) {
                        destruirServicio(false);
                    }

                } else {
                    fnSavePreferenceEmpalme(beanPush);
                    Intent intent = new Intent(thisContext, ActFragServicioCurso.class);
                    intent.putExtra("beanServicio", BeanMapper.toJson(beanPush));
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    thisContext.startActivity(intent);

                    if (ioBeanPreviewNotification != null) {
                        destruirServicio(false);
                    }
                }
            } else {

                // When the reduction parameter is on and the company is listed, the destination id
                // becomes that of the last destination entry. An empty list keeps the service's own
                // destination.
                if (Parameters.reduccionUsoAppConductor(thisContext)){
                    if (empresasUsoAppConductor(beanPush.getIdEmpresa()) && !beanPush.getBeanDestinoList().isEmpty()){
                        // With three destination entries, for example, the id of the entry at
                        // index 2 replaces the service's destination id.
                        beanPush.setIdDestino(beanPush.getBeanDestinoList().get(beanPush.getBeanDestinoList().size()-1).getIdDestino());
                    }
                }
                // The save result decides between opening the service and rejecting it.
                if (daoMaestros.subGuardarServicioUOferta(beanPush, "S")) {

                    if (beanPush.isPlaya()) {
                        showAlertDialogPlayas();
                    }
                    Log.w(getClass().getSimpleName(), "GRABO CORRECTAMENTE LOS DATOS DEL SERVICIO" + BeanMapper.toJson(beanPush));

                    // Origin address, instruction and reference are kept in preferences before the
                    // in-progress screen opens.
                    fnSavePreferenceOrigen(beanPush);

                    Intent intent = new Intent(thisContext, ActFragServicioCurso.class);
                    intent.putExtra("beanServicio", BeanMapper.toJson(beanPush));                   
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    thisContext.startActivity(intent);

                    if (ioBeanPreviewNotification != null) {
                        destruirServicio(false);
                    }
                } else {
                    if (ioBeanPreviewNotification != null) {
                        subRechazarServicio();
                    }
                }
            }
        } catch (Exception e) {
            Log.e(getClass().getSimpleName(), "subDescargarNotificacion.Exception:[" + e.getMessage() + "]");
            FirebaseCrashlytics.getInstance().recordException(e);
            e.getStackTrace();
            if (ioBeanPreviewNotification != null) {
                subRechazarServicio();
            }
        }
    }

    /**
     * Checks whether the company id appears in the list built from the reduction parameter. The
     * Integer elements are unboxed for ==, so values are compared, not references. An empty list
     * gives false.
     */
    private boolean empresasUsoAppConductor(int idEmpresa) {
        ArrayList<Integer> lstEmresasReduccionUsoApp = ApplicationClass.getInstance().getListaDeEmpresas(Parameters.empresasReduccionUsoAppConductor(thisContext));
        for (int empresa = 0; empresa < lstEmresasReduccionUsoApp.size(); empresa++){
            if (idEmpresa == lstEmresasReduccionUsoApp.get(empresa)){
                return true;
            }
        }
        return false;
    }

    /**
     * Clears the system notification, opens the in-progress screen in a new task, then closes
     * overlay and service.
     */
    private void subGotoServicioCurso() {
        subClearNotification();
        intent = new Intent(thisContext, ActFragServicioCurso.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        destruirServicio(false);
    }

    /**
     * Starts the request that takes the offered service. It reads the last known GPS fix when
     * location permission is granted, otherwise it sends 0 for both coordinates. It sets the
     * current message and its preview, then sends driver, message, position, distance and time
     * plus flags from the preview. The reply returns to subAccDesMensaje under
     * PROCESS_GET_VALUES_NOTIFICATION.
     */
    public void subHttpGetValuesNotification(BeanMensajePush beanNotification) {
        try {

            LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
            double longitud = 0;
            double latitud = 0;
            if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                // getLastKnownLocation returns null when the provider has no fix yet; in that case
                // 0,0 is sent.
                Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                if (location != null) {
                    longitud = location.getLongitude();
                    latitud = location.getLatitude();
                }
            }

            this.beanMensajePush = beanNotification;
            ioBeanPreviewNotification = BeanMapper.fromJson(beanNotification.getValue(), BeanPreviewNotification.class);

            BeanGeneric beanGeneric = new BeanGeneric();

            HashMap<String, String> m = new HashMap<String, String>();
            m.put("idConductor", ApplicationClass.getInstance().getCurrentConductor().getIdConductor());
            m.put("idNotificacion", String.valueOf(beanNotification.getIdMensajePush()));
            m.put("latitud", String.valueOf(latitud));
            m.put("longitud", String.valueOf(longitud));
            m.put("distancia", String.valueOf(ioBeanPreviewNotification.getDistancia()));
            m.put("tiempo", String.valueOf(ioBeanPreviewNotification.getTiempo()));

            // The point, empalme and reminder keys are added only when their preview flag is true,
            // while isCancelable is always sent as 1 or 0.
            if (ioBeanPreviewNotification.isPuntoAdicional()) {
                m.put("idDestinoPorConfirmar", String.valueOf(ioBeanPreviewNotification.getIdDestinoPorConfirmar()));
            }

            if (ioBeanPreviewNotification.isEmpalme()) {
                m.put("isEmpalme", String.valueOf(true));
            }
            if (ioBeanPreviewNotification.isRecordatorio()) {
                m.put("isRecordatorio", String.valueOf(true));
            }

            m.put("isCancelable", String.valueOf(ioBeanPreviewNotification.isCancelable() ? 1 : 0));

            beanGeneric.setValues(m);

            Log.i(getClass().getSimpleName(), "subHttpGetValuesNotification.beanGeneric:[" + BeanMapper.toJson(beanGeneric) + "]");

            HttpGetValuesNotificationAService task = new HttpGetValuesNotificationAService(this, beanGeneric, ConfiguracionLib.EnumTypeActivity.SD_SERVICE, PROCESS_GET_VALUES_NOTIFICATION);
            task.execute();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e(getClass().getSimpleName(), "subHttpGetValuesNotification.Expection: [" + e.getMessage() + "]");
            e.printStackTrace();
        }
    }

    /**
     * Shows the missing-permissions message using the application context.
     */
    public void permissionsDenied() {
        SDDialog.showAlertDialog(getApplicationContext(), getString(R.string.mp_cloud_sync_no_permisos));
    }

    /**
     * Rejects a service with a reason id and a comment. It also empties key_idServicioPorRecuperar
     * before sending, and the reply is handled under PROCESS_RECHAZAR_SERVICIO, as for
     * subHttpRechazarServicio.
     */
    public void subHttpRechazarServicioDirecto(int id, int motivoCancelacion, String comentario) {
        try {
            BeanCancelar cancelar = new BeanCancelar();
            cancelar.setIdconductor(ApplicationClass.getInstance().getCurrentConductor().getIdConductor());
            cancelar.setIdmovil(ApplicationClass.getInstance().getCurrentConductor().getIdMovil());
            cancelar.setVersion("2.8.6.8");

            cancelar.isCancelable();
            int idServicio = id;
            cancelar.setIdservicio(idServicio);
            cancelar.setIdMotivoCancelacion(motivoCancelacion);
            cancelar.setMotivoCancelacion(comentario);

            SDPreference.fnWrite(getApplicationContext(), "key_idServicioPorRecuperar", "");

            Log.i(getClass().getSimpleName(), "subHttpCancelarServicio.beanGeneric:Aquiiii[" + BeanMapper.toJson(cancelar) + "]");

            HttpRechazarServicio task;

            task = new HttpRechazarServicio(this, cancelar, ConfiguracionLib.EnumTypeActivity.SD_SERVICE, PROCESS_RECHAZAR_SERVICIO);

            task.execute();

        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e(getClass().getSimpleName(), "subHttpVetValuesNotification.Expection: [" + e.getMessage() + "]");
            e.printStackTrace();
        }
    }

    /**
     * Same rejection request without reason or comment; unlike the direct variant, it leaves
     * key_idServicioPorRecuperar untouched.
     */
    public void subHttpRechazarServicio(int id) {
        try {
            BeanCancelar cancelar = new BeanCancelar();
            cancelar.setIdconductor(ApplicationClass.getInstance().getCurrentConductor().getIdConductor());
            cancelar.setIdmovil(ApplicationClass.getInstance().getCurrentConductor().getIdMovil());
            cancelar.setVersion("2.8.6.8");

            cancelar.isCancelable();
            int idServicio = id;
            cancelar.setIdservicio(idServicio);


            Log.i(getClass().getSimpleName(), "subHttpCancelarServicio.beanGeneric:[" + BeanMapper.toJson(cancelar) + "]");

            HttpRechazarServicio task;

            task = new HttpRechazarServicio(this, cancelar, ConfiguracionLib.EnumTypeActivity.SD_SERVICE, PROCESS_RECHAZAR_SERVICIO);

            task.execute();

        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e(getClass().getSimpleName(), "subHttpVetValuesNotification.Expection: [" + e.getMessage() + "]");
            e.printStackTrace();
        }
    }

    /**
     * Asks the server to release the service for the driver; subAccDesMensaje sends it after a
     * successful no-answer alert.
     */
    public void subLiberarServicioConductor(BeanMensajePush beanNotification) {
        try {
            BeanAlertaSinRespuesta beanAlertaSinRespuesta = new BeanAlertaSinRespuesta();
            beanAlertaSinRespuesta.setIdConductor(ApplicationClass.getInstance().getCurrentConductor().getIdConductor());
            beanAlertaSinRespuesta.setIdServicio(beanNotification.getIdServicio());
            HttpLiberarServicioConductor task = new HttpLiberarServicioConductor(this, beanAlertaSinRespuesta, ConfiguracionLib.EnumTypeActivity.SD_SERVICE, PROCESS_LIBERAR_SERVICIO_CONDUCTOR);
            task.execute();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e(getClass().getSimpleName(), "subLiberarServicioConductor.Expection: [" + e.getMessage() + "]");
            e.printStackTrace();
        }
    }

    /**
     * Sends the preassigned-service message; success opens the preassigned list, and either error
     * class closes overlay and service.
     */
    public void subHttpEnvioMensajePreasignado(int id) {
        try {
            BeanPreasignado beanPreasignado = new BeanPreasignado();
            beanPreasignado.setIdConductor(ApplicationClass.getInstance().getCurrentConductor().getIdConductor());
            beanPreasignado.setIdServicio(id);

            Log.i(getClass().getSimpleName(), "subHttpEnvioMensajePreasignado.beanPreasignado:[" + BeanMapper.toJson(beanPreasignado) + "]");
            HttpEnvioMensajePreasignado task = new HttpEnvioMensajePreasignado(this, beanPreasignado, ConfiguracionLib.EnumTypeActivity.SD_SERVICE, PROCESS_ENVIO_MENSAJE_PREASIGNADO);
            task.execute();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e(getClass().getSimpleName(), "subHttpEnvioMensajePreasignado.Expection: [" + e.getMessage() + "]");
            e.printStackTrace();
        }
    }

    /**
     * Records an audit entry for a rejected preassigned service; success opens the
     * current-position screen.
     */
    public void subHttpAuditoriaConductorPreasignado(int id) {
        try {
            BeanPreasignado beanPreasignado = new BeanPreasignado();
            beanPreasignado.setIdConductor(ApplicationClass.getInstance().getCurrentConductor().getIdConductor());
            beanPreasignado.setIdServicio(id);
            Log.i(getClass().getSimpleName(), "subHttpAuditoriaConductorPreasignado.beanPreasignado:[" + BeanMapper.toJson(beanPreasignado) + "]");
            HttpAuditoriaConductorPreasignado task = new HttpAuditoriaConductorPreasignado(this, beanPreasignado, ConfiguracionLib.EnumTypeActivity.SD_SERVICE, PROCESS_AUDITORIA_PREASIGNADO);
            task.execute();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e(getClass().getSimpleName(), "subHttpEnvioMensajePreasignado.Expection: [" + e.getMessage() + "]");
            e.printStackTrace();
        }
    }

    /**
     * Speaks the text only for message ids 1, 2, 3, 4, 7, 8 and 9; any other id stays silent.
     */
    private void subMostrarAudio(int idMensaje, String texto) {
        switch (idMensaje) {
            case 1:
                Util.fnSpeakText(getApplicationContext(), texto);
                break;
            case 2:
                Util.fnSpeakText(getApplicationContext(), texto);
                break;
            case 3:
                Util.fnSpeakText(getApplicationContext(), texto);
                break;
            case 4:
                Util.fnSpeakText(getApplicationContext(), texto);
                break;
            case 7:
                Util.fnSpeakText(getApplicationContext(), texto);
                break;
            case 8:
                Util.fnSpeakText(getApplicationContext(), texto);
                break;
            case 9:
                Util.fnSpeakText(getApplicationContext(), texto);
                break;
        }
    }

    /**
     * Builds an error dialog chosen by the reply's result code. Codes 1 and 4 use the
     * mg_title_company_name title with their own body, and code 2 uses its own title. Codes 3, 5
     * and "otro" fill that same title text into a formatted message used as the body. Accept
     * dismisses the dialog and removes the current message from the list. Unknown codes build
     * nothing.
     */
    public void subMostrarMensajeErrorAsignacion(long lgProcessKey) {
        final SDAlertDialogSystem alertDialog;
        String strTittle = "";
        String strBody = "";
        BeanGeneric beanGenericResponse1 = (BeanGeneric) getHttpConexion(lgProcessKey).getHttpResponseObject();
        // No reply object (no signal, network error or a non-2xx reply): the request's own error
        // text is shown by the library, so there is no result code to show a dialog for.
        if (beanGenericResponse1 == null) return;
        Log.i(getClass().getSimpleName(), "subHttpVetValuesNotification_RESULT:[" + beanGenericResponse1.getResultado() + "]");
        switch (beanGenericResponse1.getResultado()) {
            case RESULTADO_1:
                strTittle = getString(R.string.mg_title_company_name);
                strBody = getString(R.string.mp_ofertas_mssg_error1);
                alertDialog = new SDAlertDialogSystem(thisContext, strTittle, strBody, ConfiguracionLib.EnumTypeDialog.ERROR);
                alertDialog.getBtnAccept().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                        lyNotification.deleteNotification(beanMensajePush);
                    }
                });
                break;
            case RESULTADO_2:

                strTittle = getString(R.string.mg_text_serv_asignado_otro_tittle);
                strBody = getString(R.string.mp_ofertas_mssg_error_directo);
                alertDialog = new SDAlertDialogSystem(thisContext, strTittle, strBody, ConfiguracionLib.EnumTypeDialog.ERROR);
                alertDialog.getBtnAccept().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                        lyNotification.deleteNotification(beanMensajePush);
                    }
                });
                break;
            case RESULTADO_3:

                strTittle = String.format(getString(R.string.mp_ofertas_mssg_error_3), getString(R.string.mg_title_company_name));
                strBody = strTittle;
                alertDialog = new SDAlertDialogSystem(thisContext, getString(R.string.mg_title_company_name), strBody, ConfiguracionLib.EnumTypeDialog.ERROR);
                alertDialog.getBtnAccept().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                        lyNotification.deleteNotification(beanMensajePush);
                    }
                });
                break;
            case RESULTADO_4:
                strTittle = getString(R.string.mg_title_company_name);
                strBody = getString(R.string.mp_ofertas_mssg_error_4);
                alertDialog = new SDAlertDialogSystem(thisContext, strTittle, strBody, ConfiguracionLib.EnumTypeDialog.ERROR);
                alertDialog.getBtnAccept().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                        lyNotification.deleteNotification(beanMensajePush);
                    }
                });
                break;
            case RESULTADO_5:
                strTittle = String.format(getString(R.string.mp_ofertas_mssg_error_5), getString(R.string.mg_title_company_name));
                strBody = strTittle;
                alertDialog = new SDAlertDialogSystem(thisContext, getString(R.string.mg_title_company_name), strBody, ConfiguracionLib.EnumTypeDialog.ERROR);
                alertDialog.getBtnAccept().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                        lyNotification.deleteNotification(beanMensajePush);
                    }
                });
                break;
            case RESULTADO_OTRO:
                strTittle = String.format(getString(R.string.mp_ofertas_mssg_error_otro), getString(R.string.mg_title_company_name));
                strBody = strTittle;
                alertDialog = new SDAlertDialogSystem(thisContext, getString(R.string.mg_title_company_name), strBody, ConfiguracionLib.EnumTypeDialog.ERROR);
                alertDialog.getBtnAccept().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                        lyNotification.deleteNotification(beanMensajePush);
                    }
                });
                break;
        }
    }

    /**
     * Tells the server through AsyncListener that the driver declines the service in the preview;
     * it needs ioBeanPreviewNotification, which each caller checks first.
     */
    private void subRechazarServicio() {
        BeanGeneric beanGeneric = new BeanGeneric();
        HashMap<String, String> m = new HashMap<String, String>();
        m.put("idServicio", String.valueOf(ioBeanPreviewNotification.getIdServicio()));
        m.put("idConductor", String.valueOf(ApplicationClass.getInstance().getCurrentConductor().getIdConductor()));
        beanGeneric.setValues(m);
        AsyncListener ioAsycn = new AsyncListener(thisContext, beanGeneric);
        ioAsycn.execute();
    }

    /**
     * Binds the overlay controls and wires them up. The close button silences and closes; the drag
     * handle is visible only in the new style; a click on it collapses or expands the panel;
     * touches on it drag the window. The start intent must carry extras, because getExtras() is
     * used directly at the end.
     */
    public void subSetControles(final View view, Intent intent) {

        lyNotification = (LinearLayoutAlertMessageServiceTaxiDirecto) view.findViewById(R.id.alert_mensaje_nt_lty_notification_contenedor);

        scrollView = view.findViewById(R.id.alert_mensaje_nt_scroll);

        lyViewMove = view.findViewById(R.id.activity_alert_mensaje_service_movely);

        alert_background = view.findViewById(R.id.alert_background);

        btncerrar = view.findViewById(R.id.btncerrar);

        btncerrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stopping sound first also cancels the vibration, which would otherwise outlive
                // the overlay.
                subStopSound();
                destruirServicio(false);
            }
        });


        final boolean usarNotificacionAntigua = Parameters.usarVersionAntiguaNotificacion(this);
        lyViewMove.setVisibility(usarNotificacionAntigua ? View.GONE : View.VISIBLE);
        lyViewMove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A click that follows a drag only clears the flag, so moving the bubble does not
                // also toggle the panel.
                if (!isLastMoving) {
                    // Expanding stops the pulse, then plays a bounce-in that shows the panel as it
                    // starts. Collapsing plays a zoom-out, hides the panel when it ends and starts
                    // an endless pulse on the handle to mark the collapsed state.
                    if (lyNotification.getVisibility() == View.GONE) {

                        if (animationBurbujita != null) {
                            animationBurbujita.stop(true);
                        }

                        YoYo.with(Techniques.BounceIn)
                                .pivot(Float.MAX_VALUE, Float.MAX_VALUE)
                                .interpolate(new AccelerateDecelerateInterpolator())
                                .withListener(new Animator.AnimatorListener() {
                                    @Override
                                    public void onAnimationStart(Animator animation) {
                                        lyNotification.setVisibility(View.VISIBLE);

                                    }

                                    @Override
                                    public void onAnimationEnd(Animator animation) {

                                    }

                                    @Override
                                    public void onAnimationCancel(Animator animation) {

                                    }

                                    @Override
                                    public void onAnimationRepeat(Animator animation) {

                                    }
                                })
                                .duration(500)
                                .playOn(lyNotification);
                    } else {
                        YoYo.with(Techniques.ZoomOut)
                                .pivot(Float.MAX_VALUE, Float.MAX_VALUE)
                                .interpolate(new AccelerateDecelerateInterpolator())
                                .withListener(new Animator.AnimatorListener() {
                                    @Override
                                    public void onAnimationStart(Animator animation) {

                                    }

                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        lyNotification.setVisibility(View.GONE);
                                        animationBurbujita = YoYo.with(Techniques.Pulse)
                                                .pivot(Float.MAX_VALUE, Float.MAX_VALUE)
                                                .interpolate(new AccelerateDecelerateInterpolator())
                                                .duration(500)
                                                .repeat(YoYo.INFINITE)
                                                .playOn(lyViewMove);
                                    }

                                    @Override
                                    public void onAnimationCancel(Animator animation) {

                                    }

                                    @Override
                                    public void onAnimationRepeat(Animator animation) {

                                    }
                                })
                                .duration(500)
                                .playOn(lyNotification);
                    }
                } else {

                    isLastMoving = false;
                }


            }
        });
        lyViewMove.setOnTouchListener(new View.OnTouchListener() {
            // Captures the params object current at setup, and every later move updates that
            // object.
            private WindowManager.LayoutParams paramsF = params;
            private int initialX;
            private int initialY;
            private float initialTouchX;
            private float initialTouchY;

            @Override
            public boolean onTouch(final View v, MotionEvent event) {
                // The size is refreshed on every event from currentAncho and currentAlto before
                // any move is applied.
                paramsF.width = currentAncho;
                paramsF.height = currentAlto;
                Log.e("touch", "moviendo :3 nnt");
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        //remember the initial position.
                        initialX = paramsF.x;
                        // ACTION_DOWN stores the window's starting offset and the finger's raw
                        // screen position.
                        initialY = paramsF.y;
                        //get the touch location
                        initialTouchX = event.getRawX();
                        initialTouchY = event.getRawY();
                        // Returning false leaves the event to the view, so its click listener can
                        // still fire.
                        return false;
                    case MotionEvent.ACTION_UP:
                        isLastMoving = false;
                        return false;
                    case MotionEvent.ACTION_MOVE:

                        isLastMoving = true;
                        //Calculate the X and Y coordinates of the view.
                        paramsF.x = initialX + (int) (event.getRawX() - initialTouchX);
                        // The offset is the start plus finger travel: starting at x 0 with the
                        // touch at raw 100, a move to raw 160 sets x to 60.
                        paramsF.y = initialY + (int) (event.getRawY() - initialTouchY);
                        //Update the layout with new X & Y coordinate
                        manager.updateViewLayout(view, paramsF);

                        return false;
                }
                return false;


            }
        });

        actualizacion = intent.getExtras().getBoolean("EXTRA_KEY_ACTUALIZACION");

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Consumes nothing; the dragging is handled by the anonymous listener on lyViewMove.
        return false;
    }

    /**
     * Starts the player prepared by subConfigSound, if there is one; failures are printed.
     */
    public void subStarSound() {
        try {
            if (mMediaPlayer != null) {
                mMediaPlayer.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancels vibration, stops and releases the player, and restores the music volume. After
     * release a new subConfigSound is needed before sound can play again, and the volume restore
     * only runs when a player existed.
     */
    public void subStopSound() {

        if (vibrator != null) {
            vibrator.cancel();
        }
        if (mMediaPlayer != null) {
            try {
                mMediaPlayer.stop();
                mMediaPlayer.reset();
                mMediaPlayer.release();
            } catch (Exception ex) {
            }
            fnReturnStreamVolume();
        }

    }

    /**
     * Stores origin data as JSON under BEAN_ORIGEN, with each "|" in the instruction replaced by
     * the text "-space-". A null observation throws here and ends in subDescargarNotificacion's
     * catch.
     */
    private void fnSavePreferenceOrigen(BeanServicioOferta beanPlaces) {
        BeanOrigen beanPush = new BeanOrigen();
        beanPush.setDirOrigen(beanPlaces.getDirOrigen());
        beanPush.setInstruccion(beanPlaces.getObsCliente().replace("|", "-space-"));
        beanPush.setReferencia(beanPlaces.getReferencia());
        String strOrigen = BeanMapper.toJson(beanPush);
        SDPreference.fnWrite(thisContext, "BEAN_ORIGEN", strOrigen);
        Log.e(TAG, "Se guargo correctamente la preferencia Origen");
    }

    /**
     * Stores the full service JSON under key_ServicioEmpalme for the empalme flow.
     */
    private void fnSavePreferenceEmpalme(BeanServicioOferta strEmpalme) {
        String strEmpalme2 = BeanMapper.toJson(strEmpalme);
        SDPreference.fnWrite(thisContext, "key_ServicioEmpalme", strEmpalme2);
        Log.e(TAG, "SE_GUARDO_EMPALME");
    }

    /**
     * Shows the rejection bottom sheet from the application context; its back button only
     * dismisses it.
     */
    public void dialogRechazado() {
        sdDialogBottomSheetRechazar = new SDDialogBottomSheet(getApplicationContext(), R.layout.dialog_rechazar_servicio);
        RecyclerView rcvMotivos = sdDialogBottomSheetRechazar.findViewById(R.id.rcv_motivos);
        Button btn_regresar = sdDialogBottomSheetRechazar.findViewById(R.id.btn_regresar);
        Button btn_rechazar = sdDialogBottomSheetRechazar.findViewById(R.id.btn_rechazar);

        btn_regresar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sdDialogBottomSheetRechazar.dismiss();
            }
        });




        sdDialogBottomSheetRechazar.show();

    }

    public void transparentBackground() {
        // The background recolor methods need alert_background, which subSetControles binds.
        alert_background.setBackgroundColor(getResources().getColor(R.color.black_transparent));
    }

    public void BlueBackground() {
        alert_background.setBackgroundColor(getResources().getColor(R.color.sd_btn_fecha));
    }
    public void RedBackground() {
        alert_background.setBackgroundColor(getResources().getColor(R.color.md_red_500_25));
    }

    /**
     * True when the destination text contains the uppercase word AEROPUERTO anywhere. The match is
     * case-sensitive, so "Aeropuerto" gives false, and a null destination throws on split.
     */
    private boolean isServAeropuerto(String strDestino) {
        Log.e("DestinoAeropuerto", "DestinoAeropuerto " + strDestino);
        String strFirstDestino = strDestino;
        String[] cadenas = strFirstDestino.split("\\s+");
        if (cadenas.length > 0) {
            strFirstDestino = cadenas[0];
            //CASO 2 - si la cadena en alguna parte tiene el nombre AEROPUERTO.
            if (strDestino.contains("AEROPUERTO")) {
                return true;
            }
        }
        return false;
    }

    private void showAlertDialogPromocion() {

        int color = ApplicationClass.getContext().getColor(R.color.colorAccentLib);
        String hexColor = "<font color=" + color + ">";
        // The amount shown is tarifa minus promociones as an absolute value with two decimals:
        // tarifa 20 and promociones 25 give −5, shown as 5.
        double tarifaPromo = ioBeanPreviewNotification.getTarifa() - ioBeanPreviewNotification.getPromociones();

        // The color int is written into the font tag as its decimal value, and the combined text
        // is parsed as HTML before the dialog gets it.
        String descripcionPromo = String.format(ApplicationClass.getContext().getString(R.string.mp_descripcion_servicio_con_promocion), "<b>" + hexColor + "S/" + Utilitario.fnFormatDecimal(Math.abs(tarifaPromo), 2) + "</font></b>");
        String frasePromo = " te lo pagaremos en tu liquidación más cercana.";

        final AlertPromo alertDialogPromo = new AlertPromo(thisContext, Html.fromHtml(descripcionPromo + frasePromo));
        alertDialogPromo.getEntendido().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialogPromo.dismiss();
            }
        });

    }
    /**
     * Builds the mesh info dialog; its accept button only dismisses it.
     */
    private void showAlertDialogInfoMalla() {
        final AlertInfoMalla alertDialogInfoMalla = new AlertInfoMalla(thisContext);
        alertDialogInfoMalla.getEntendido().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialogInfoMalla.dismiss();
            }
        });

    }

    /**
     * Builds the beaches dialog shown after a beach service is stored; accept only dismisses it.
     */
    private void showAlertDialogPlayas() {
        final AlertPlayas alertPlayas = new AlertPlayas(thisContext);

        alertPlayas.getEntendido().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertPlayas.dismiss();
            }
        });

    }

    /**
     * Builds the airport dialog with bold lead text parsed from HTML; accept only dismisses it.
     */
    private void showAlertDialogServAeropuerto() {
        String phrase = "<b> Tienes un servicio con destino Aeropuerto, </b> recuerda que tenemos acceso exclusivo y libre de tráfico:";

        final AlertServicioAeropuerto alertAeropuerto = new AlertServicioAeropuerto(thisContext, Html.fromHtml(phrase));
        alertAeropuerto.getEntendido().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertAeropuerto.dismiss();
            }
        });
    }

    //Parametro idDestinoporconfirmar
    public void subHttpRechazarPuntoadicional(int id, int id2) {
        // Sends rejection of an additional destination point, passing service id and pending
        // destination id; a successful reply only logs.
        try {

            int idServicio = id;
            int idDestinoporconfirmar = id2;

            Log.i(getClass().getSimpleName(), "subHttpRechazarpuntoadicional.beanGeneric:[" + idDestinoporconfirmar + idServicio + "]");
            HttpRechazarpuntoadicional task = new HttpRechazarpuntoadicional(this, idServicio, idDestinoporconfirmar, ConfiguracionLib.EnumTypeActivity.SD_SERVICE, PROCESS_RECHAZAR_PUNTOADICIONAL);
            task.execute();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e(getClass().getSimpleName(), "subHttpVetValuesNotification.Expection: [" + e.getMessage() + "]");
            e.printStackTrace();
        }
    }

    /**
     * Shows the mesh popup at most once per interval. The next allowed time is read from
     * PREF_KEY_SHOW_FECHA_POPUP_MALLAS; when it is at or before now, the popup shows and the
     * stored time becomes now plus the parameter's hours. With an interval of 4 and now 10:00,
     * 14:00 is stored and calls before then skip. Stored text that cannot be parsed throws a
     * RuntimeException out of this method.
     */
    private void subShowPopupMallas() {
        int horas = Parameters.intervaloPopupInfoMallaConductor(thisContext);
        Date dateActual = new Date();
        Date dateFin = new Date();
        SimpleDateFormat formatoDelTexto = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String strDateSession = SDPreference.fnRead(thisContext, "PREF_KEY_SHOW_FECHA_POPUP_MALLAS");
        if (!strDateSession.isEmpty()) {
            try {
                dateFin = formatoDelTexto.parse(strDateSession);
            } catch (ParseException e) {
                throw new RuntimeException(e);
            }
        }

        Log.i(TAG, "subAccDesMensaje: actual " + formatoDelTexto.format(dateActual.getTime()));
        Log.i(TAG, "subAccDesMensaje: fin " + formatoDelTexto.format(dateFin));

        if (dateFin.before(dateActual) || dateFin.getTime() == dateActual.getTime()) {
            Log.i(TAG, "subAccDesMensaje: entro");

            Calendar newDateFin = Calendar.getInstance();
            newDateFin.setTime(dateActual);
            // Adding the count to Calendar.HOUR moves the time forward by that many hours, rolling
            // into the next day when needed.
            newDateFin.add(Calendar.HOUR, horas);
            Log.i(TAG, "subAccDesMensaje: new fin " + formatoDelTexto.format(newDateFin.getTime()));
            SDPreference.fnWrite(thisContext, "PREF_KEY_SHOW_FECHA_POPUP_MALLAS", formatoDelTexto.format(newDateFin.getTime()));

            showAlertDialogInfoMalla();

        }
    }

}
