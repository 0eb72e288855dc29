/*
 * Receives push messages as intents carrying a JSON payload, topic and code, and turns each into
 * stored data, a system notification, an alert service or an error message sent through
 * WSServiciosConductor, by message type. onHandleIntent parses the payload into a BeanMensajePush:
 * PUSH_TIPO_SERVICIO goes to subRecibirMensajePush, which stores a record and starts an alert
 * service, and other accepted types go to subRecibirMensaje, which stores a record and asks
 * NexusRequestNotificacion to download the notification with this service as listener.
 * subAccNotification, the IDownloadNotification method, branches on the type again. State is
 * shared through the ApplicationClass conductor, SDPreference keys and DaoMaestros tables.
 */
package com.fenlero.driver.service;

import android.app.Activity;
import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.fenlero.driver.ApplicationClass;
import com.fenlero.driver.Comandos;
import com.fenlero.driver.Configuracion;
import com.fenlero.driver.R;
import com.fenlero.driver._push.service.PushServicePaho;
import com.fenlero.driver._push.util.UtilitarioPush;
import com.fenlero.driver.activity.ActFragPosicionActual;
import com.fenlero.driver.activity.ActFragServicioCurso;
import com.fenlero.driver.activity.ActMensajes;
import com.fenlero.driver.activity.ActOfertas;
import com.fenlero.driver.bean.BeanComando;
import com.fenlero.driver.bean.BeanDestino;
import com.fenlero.driver.bean.BeanGeneric;
import com.fenlero.driver.bean.BeanMensajeEntrante;
import com.fenlero.driver.bean.BeanMensajePush;
import com.fenlero.driver.bean.BeanNotificationSqllite;
import com.fenlero.driver.bean.BeanPreviewNotification;
import com.fenlero.driver.bean.BeanServicioOferta;
import com.fenlero.driver.dao.DaoMaestros;
import com.fenlero.driver.estados.TipoPush;
import com.fenlero.driver.http.WSServiciosConductor;
import com.fenlero.driver.retrofit.IDownloadNotification;
import com.fenlero.driver.retrofit.request.NexusRequestNotificacion;
import com.fenlero.driver.util.Client;
import com.fenlero.driver.util.Parameters;
import com.fenlero.driver.util.Util;
import com.fenlero.driver.util.UtilNotification;

import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import pe.com.sielibsdroid.bean.BeanMapper;
import pe.com.sielibsdroid.util.ConfiguracionLib;
import pe.com.sielibsdroid.util.SDActivityGestor;
import pe.com.sielibsdroid.util.SDDateTime;
import pe.com.sielibsdroid.util.SDPreference;
import pe.com.sielibsdroid.util.SDUtilGPS;
import pe.com.sielibsdroid.view.dialog.SDDialog;

/**
 * As an IntentService, each intent is handled on a single worker thread, one at a time in arrival
 * order, and the service stops itself once its queue is empty.
 */
public class SrvRecibirMensaje extends IntentService implements IDownloadNotification {

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * Android instantiates services through a public no-argument constructor; the name passed to
     * super names the IntentService worker thread.
     */
    public SrvRecibirMensaje() {
        super("SrvRecibirMensaje");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // The extras bunMensaje, bunTopicName and bunCodMensaje are read as plain strings; the
        // JSON in bunMensaje is parsed once here for the type and again inside whichever handler
        // receives it.
        String lsMensaje = intent.getStringExtra("bunMensaje");
        String lsTopicName = intent.getStringExtra("bunTopicName");
        String lsCodMensaje = intent.getStringExtra("bunCodMensaje");
        Log.v("onHandleIntent", "topic: " + lsTopicName + ", lsCodMensaje: " + lsCodMensaje + ", lsMensaje: " + lsMensaje);

        String lsTipoMensaje;
        BeanMensajePush ioBeanMensajePush = BeanMapper.fromJson(lsMensaje, BeanMensajePush.class);
        // This first switch only builds a readable label for the debug notification and the log,
        // and changes no state. Type 13 is matched by its literal value, and any type not listed
        // here, including PUSH_TIPO_TARDANZA, gets the log_id_tipo_mensaje_no_definido string.
        switch (ioBeanMensajePush.getTipoMensaje()) {
            case TipoPush.PUSH_TIPO_BEAN_MENSAJE:
                lsTipoMensaje = "PUSH_TIPO_BEAN_MENSAJE";
                break;
            case TipoPush.PUSH_TIPO_SERVICIO:
                lsTipoMensaje = "PUSH_TIPO_SERVICIO";
                break;
            case TipoPush.PUSH_TIPO_OFERTA:
                lsTipoMensaje = "PUSH_TIPO_OFERTA";
                break;
            case TipoPush.PUSH_TIPO_SERVICIO_CANCELADO:
                lsTipoMensaje = "PUSH_TIPO_SERVICIO_CANCELADO";
                break;
            case TipoPush.PUSH_TIPO_VISA_PAGADO:
                lsTipoMensaje = "PUSH_TIPO_VISA_PAGADO";
                break;
            case TipoPush.PUSH_TIPO_FINALIZAR_SERVICIO:
                lsTipoMensaje = "PUSH_TIPO_FINALIZAR_SERVICIO";
                break;
            case TipoPush.PUSH_TIPO_RETIRO_CONDUCTOR:
                lsTipoMensaje = "PUSH_TIPO_RETIRO_CONDUCTOR";
                break;
            case TipoPush.PUSH_TIPO_INICIO_FIN_JORNADA:
                lsTipoMensaje = "PUSH_TIPO_INICIO_FIN_JORNADA";
                break;
            case TipoPush.PUSH_TIPO_CERRAR_SESSION:
                lsTipoMensaje = "PUSH_TIPO_CERRAR_SESSION";
                break;
            case TipoPush.PUSH_TIPO_RECORDATORIO:
                lsTipoMensaje = "PUSH_TIPO_RECORDATORIO";
                break;
            case TipoPush.PUSH_TIPO_DOCUMENTOS_VENCIDOS:
                lsTipoMensaje = "PUSH_TIPO_DOCUMENTOS_VENCIDOS";
                break;
            case 13:
                lsTipoMensaje = "ID_MENSAJE_PUSH_ERROR";
                break;
            case TipoPush.PUSH_TIPO_CONDUCTOR_SIN_GPS:
                lsTipoMensaje = "PUSH_TIPO_CONDUCTOR_SIN_GPS";
                break;
            default:
                lsTipoMensaje = getString(R.string.log_id_tipo_mensaje_no_definido);
                break;
        }
        // Sends the notification id and the label joined by " - ", so id 250 with PUSH_TIPO_OFERTA
        // gives "250 - PUSH_TIPO_OFERTA".
        Comandos.sendNotification(17, ioBeanMensajePush.getIdNotificacion() + " - " + lsTipoMensaje);
        Log.i(getClass().getSimpleName(), "NOTIFICACION DE  " + ioBeanMensajePush.getTipoMensaje());
        // The second switch chooses the processing path. Only PUSH_TIPO_SERVICIO skips the
        // download request and goes to subRecibirMensajePush; every other type reaches
        // subRecibirMensaje unless the offer checks below reject it.
        switch (ioBeanMensajePush.getTipoMensaje()) {
            case TipoPush.PUSH_TIPO_BEAN_MENSAJE:
                subRecibirMensaje(lsMensaje, lsCodMensaje, lsTopicName);
                break;
            case TipoPush.PUSH_TIPO_SERVICIO:
                subRecibirMensajePush(lsMensaje);
                break;
            case TipoPush.PUSH_TIPO_OFERTA:
                // An offer is kept only when no service is stored in DaoMaestros, the current time
                // lies in the conductor's GPS shift window and the DAO estado is neither
                // finJornada nor ocupadoJornada; otherwise it is dropped with no notification and
                // no download. fnValidarSiEstaEnTurno runs on its own line, so it is evaluated
                // even when the later checks would fail.
                boolean lbVehiculoEnTurno = fnValidarSiEstaEnTurno();
                if ((!subValidarConductorConServicio() && lbVehiculoEnTurno) && (!subValidarConductorEstadoInactivo())) {
                    subRecibirMensaje(lsMensaje, lsCodMensaje, lsTopicName);
                }
                break;

            case TipoPush.PUSH_TIPO_SERVICIO_CANCELADO: {
                // Stops the alert service class picked by serviceClass() when Util reports it
                // running; the cancellation then continues through subRecibirMensaje like the
                // default case.
                if (Util.fnValidateIfServiceListenerIsActive(this, serviceClass())) {
                    Intent intent2 = new Intent(this, serviceClass());
                    stopService(intent2);
                }
                subRecibirMensaje(lsMensaje, lsCodMensaje, lsTopicName);
                break;
            }
            case TipoPush.PUSH_TIPO_TARDANZA:
                Log.i(getClass().getSimpleName(), "NOTIFICACION DE TARDANZA AQUI AQUII :3");
                // Lateness pushes follow the cancelled path: stop the running alert service, then
                // request the download.
                if (Util.fnValidateIfServiceListenerIsActive(this, serviceClass())) {
                    Intent intent2 = new Intent(this, serviceClass());
                    stopService(intent2);
                }
                subRecibirMensaje(lsMensaje, lsCodMensaje, lsTopicName);
                break;

            default:
                subRecibirMensaje(lsMensaje, lsCodMensaje, lsTopicName);
                break;
        }
    }

    /**
     * Picks the alert service class from configuration: a true Parameters.parFlujoSolicitud wins
     * first, then Client.isTaxiDirecto, otherwise AlertMessageService.
     */
    private Class<?> serviceClass() {
        if (Parameters.parFlujoSolicitud(getApplicationContext())) {
            return AlertMessageServiceIndriver.class;
        } else {
            if (Client.isTaxiDirecto(getApplicationContext())) {
                return AlertMessageServiceTaxiDirecto.class;
            } else {
                return AlertMessageService.class;
            }
        }
    }

    /**
     * Listener method of IDownloadNotification, given the notification id, its JSON and the topic.
     * Each switch branch stores data, sets the sound URI and intent extras, or returns early to
     * suppress everything; afterwards either a system notification and alert services are shown,
     * or, when lbMensajeError is set, an error message is sent to the server instead.
     */
    @Override
    public void subAccNotification(int pIdNotification, String pjsonMensajePush, String topic) {
        // The outer try catches any Exception from any branch, including a null current conductor
        // in the first log line, and only logs it, so a failure partway through leaves whatever
        // was already written to preferences or the database.
        try {
            Log.i(getClass().getSimpleName(), "\nsubAccNotification----------------------------------" +
                    "\nsubAccNotification->idNotification: " + pIdNotification +
                    "\nsubAccNotification->jsonMensajePush: " + pjsonMensajePush +
                    "\nsubAccNotification->topic: " + topic +
                    "\nsubAccNotification----------------------------------");
            Log.i(getClass().getSimpleName(), "BOOLEAN isEnTurno :" + ApplicationClass.getInstance().getCurrentConductor().isEnTurno());
            // Both locals are assigned in every branch that reaches the common tail; branches that
            // cannot give a sound return instead, which Java's definite-assignment check enforces.
            boolean lbNotificationInicial;
            String lsTypeSound;
            // true cuando el tipo de mensaje termina en el envio del mensaje de error
            boolean lbMensajeError = false;
            // Branches add extras and flags to this intent; before the PendingIntent is built its
            // class is set to ActFragPosicionActual.
            Intent intent = new Intent();
            final BeanMensajePush loBeanMensaje = BeanMapper.fromJson(pjsonMensajePush, BeanMensajePush.class);
            Log.i("loBean", "loBeanMensaje [:" + pIdNotification + "], JSONNOTIFICATION[" + BeanMapper.toJson(loBeanMensaje) + "]");

            // Reads the group topic name from params.properties; in the BEAN_MENSAJE branch a
            // message arriving on exactly this topic is suppressed while the conductor counts as
            // outside the shift, whereas messages on other topics pass.
            String lsPropertyGrupo = UtilitarioPush.fnGetPropertyGrupo1(
                    UtilitarioPush.readProperties(this.getApplicationContext(), "params.properties"), this);
            Log.i(getClass().getSimpleName(), "INFO :" + topic);
            Log.i(getClass().getSimpleName(), "INFO params.getProperty :" + lsPropertyGrupo);

            // The pending overlapping service is kept as JSON under key_ServicioEmpalme; both the
            // retiro message and a cancellation with the same service id clear it by writing an
            // empty string.
            BeanServicioOferta beanServicioOferta = BeanMapper.fromJson(SDPreference.fnRead(this, "key_ServicioEmpalme"), BeanServicioOferta.class);

            switch (loBeanMensaje.getTipoMensaje()) {
                case TipoPush.PUSH_TIPO_BEAN_MENSAJE:
                    // Text messages start with the initial-notification flag set; an exception
                    // anywhere in this branch clears it but still lets the common tail notify with
                    // whatever sound was already chosen.
                    lbNotificationInicial = true;
                    lsTypeSound = "";
                    try {
                        if (beanServicioOferta != null) {
                            Log.v("ActFragServicioCurso", "PREFERENCE_KEY_SERVICIO_EMPALME" + BeanMapper.toJson(beanServicioOferta));
                            String mensajeRetiro = Parameters.mensajeRetiro(ApplicationClass.getContext());
                            // The empalme service is dropped only when the body equals the
                            // configured retiro text and the push's idServicio matches the stored
                            // one.
                            if (loBeanMensaje.getCuerpoMensaje().equals(mensajeRetiro)) {
                                if (beanServicioOferta.getIdServicio() == loBeanMensaje.getIdServicio()) {
                                    Log.v("ActFragServicioCurso", "PREFERENCE_KEY_SERVICIO_EMPALME_DELETE_MSG " + beanServicioOferta.getIdServicio() + " = " + beanServicioOferta.getIdServicio());
                                    // borrar servicio
                                    SDPreference.fnWrite(this, "key_ServicioEmpalme", "");
                                    // SONIDO DE ALERTA
                                    lsTypeSound = "android.resource://" + this.getPackageName() + "/" + R.raw.alerta;
                                }
                            }
                        }
                        // lbEnJornada means the message counts as outside the shift. By default
                        // ocupadoJornada and finJornada both count; for the two clients tested
                        // next only finJornada does, and when Parameters.mensajesEnFinJornada is
                        // on, finJornada never counts. Example: estado finJornada with that
                        // parameter on gives false, so a group-topic message is still stored and
                        // shown.
                        String lsEstadoConductor = ApplicationClass.getInstance().getEstadoConductor();
                        boolean lbEnJornada = lsEstadoConductor.equals("ocupadoJornada") || lsEstadoConductor.equals("finJornada");
                        if (Client.isTaxiDirecto(ApplicationClass.getContext()) || Client.isAloTaxi(ApplicationClass.getContext())) {
                            lbEnJornada = lsEstadoConductor.equals("finJornada");
                        }
                        boolean lsRecibirMensajeFinJornada = Parameters.mensajesEnFinJornada(ApplicationClass.getContext());
                        if (lsEstadoConductor.equals("finJornada") && lsRecibirMensajeFinJornada) {
                            lbEnJornada = false;
                        }
                        Log.i(getClass().getSimpleName(), "IClient.isTaxiDirecto estado = " + lbEnJornada);
                        if (lbEnJornada && topic.equals(lsPropertyGrupo)) {
                            Log.v(getClass().getSimpleName(), "NO HA INICIADO JORNADA");
                            return;
                        }
                        // If the incoming message cannot be stored, nothing is shown or sent.
                        if (!subGuardarMensajeEntrante(loBeanMensaje.getValue(), loBeanMensaje.isIngresoAeropuerto(), pIdNotification)) {
                            return;
                        }
                        // MOSTRAR ACTIVIDAD
                        if (loBeanMensaje.isIngresoAeropuerto()) {
                            intent.setClass(this, ActMensajes.class);
                            intent.putExtra("isTabPosition", 0);
                            lsTypeSound = "android.resource://" + this.getPackageName() + "/" + R.raw.alerta_airport;
                        } else {
                            intent.setClass(this, ActMensajes.class);
                            intent.putExtra("isTabPosition", 0);
                            lsTypeSound = "android.resource://" + this.getPackageName() + "/" + R.raw.alerta_message;
                        }
                    } catch (Exception e) {
                        Log.v("ActFragServicioCurso", "ERROR PREFERENCE_KEY_SERVICIO_EMPALME_DELETE_MSG" + e);
                        e.printStackTrace();
                        lbNotificationInicial = false;
                    }
                    break;
                // A service push is saved with type "S"; if saving fails, every stored service and
                // its destinations are deleted and no notification is shown.
                case TipoPush.PUSH_TIPO_SERVICIO:
                    lbNotificationInicial = false;
                    if (!subGuardarServicioUOferta_ex1(loBeanMensaje.getValue(), "S")) {
                        new DaoMaestros(this).fnDeleteAllServicioWithDestiny();
                        return;
                    }
                    lsTypeSound = "android.resource://" + this.getPackageName() + "/" + R.raw.alerta1;
                    intent.setClass(this, ActFragServicioCurso.class);
                    break;
                // Offers are dropped while estado is ocupadoJornada or finJornada, while a service
                // is in course, or when saving with type "O" fails. This estado comes from
                // ApplicationClass, while onHandleIntent used the DAO value.
                case TipoPush.PUSH_TIPO_OFERTA: {
                    Log.i(getClass().getSimpleName(), "INFO OFERTA :" + topic);
                    Log.i(getClass().getSimpleName(), "INFO OFERTA params.getProperty :" + lsPropertyGrupo);
                    String lsEstadoConductor = ApplicationClass.getInstance().getEstadoConductor();
                    if (lsEstadoConductor.equals("ocupadoJornada") || lsEstadoConductor.equals("finJornada")) {
                        Log.v(getClass().getSimpleName(), "NO HA INICIADO JORNADA");
                        return;
                    }
                    if (ApplicationClass.getInstance().getCurrentConductor().getIdServicioEnCurso() > 0) {
                        Log.e(getClass().getSimpleName(), "ES CERO");
                        return;
                    }
                    if (!subGuardarServicioUOferta_ex1(loBeanMensaje.getValue(), "O")) {
                        Log.e(getClass().getSimpleName(), "NO GUARDO OFERTA");
                        return;
                    }
                    Log.e(getClass().getSimpleName(), "INGRESP ELSE");
                    lbNotificationInicial = ApplicationClass.getInstance().getCurrentConductor().getIdServicioEnCurso() > 0;
                    lsTypeSound = "android.resource://" + this.getPackageName() + "/" + R.raw.alerta_indriver;
                    intent.setClass(this, ActOfertas.class);
                    break;
                }
                // The push value is the cancelled service id as text. A non-numeric value throws
                // inside this try, which logs and falls through to the common tail with an empty
                // sound; if the DAO cannot mark the service, the method returns without any
                // notification.
                case TipoPush.PUSH_TIPO_SERVICIO_CANCELADO: {
                    lbNotificationInicial = false;
                    lsTypeSound = "";
                    try {
                        if (beanServicioOferta != null) {
                            if (beanServicioOferta.getIdServicio() == Integer.parseInt(loBeanMensaje.getValue())) {
                                Log.v("ActFragServicioCurso", "PREFERENCE_KEY_SERVICIO_EMPALME_DELETE " + loBeanMensaje.getValue().toString());
                                // borrar servicio
                                SDPreference.fnWrite(this, "key_ServicioEmpalme", "");
                            }
                        }

                        Log.v("SrvRecibirMensaje", "TipoPush.PUSH_TIPO_SERVICIO_CANCELADO" + loBeanMensaje.getValue().toString());
                        if (subActualizarEstadoServicioUOferta(Integer.parseInt(loBeanMensaje.getValue()))) {
                            intent.setClass(this, ActFragPosicionActual.class);
                            lsTypeSound = "android.resource://" + this.getPackageName() + "/" + R.raw.alerta_cancelado;
                            // The sound depends on the origin: "C" and "W" share
                            // alerta_anulado_cliente, "B" gets alerta_no_show, any other origin
                            // gets alerta_cancelado, and a null origin keeps the alerta_cancelado
                            // set just above.
                            if (loBeanMensaje.getOrigenAnulacion() != null) {
                                switch (loBeanMensaje.getOrigenAnulacion()) {
                                    case "C":
                                        lsTypeSound = "android.resource://" + this.getPackageName() + "/" + R.raw.alerta_anulado_cliente;
                                        break;
                                    case "W":
                                        lsTypeSound = "android.resource://" + this.getPackageName() + "/" + R.raw.alerta_anulado_cliente;
                                        break;
                                    case "B":
                                        lsTypeSound = "android.resource://" + this.getPackageName() + "/" + R.raw.alerta_no_show;
                                        break;
                                    default:
                                        lsTypeSound = "android.resource://" + this.getPackageName() + "/" + R.raw.alerta_cancelado;
                                        break;
                                }
                            }
                        } else {
                            return;
                        }
                    } catch (Exception e) {
                        Log.v("ActFragServicioCurso", "ERROR PREFERENCE_KEY_SERVICIO_EMPALME_DELETE" + e);
                        e.printStackTrace();
                    }
                    break;
                }
                // Payment confirmations only produce a notification with no custom sound.
                case TipoPush.PUSH_TIPO_VISA_PAGADO:
                    Log.v("SrvRecibirMensaje", "TipoPush.PUSH_TIPO_VISA_PAGADO");
                    lbNotificationInicial = false;
                    lsTypeSound = "";

                    break;
                case TipoPush.PUSH_TIPO_FINALIZAR_SERVICIO:
                    lbNotificationInicial = false;
                    lsTypeSound = "";

                    // NotificationService gets the full push JSON and is started as a foreground
                    // service only on API 26 and above, which obliges it to call startForeground
                    // promptly; on older versions this branch only notifies.
                    Intent intent1 = new Intent(this, NotificationService.class);
                    intent1.putExtra("key_Notification", pjsonMensajePush);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        this.startForegroundService(intent1);
                    }
                    Log.v("SrvRecibirMensaje", "TipoPush.PUSH_TIPO_FINALIZAR_SERVICIO");
                    break;
                case TipoPush.PUSH_TIPO_RETIRO_CONDUCTOR:
                    Log.v("SrvRecibirMensaje", "TipoPush.PUSH_TIPO_RETIRO_CONDUCTOR");
                    lbNotificationInicial = false;
                    lsTypeSound = "";
                    // Withdrawal of the conductor clears and stops services through Util before
                    // the common tail notifies.
                    Util.subBorrarYDetenerServiciosWhitFlag(this, true);
                    break;
                case TipoPush.PUSH_TIPO_RECORDATORIO:
                    lbNotificationInicial = false;
                    lsTypeSound = "android.resource://" + this.getPackageName() + "/" + R.raw.alerta_reminder;
                    break;
                case TipoPush.PUSH_TIPO_INICIO_FIN_JORNADA:
                    Log.v("SrvRecibirMensaje", "TipoPush.PUSH_TIPO_INICIO_FIN_JORNADA");
                    // The push value is a BeanComando. idComando 2 sets the jornada to
                    // inicioJornada and every other id to finJornada; the notification is then
                    // shown only for estado 1 or 3, and any other estado returns after the jornada
                    // has already changed. Example: idComando 3 with estado 2 ends the shift
                    // silently.
                    BeanComando loBeanComando = BeanMapper.fromJson(loBeanMensaje.getValue(), BeanComando.class);
                    Log.i(getClass().getSimpleName(), "JSON jsonBeanServicioDet :" + loBeanMensaje.getValue());

                    switch (loBeanComando.getIdComando()) {
                        case 2:
                            ApplicationClass.getInstance().setJornada("inicioJornada");
                            break;
                        case 3:
                            ApplicationClass.getInstance().setJornada("finJornada");
                            break;
                        default:
                            ApplicationClass.getInstance().setJornada("finJornada");
                            break;
                    }

                    lbNotificationInicial = false;
                    switch (loBeanComando.getEstado()) {
                        case 1:
                            lsTypeSound = "android.resource://" + this.getPackageName() + "/" + R.raw.alerta_servicio;
                            intent.setClass(this, ActFragPosicionActual.class);
                            break;
                        case 3:
                            lsTypeSound = "android.resource://" + this.getPackageName() + "/" + R.raw.alerta_servicio;
                            intent.setClass(this, ActFragPosicionActual.class);
                            break;
                        default:
                            return;
                    }
                    break;
                case TipoPush.PUSH_TIPO_CERRAR_SESSION:
                    // Closing the session stops services and relaunches the app's launch activity
                    // with CLEAR_TOP and NEW_TASK, the latter being needed to start an activity
                    // from a service, then takes the error path instead of notifying. If the
                    // package has no launch intent, the null makes addFlags throw and the outer
                    // catch ends processing.
                    Log.v("SrvRecibirMensaje", "TipoPush.PUSH_TIPO_INICIO_FIN_JORNADA");
                    lbNotificationInicial = false;
                    lsTypeSound = "";
                    Util.subBorrarYDetenerServicios(true);
                    Intent i = getPackageManager().getLaunchIntentForPackage(getBaseContext().getPackageName());
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(i);
                    lbMensajeError = true;
                    break;
                case TipoPush.PUSH_TIPO_DOCUMENTOS_VENCIDOS:
                    Log.v("SrvRecibirMensaje", "TipoPush.PUSH_TIPO_DOCUMENTOS_VENCIDOS");
                    lbNotificationInicial = false;
                    lsTypeSound = "";

                    // The body of the expired-documents push is stored under
                    // PREF_KEY_PUSH_DOCUMENTO_VENCIDO_VALUE.
                    SDPreference.fnWrite(this,
                            "PREF_KEY_PUSH_DOCUMENTO_VENCIDO_VALUE",
                            loBeanMensaje.getCuerpoMensaje());

                    Activity currentActivity = SDActivityGestor.getInstance().getCurrentActivity();
                    // Estado comes from PREF_KEY_ESTADO_CONDUCTOR, with an empty value read as 0;
                    // a non-numeric value throws and the outer catch ends processing.
                    // ActFragPosicionActual is reopened only when it is the current activity and
                    // estado is 1 or 2, and the common tail still notifies afterwards.
                    String estadoStr = SDPreference.fnRead(getApplicationContext(), "PREF_KEY_ESTADO_CONDUCTOR");
                    int estadoInt = Integer.parseInt(estadoStr.isEmpty() ? "0" : SDPreference.fnRead(getApplicationContext(), "PREF_KEY_ESTADO_CONDUCTOR"));
                    if (currentActivity instanceof ActFragPosicionActual) {
                        if (estadoInt == 1 || estadoInt == 2) {
                            intent.setClass(this, ActFragPosicionActual.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }
                    }
                    break;
                // Type 13 shows nothing and goes straight to the error path.
                case 13: // PUSH_TIPO_ERROR
                    lbNotificationInicial = false;
                    lsTypeSound = "";
                    lbMensajeError = true;
                    break;
                // Lateness only yields a notification with no custom sound; the dialog block for
                // this type further down only logs.
                case TipoPush.PUSH_TIPO_TARDANZA:
                    lbNotificationInicial = false;
                    lsTypeSound = "";

                    break;
                case TipoPush.PUSH_TIPO_CONDUCTOR_SIN_GPS:
                    Log.v("SrvRecibirMensaje", "TipoPush.PUSH_TIPO_CONDUCTOR_SIN_GPS");
                    lbNotificationInicial = false;
                    lsTypeSound = "";
                    try {
                        // AlertModalInformativo receives the raw push JSON; a failure to start it
                        // is logged, and the branch still ends on the error path, so no system
                        // notification is shown.
                        Intent intent3 = new Intent(this, AlertModalInformativo.class);
                        intent3.putExtra("key_Notification", pjsonMensajePush);
                        startService(intent3);
                    } catch (Exception e) {
                        Log.v("ActFragServicioCurso", "ERROR PUSH_TIPO_CONDUCTOR_SIN_GPS" + e);
                        e.printStackTrace();
                    }
                    lbMensajeError = true;
                    break;
                default:
                    // An unknown type is logged and reported to the server through the error path.
                    Log.e(getClass().getSimpleName(), getString(R.string.log_id_tipo_mensaje_no_definido));
                    lbNotificationInicial = false;
                    lsTypeSound = "";
                    lbMensajeError = true;
                    break;
            }
            if (!lbMensajeError) {
                // ioBeanServicioOferta, the service stored in DaoMaestros, decides below whether
                // subShowCurrentActivity_ex1 runs and whether the topic skip for Client.isAloTaxi
                // applies.
                String lsIdServicioPreferencia = SDPreference.fnRead(getApplicationContext(), "key_id_servicio");
                DaoMaestros ioDaoMaestros = new DaoMaestros(this);
                BeanServicioOferta ioBeanServicioOferta = ioDaoMaestros.fnAllServicio_ex1();
                Log.i("HOLI BOLI", "ACTNOTIFICATION");
                intent.setClass(this, ActFragPosicionActual.class);
                intent.putExtra("key_ExtraButtonBackNot", "");
                // Request code 0 with FLAG_UPDATE_CURRENT makes the notifications built here share
                // one PendingIntent whose extras are replaced by the newest intent's; a mutability
                // flag such as FLAG_IMMUTABLE is required for PendingIntents on Android 12 and
                // later.
                PendingIntent piIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                // mostrar la notificacion
                UtilNotification.fnNotificarMensaje(this, String.valueOf(loBeanMensaje.getTipoMensaje()), pIdNotification, loBeanMensaje, piIntent, lsTypeSound, lbNotificationInicial);
                // ABRIR ACTIVIDAD
                boolean isDialogEnable = Parameters.dialogMensaje(getApplicationContext());
                // When no service is stored, subShowCurrentActivity_ex1 runs for each type that
                // reaches here, except that with the dialogMensaje parameter on, BEAN_MENSAJE is
                // left to the dedicated alert further down.
                if (ioBeanServicioOferta == null) {
                    if (isDialogEnable) {
                        if (loBeanMensaje.getTipoMensaje() != TipoPush.PUSH_TIPO_BEAN_MENSAJE) {
                            subShowCurrentActivity_ex1(pjsonMensajePush);
                        }
                    } else {
                        subShowCurrentActivity_ex1(pjsonMensajePush);
                    }
                }

                Log.e("ID_Servicio_SRV", "ID_Servicio_SRV: " + lsIdServicioPreferencia);
                Log.e("loBeanMensaje_SRV", "loBeanMensaje_SRV: " + loBeanMensaje.getValue());
                // With Client.isTaxiDirecto, a cancellation whose isRechazoConductor is false also
                // starts AlertCancelacion with the push JSON.
                if (loBeanMensaje.getTipoMensaje() == TipoPush.PUSH_TIPO_SERVICIO_CANCELADO && Client.isTaxiDirecto(this) && !loBeanMensaje.isRechazoConductor()) {

                    Log.e("GET_TIPO_MENSAJE", "GET_TIPO_MENSAJE: " + BeanMapper.toJson(loBeanMensaje.getTipoMensaje()));
                    Log.e("GET_TIPO_PUSH", "GET_TIPO_PUSH: " + BeanMapper.toJson(4));
                    Log.e("loBeanMensaje", "loBeanMensaje: " + BeanMapper.toJson(loBeanMensaje));
                    Intent intent2 = new Intent(this, AlertCancelacion.class);
                    intent2.putExtra("key_Notification", pjsonMensajePush);
                    startService(intent2);
                }

                // With dialogs enabled, a BEAN_MENSAJE push starts AlertMensajeV2, or
                // AlertLlamadoAeropuerto for airport entries. With Client.isAloTaxi and a stored
                // service, messages on topic CHOFERES1, compared ignoring case, stop here after
                // the notification was already shown.
                if (isDialogEnable && loBeanMensaje.getTipoMensaje() == TipoPush.PUSH_TIPO_BEAN_MENSAJE) {
                    if (Client.isAloTaxi(this) && ioBeanServicioOferta != null) {
                        if (topic.equalsIgnoreCase("CHOFERES1")) return;
                    }
                    Log.e("TIPO_MENSAJE", "TIPO_MENSAJE" + BeanMapper.toJson(loBeanMensaje.getTipoMensaje()));
                    Log.e("TIPO_PUSH", "TIPO_PUSH" + BeanMapper.toJson(4));
                    Class alertActivity = AlertMensajeV2.class;
                    // For airport calls the inner message's idMensaje is replaced by the
                    // notification id and the push JSON is rebuilt around it, matching the id
                    // subGuardarMensajeEntrante stored for the same message.
                    if (loBeanMensaje.isIngresoAeropuerto()) {
                        alertActivity = AlertLlamadoAeropuerto.class;
                        BeanMensajeEntrante item = BeanMapper.fromJson(loBeanMensaje.getValue(), BeanMensajeEntrante.class);
                        item.setIdMensaje(loBeanMensaje.isIngresoAeropuerto() ? pIdNotification : item.getIdMensaje());
                        BeanMensajePush loBeanMensajeAeropuerto = BeanMapper.fromJson(pjsonMensajePush, BeanMensajePush.class);
                        loBeanMensajeAeropuerto.setValue(BeanMapper.toJson(item));
                        pjsonMensajePush = BeanMapper.toJson(loBeanMensajeAeropuerto);
                    }
                    Intent intent2 = new Intent(this, alertActivity);
                    intent2.putExtra("key_Notification", pjsonMensajePush);
                    startService(intent2);
                }

                if (isDialogEnable && loBeanMensaje.getTipoMensaje() == TipoPush.PUSH_TIPO_TARDANZA) {
                    Log.e("TIPO_MENSAJE", "TIPO_MENSAJE AAA" + BeanMapper.toJson(loBeanMensaje.getTipoMensaje()));
                    Log.e("TIPO_PUSH", "TIPO_PUSH AAA" + BeanMapper.toJson(20));
                }
            } else {
                // Types flagged with lbMensajeError report back to the server instead of showing a
                // notification.
                subHttpEnviarMensajeError();
                Log.e(getClass().getSimpleName(), getString(R.string.log_id_tipo_mensaje_no_definido));
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(getClass().getSimpleName(), "ERROR EXCEPTION: subAccNotification [" + e.getMessage() + "]");
        }
    }

    //<editor-fold desc="Activity Methods" defaultstate="collapsed">
    private boolean fnValidarSiEstaEnTurno() {
        // Returns false without a current conductor. Otherwise the conductor's GPS start and end
        // times, given as HH:mm, are placed on today's date and compared with now.
        if (ApplicationClass.getInstance().getCurrentConductor() == null) {
            return false;
        }
        long ioFechaHoraInicio = subConvertirHoraLong(ApplicationClass.getInstance().getCurrentConductor().getHoraInicioGps());
        long ioFechaHoraFin = subConvertirHoraLong(ApplicationClass.getInstance().getCurrentConductor().getHoraFinGps());
        boolean isEnTurno = false;
        long liFechaHoraInicio, liFechaHoraFin;
        Log.i(getClass().getSimpleName(), "long HORARIO_HORA_INICIO: " + SDUtilGPS.HORARIO_HORA_INICIO);
        Log.i(getClass().getSimpleName(), "long HORARIO_HORA_FIN: " + SDUtilGPS.HORARIO_HORA_FIN);
        long fechaHoraActual = System.currentTimeMillis();
        // Validamos si el turno temina en el mismo dia o en un dia siguiente
        if (ioFechaHoraFin < ioFechaHoraInicio) {
            // End before start means the shift crosses midnight. Before today's end and start, the
            // window runs from yesterday at SDUtilGPS.HORARIO_HORA_INICIO to today's end; at or
            // after today's start it runs to tomorrow at SDUtilGPS.HORARIO_HORA_FIN; between end
            // and start the window begins later today, so the result is false. Example
            // 22:00–06:00: at 03:00 the first window applies, at 23:00 the second, at 10:00 the
            // third gives false.
            Log.v("XXX", "el turno temina en un dia siguiente");
            if ((ioFechaHoraInicio >= fechaHoraActual && fechaHoraActual < ioFechaHoraFin) || (ioFechaHoraInicio > fechaHoraActual && fechaHoraActual <= ioFechaHoraFin)) {
                liFechaHoraInicio = subConvertirHoraLongBackDay(SDUtilGPS.HORARIO_HORA_INICIO);
                liFechaHoraFin = ioFechaHoraFin;
            } else if (ioFechaHoraInicio <= fechaHoraActual) {
                liFechaHoraInicio = ioFechaHoraInicio;
                liFechaHoraFin = subConvertirHoraLongNexDay(SDUtilGPS.HORARIO_HORA_FIN);
            } else {
                liFechaHoraInicio = ioFechaHoraInicio;
                liFechaHoraFin = subConvertirHoraLongNexDay(SDUtilGPS.HORARIO_HORA_FIN);
            }
        } else if (ioFechaHoraInicio < ioFechaHoraFin) {
            Log.v("XXX", "el turno termina en el mismo dia");
            liFechaHoraInicio = ioFechaHoraInicio;
            liFechaHoraFin = ioFechaHoraFin;
        } else {
            // Equal start and end give an empty 0–0 window, so the conductor is never in shift.
            liFechaHoraInicio = 0;
            liFechaHoraFin = 0;
        }
        Log.i(getClass().getSimpleName(), "xxx long liFechaHoraInicio: " + liFechaHoraInicio);
        Log.i(getClass().getSimpleName(), "xxx long liFechaHoraFin: " + liFechaHoraFin);
        Log.i(getClass().getSimpleName(), "xxx long fechaHoraActual: " + fechaHoraActual);
        Log.v("fnValidarSiEstaEnTurno", "FechaHoraInicioGps : "
                + Configuracion.ioFormatoFechaCompleta.format(new Date(liFechaHoraInicio)));
        Log.v("fnValidarSiEstaEnTurno", "FechaHoraFinGps    : "
                + Configuracion.ioFormatoFechaCompleta.format(new Date(liFechaHoraFin)));
        Log.v("fnValidarSiEstaEnTurno", "fechaHoraActual    : "
                + Configuracion.ioFormatoFechaCompleta.format(new Date(fechaHoraActual)));
        // Both bounds are inclusive; the converters do not clear milliseconds, so each bound
        // carries the millisecond at which it was computed.
        if (liFechaHoraInicio <= fechaHoraActual && fechaHoraActual <= liFechaHoraFin) {
            isEnTurno = true;
        }
        return isEnTurno;
    }

    /**
     * Marks the service with state 7 and flag "S" in the DAO and deletes its destinations; if it
     * was the conductor's service in course, that link is cleared too and its result returned.
     * Returns false when the state update fails, which makes the cancellation branch suppress its
     * notification.
     */
    private boolean subActualizarEstadoServicioUOferta(int pidServicio) {
        Log.i(getClass().getSimpleName(), "SQL <" + "subActualizarEstadoServicioUOferta>: " + " INGRESO");
        DaoMaestros ioDaoMaestros = new DaoMaestros(this);
        if (ioDaoMaestros.fnActualizarEstadoServicioUOferta(pidServicio, 7, "S")) {
            ioDaoMaestros.fnBorrarDestinos(pidServicio);
            // Only the service currently in course loses its link; cancelling another service
            // leaves the conductor's in-course id unchanged.
            if (ApplicationClass.getInstance().getCurrentConductor().getIdServicioEnCurso() == pidServicio) {
                return subUpdServicioCursoConductor();
            }
            return true;
        }
        return false;
    }

    /**
     * Turns an HH:mm string into today's date at that time with seconds zeroed; characters 0–1 are
     * hours and 3–4 minutes, so "08:30" gives 08:30:00 today, and a string shorter than five
     * characters throws StringIndexOutOfBoundsException.
     */
    private long subConvertirHoraLong(String psHora) {
        Calendar ioFechaActual = Calendar.getInstance();
        ioFechaActual.set(Calendar.HOUR_OF_DAY, Integer.parseInt(psHora.substring(0, 2)));
        ioFechaActual.set(Calendar.MINUTE, Integer.parseInt(psHora.substring(3, 5)));
        ioFechaActual.set(Calendar.SECOND, 0);
        return ioFechaActual.getTimeInMillis();
    }

    /**
     * Same conversion on yesterday's date, used for the start of a shift that began before
     * midnight.
     */
    private long subConvertirHoraLongBackDay(String psHora) {
        Calendar ioFechaActual = Calendar.getInstance();
        ioFechaActual.setTime(Calendar.getInstance().getTime());
        ioFechaActual.add(Calendar.DAY_OF_YEAR, -1);
        ioFechaActual.set(Calendar.HOUR_OF_DAY, Integer.parseInt(psHora.substring(0, 2)));
        ioFechaActual.set(Calendar.MINUTE, Integer.parseInt(psHora.substring(3, 5)));
        ioFechaActual.set(Calendar.SECOND, 0);
        return ioFechaActual.getTimeInMillis();

    }

    /**
     * Same conversion on tomorrow's date, used for the end of a shift that runs past midnight.
     */
    private long subConvertirHoraLongNexDay(String psHora) {
        Calendar ioFechaActual = Calendar.getInstance();
        ioFechaActual.setTime(Calendar.getInstance().getTime());
        ioFechaActual.add(Calendar.DAY_OF_YEAR, 1);
        ioFechaActual.set(Calendar.HOUR_OF_DAY, Integer.parseInt(psHora.substring(0, 2)));
        ioFechaActual.set(Calendar.MINUTE, Integer.parseInt(psHora.substring(3, 5)));
        ioFechaActual.set(Calendar.SECOND, 0);
        return ioFechaActual.getTimeInMillis();
    }

    /**
     * Stops PushServicePaho through the application context, with the .STOP action set on the
     * intent.
     */
    public void subDetenerServicioPush() {
        Intent i = new Intent(this, PushServicePaho.class);
        i.setAction(".STOP");
        this.getApplication().getApplicationContext().stopService(i);
    }

    /**
     * Stores the message carried in the push value: it gets the current date or an empty string,
     * the airport flag and a zero answer id, and airport messages take the notification id as
     * idMensaje, the same id later written into the airport alert's JSON. Returns the DAO result,
     * which the caller uses to abort.
     */
    private boolean subGuardarMensajeEntrante(String pBeanMensajeEntranteJson, boolean bIngresoAeropuerto, int pIdNotification) {
        BeanMensajeEntrante ioBeanMensajeEntrante = BeanMapper.fromJson(pBeanMensajeEntranteJson, BeanMensajeEntrante.class);

        String fechaHora = SDDateTime.getCurrentStringDate();
        ioBeanMensajeEntrante.setFechaHora(fechaHora != null ? fechaHora : "");
        ioBeanMensajeEntrante.setAeropuerto(bIngresoAeropuerto);
        ioBeanMensajeEntrante.setIdRespuestaLlamado(0);
        ioBeanMensajeEntrante.setIdMensaje(bIngresoAeropuerto ? pIdNotification : ioBeanMensajeEntrante.getIdMensaje());

        DaoMaestros ioDaoMaestros = new DaoMaestros(this);
        return ioDaoMaestros.fnGrabarMensajeEntrante(ioBeanMensajeEntrante);
    }

    /**
     * Saves a service ("S") or offer ("O") with its destinations. For "S" all stored services and
     * destinations are deleted first, the in-course service id is set to this one, and the row is
     * inserted or updated depending on the existence check. For "O" the in-course id is left
     * alone. On success the header is updated too; any other type or any exception yields false.
     */
    private boolean subGuardarServicioUOferta_ex1(String pBeanServicioDetJson, String
            psServicioUOferta) {
        boolean isCorrecto = false;
        try {
            BeanServicioOferta ioBeanServicioOferta = BeanMapper.fromJson(pBeanServicioDetJson, BeanServicioOferta.class);
            Log.i(getClass().getSimpleName(), "JSON jsonBeanServicioDet :" + pBeanServicioDetJson);
            List<BeanDestino> ioLsitBeanDestino = subOrderLsit(ioBeanServicioOferta.getBeanDestinoList());
            ioBeanServicioOferta.setServicioUOferta(psServicioUOferta);
            DaoMaestros ioDaoMaestros = new DaoMaestros(this);
            if (psServicioUOferta.equalsIgnoreCase("S")) {
                ioDaoMaestros.fnDeleteAllServicioWithDestiny();
                // Destination numbers restart at 1 on each call and follow the order subOrderLsit
                // produced, so three sorted destinations become 1, 2 and 3.
                int nroDestino = 0;
                isCorrecto = false;
                if (ioDaoMaestros.fnIfExistServicioUOferta2(ioBeanServicioOferta.getIdServicio()) > 0) {
                    ioDaoMaestros.fnBorrarDestinos(ioBeanServicioOferta.getIdServicio());
                    for (BeanDestino destino : ioLsitBeanDestino) {
                        destino.setNumeroDestino(++nroDestino);
                        Log.e("API_API6", "BeanDestino: " + BeanMapper.toJson(destino));
                        ioDaoMaestros.fnGrabarDestino(destino);
                    }
                    ioDaoMaestros.fnUpdIdSerEnCursoConductor(ioBeanServicioOferta.getIdServicio());
                    isCorrecto = ioDaoMaestros.fnActualizarServicioUOferta(ioBeanServicioOferta);
                } else {
                    for (BeanDestino destino : ioLsitBeanDestino) {
                        destino.setNumeroDestino(++nroDestino);
                        Log.e("API_API4", "BeanDestino: " + BeanMapper.toJson(destino));
                        ioDaoMaestros.fnGrabarDestino(destino);
                    }
                    ioDaoMaestros.fnUpdIdSerEnCursoConductor(ioBeanServicioOferta.getIdServicio());
                    isCorrecto = ioDaoMaestros.fnGrabarServicioUOferta(ioBeanServicioOferta);
                }
                if (isCorrecto) {
                    isCorrecto = ioDaoMaestros.fnActualizarCabeceraServicio(ioBeanServicioOferta.getIdServicio());
                }
            } else if (psServicioUOferta.equalsIgnoreCase("O")) {
                // An offer whose id equals the service in course is refused, leaving that row
                // untouched.
                if (ApplicationClass.getInstance().getCurrentConductor().getIdServicioEnCurso() == ioBeanServicioOferta.getIdServicio()) {
                    return false;
                }
                int nroDestino = 0;
                if (ioDaoMaestros.fnIfExistServicioUOferta(psServicioUOferta, ioBeanServicioOferta.getIdServicio()) > 0) {
                    ioDaoMaestros.fnBorrarDestinos(ioBeanServicioOferta.getIdServicio());
                    for (BeanDestino destino : ioLsitBeanDestino) {
                        destino.setNumeroDestino(++nroDestino);
                        Log.e("API_API5", "BeanDestino: " + BeanMapper.toJson(destino));
                        ioDaoMaestros.fnGrabarDestino(destino);
                    }
                    isCorrecto = ioDaoMaestros.fnActualizarServicioUOferta(ioBeanServicioOferta);
                } else {
                    for (BeanDestino destino : ioLsitBeanDestino) {
                        destino.setNumeroDestino(++nroDestino);
                        Log.e("API_API7", "BeanDestino: " + BeanMapper.toJson(destino));
                        ioDaoMaestros.fnGrabarDestino(destino);
                    }
                    isCorrecto = ioDaoMaestros.fnGrabarServicioUOferta(ioBeanServicioOferta);
                }
                if (isCorrecto) {
                    isCorrecto = ioDaoMaestros.fnActualizarCabeceraServicio(ioBeanServicioOferta.getIdServicio());
                }
            } else {
                // El campo SERVICIOUOFERTA es diferente de 'S' o 'O'
                Log.e(getClass().getSimpleName(), "Error SERVICIOUOFERTA_OFERTA <subGuardarServicioUOferta>: El campo servicioUOferta es diferente de S u O");
            }
            return isCorrecto;
        } catch (Exception e) {
            Log.e(getClass().getSimpleName(), "Error SQL <subGuardarServicioUOferta>: " + e.getMessage());
            return false;
        }
    }

    /**
     * Metodo encargado de llamar a {@link WSServiciosConductor} para enviar mensaje de error
     */
    private void subHttpEnviarMensajeError() {
        // Builds a BeanMensajeEntrante of type 3 whose body is the mp_srv_recibir_mensaje_error
        // text followed by the conductor id, and sends it as JSON through WSServiciosConductor,
        // passing the conductor's isUseServerBackup flag. Any exception, including a missing
        // conductor, is only logged.
        try {
            // LLamado al WebService
            BeanMensajeEntrante beanMensaje = new BeanMensajeEntrante();
            beanMensaje.setIdConductor(ApplicationClass.getInstance().getCurrentConductor().getIdConductor());
            beanMensaje.setCuerpoMensaje(getString(R.string.mp_srv_recibir_mensaje_error) + ApplicationClass.getInstance().getCurrentConductor().getIdConductor());
            beanMensaje.setIdMovil(ApplicationClass.getInstance().getCurrentConductor().getIdMovil());
            beanMensaje.setTipoMensaje(3);

            String jsonBeanMensaje = BeanMapper.toJson(beanMensaje);
            Log.v("SrvRecibirMensaje", "<subHttpEnviarMensaje> beanMensajeJson : " + jsonBeanMensaje);
            new WSServiciosConductor(this, 1,
                    ApplicationClass.getInstance().getCurrentConductor().isUseServerBackup())
                    .subEnviarMensaje(jsonBeanMensaje, ConfiguracionLib.EnumTypeActivity.SD_COMPACT_ACTIVITY);
        } catch (Exception e) {
            Log.e("SrvRecibirMensaje", "Error <" + "subHttpEnviarMensaje" + ">: " + e.getMessage());
        }
    }

    /**
     * Metodo encargado de ordenar los destinos
     *
     * @param destinoList los destinos sin ordenar
     * @return retornar la lista de destinos ordenndaos
     */
    private List<BeanDestino> subOrderLsit(List<BeanDestino> destinoList) {
        // Sorts the list in place with a BeanDestino instance as Comparator and returns the same
        // list object; a null list throws, which subGuardarServicioUOferta_ex1 catches and turns
        // into false.
        Collections.sort(destinoList, new BeanDestino());
        return destinoList;
    }

    /**
     * Rejects offers while a service is in course, stores a notification record, then asks
     * NexusRequestNotificacion to download the notification named by the push value for the
     * current conductor, on the push's own topic, with this service as listener. Any exception,
     * such as a missing conductor, is logged and the message is dropped.
     */
    public void subRecibirMensaje(String jsonMensaje, String psCodMensaje, String psTopicName) {
        try {
            BeanGeneric loBeanGeneric;
            Log.v(getClass().getSimpleName(), "jsonMensajePush push: " + jsonMensaje);
            Log.i(getClass().getSimpleName(), "BOOLEAN isEnTurno :" + ApplicationClass.getInstance().getCurrentConductor().isEnTurno());
            BeanMensajePush ioBeanMensajePush = (BeanMensajePush) BeanMapper.fromJson(
                    jsonMensaje, BeanMensajePush.class);
            if (subValidarTipoMensajePush(ioBeanMensajePush)) {
                subSaveNotification(ioBeanMensajePush);
                loBeanGeneric = new BeanGeneric();
                // The request map carries idConductor and idNotificacion, the latter being the
                // push value as text, so value "815" gives idNotificacion "815".
                HashMap hashMap = new HashMap<String, String>();
                hashMap.put("idConductor", ApplicationClass.getInstance().getCurrentConductor().getIdConductor());
                hashMap.put("idNotificacion", String.valueOf(ioBeanMensajePush.getValue()));
                loBeanGeneric.setValues(hashMap);
                new NexusRequestNotificacion(this, loBeanGeneric, ioBeanMensajePush.getTopic(), this).nexNotificacionDescargar();
            }
        } catch (Exception e) {
            Log.e(getClass().getSimpleName(), "ERROR EXCEPTION: subRecibirMensaje [" + e.getMessage() + "]");
        }
    }

    /*
     * Procesar el mensaje de tipo servicio
     */

    private void subRecibirMensajePush(String jsonMensaje) {
        // For PUSH_TIPO_SERVICIO it first checks whether the stored service has the same id, which
        // marks an update, and whether a different stored service blocks it, then stores a record
        // and hands the JSON to the flow chosen by subValidarParFlujoSolicitud. Afterwards all
        // notifications are cleared through Util; an unmatched type returns without clearing.
        try {
            // Validar si es mensaje o servicio
            boolean lbActualizacion = false;
            BeanMensajePush ioBeanMensajePush = (BeanMensajePush) BeanMapper.fromJson(jsonMensaje, BeanMensajePush.class);
            Log.i("notifcando", "subRecibirMensajePush-TipoMensajePush: [" + ioBeanMensajePush.getTipoMensaje() + "]");
            switch (ioBeanMensajePush.getTipoMensaje()) {
                case TipoPush.PUSH_TIPO_BEAN_MENSAJE:
                    subSaveNotification(ioBeanMensajePush);
                    subRecibirMensaje(jsonMensaje, "", "");
                    break;
                case TipoPush.PUSH_TIPO_SERVICIO:
                case TipoPush.PUSH_TIPO_SERVICIO_CANCELADO:
            /*
                 Validar si es una actualizacion o un nuevo servicio
             */
                    Log.e("SERVICIO_CANCELADO_SRV", "SERVICIO CANCELADO");
                    if (ioBeanMensajePush.getTipoMensaje() == TipoPush.PUSH_TIPO_SERVICIO) {
                        lbActualizacion = subValidarActualizacionServicio(ioBeanMensajePush);
                        // A different stored service can block the new one; in that case nothing
                        // is stored and notifications are not cleared.
                        if (subValidarConductorConServicio(ioBeanMensajePush)) {
                            return;
                        }
                    }
                    subSaveNotification(ioBeanMensajePush); // Registrar notificationes
                    Log.i(getClass().getSimpleName(), "Estado : " + (lbActualizacion == true ? "actualizacion" : "nuevo"));
                    subValidarParFlujoSolicitud(ioBeanMensajePush, jsonMensaje, lbActualizacion);
                    Log.i(getClass().getSimpleName(), "" + jsonMensaje);
                    Log.e("notifcando", "se notifico :)");
                    break;
                default:
                    return;
            }
            Util.fnCancelAllNotifications(this);
        } catch (Exception e) {
            Log.e(getClass().getSimpleName(), "subRecibirMensajePush.Exception:[" + e.getMessage() + "]");
        }
    }

    /**
     * The push value is read as the numeric notification id; status is 1 when the DAO returns
     * unread notifications for that id and 0 otherwise, and the record is saved with type and
     * body. A non-numeric value throws NumberFormatException, which is logged, and nothing is
     * saved.
     */
    public void subSaveNotification(BeanMensajePush beanMensajePush) {
        try {
            DaoMaestros ioDaoMaestros = new DaoMaestros(this);
            BeanNotificationSqllite beanNotificationSqllite = new BeanNotificationSqllite();
            List<BeanNotificationSqllite> beanNotificationSqllites = ioDaoMaestros.fnSelectNoReadNotificationServiceAfter(Integer.parseInt(beanMensajePush.getValue()));

            // Preguntar notificaciones sin leer:
            if (beanNotificationSqllites != null && beanNotificationSqllites.size() > 0) {
                beanNotificationSqllite.setStatusNotification(1);
            } else {
                beanNotificationSqllite.setStatusNotification(0);
            }
            beanNotificationSqllite.setIdNotification(Integer.parseInt(beanMensajePush.getValue()));
            beanNotificationSqllite.setTypeNotification(beanMensajePush.getTipoMensaje());
            beanNotificationSqllite.setBodyNotification(beanMensajePush.getCuerpoMensaje());

            ioDaoMaestros.fnSaveNotification(beanNotificationSqllite);

        } catch (Exception e) {
            Log.e(getClass().getSimpleName(), "ERROR EXCEPTION: subSaveNotification " + e.getMessage());
        }
    }

    /**
     * METODO PARA MOSTRAR UN ALERTA, el servicio el ido
     */
    private void subDialogBottonServicioRetirado() {
        // Shows a bottom sheet titled with mp_servicio_retirado_title using the application
        // context.
        SDDialog.showDialogBottomSheet(getApplicationContext(), getString(R.string.mp_servicio_retirado_title));
    }

    /**
     * Starts AlertCancelacion with the push JSON unless the push is marked isRechazoConductor. If
     * parsing or starting fails, it opens ActFragPosicionActual in a new task with the JSON as the
     * MensajeAlerta extra instead.
     */
    private void subShowCurrentActivity_ex1(String jsonMensajePush) {
        Log.v(getClass().getSimpleName(), "subShowCurrentActivity");
        try {
            Log.i(getClass().getSimpleName(), "SHOW CURRENT EX1");
            SDPreference.fnRead(getApplicationContext(), "key_id_servicio");
            BeanMensajePush ioBeanMensajePush = BeanMapper.fromJson(jsonMensajePush, BeanMensajePush.class);

            if (!ioBeanMensajePush.isRechazoConductor()) {
                Intent intent3 = new Intent(this, AlertCancelacion.class);
                intent3.putExtra("key_Notification", jsonMensajePush);
                startService(intent3);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("SrvRecibirMensaje", "ERROR (probablemente app cerrada): " + e.getMessage());
            Intent intent = new Intent(this, ActFragPosicionActual.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.putExtra("MensajeAlerta", jsonMensajePush);
            startActivity(intent);
        }
    }

    /**
     * Resets the conductor's in-course service id to Configuracion.SIN_SERVICIO_EN_CURSO and
     * returns whether the DAO update succeeded.
     */
    private boolean subUpdServicioCursoConductor() {
        Log.i(getClass().getSimpleName(), "SQL <" + "subUpdServicioCursoConductor>: " + "INGRESO");
        DaoMaestros ioDaoMaestros = new DaoMaestros(this);
        return ioDaoMaestros.fnUpdIdSerEnCursoConductor(Configuracion.SIN_SERVICIO_EN_CURSO);
    }

    /**
     * metodo para validar si es una actualizacion de servicio
     */
    private boolean subValidarActualizacionServicio(BeanMensajePush beanMensajePush) {
        // True only when a service is stored and the push value, read as BeanPreviewNotification,
        // has the same idServicio; any exception yields false, so the push is treated as new.
        boolean isReturn = false;
        try {
            DaoMaestros ioDaoMaestros = new DaoMaestros(this);
            BeanServicioOferta servicio = ioDaoMaestros.fnAllServicio_ex1();
            BeanPreviewNotification ioBeanPreviewNotification = BeanMapper.fromJson(beanMensajePush.getValue(), BeanPreviewNotification.class);
            if (servicio != null) {
                Log.i(getClass().getSimpleName(), "ioBeanPreviewNotification.getIdServicio() == servicio.getIdServicio() " + ioBeanPreviewNotification.getIdServicio() + " = " + servicio.getIdServicio());
            }

            if (servicio != null && ioBeanPreviewNotification.getIdServicio() == servicio.getIdServicio()) {
                isReturn = true;
            } else {
                isReturn = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(getClass().getSimpleName(), "subValidarConductorConServicio.Exception:[" + e.getMessage() + "]");
        }
        return isReturn;
    }

    /**
     * Validando si tiene un servicio asignado
     */
    private boolean subValidarConductorConServicio(BeanMensajePush beanMensajePush) {
        // Decides whether a service push must be dropped. No stored service, or the same id:
        // false. A different stored id: false when Parameters.mostrarAlertaEmpalme is on, letting
        // the overlapping service through, and true when it is off. Exceptions yield false.
        boolean isReturn = false;
        try {
            DaoMaestros ioDaoMaestros = new DaoMaestros(this);
            BeanServicioOferta servicio = ioDaoMaestros.fnAllServicio_ex1();
            BeanPreviewNotification ioBeanPreviewNotification = BeanMapper.fromJson(beanMensajePush.getValue(), BeanPreviewNotification.class);
            if (servicio == null || ioBeanPreviewNotification.getIdServicio() != servicio.getIdServicio()) {
                if (servicio != null && (ioBeanPreviewNotification.getIdServicio() != servicio.getIdServicio())) {
                    // si tiene un servicio asiganado, tiene que definir el comportamiento
                    boolean isMostrarAlertaEmpalme = Parameters.mostrarAlertaEmpalme(this);
                    if (isMostrarAlertaEmpalme) {
                        // nada que hacer llamado a la funcionalidad de la alerta de servicio de empalma
                    } else {
                        isReturn = true;
                    }
                } else {
                    isReturn = false;
                }
            } else {
                isReturn = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(getClass().getSimpleName(), "subValidarConductorConServicio.Exception:[" + e.getMessage() + "]");
        }
        return isReturn;
    }

    /**
     * Metodo que sirve para validar si tiene un servicio activo
     *
     * @return true si existe un servicio registrado
     */
    private boolean subValidarConductorConServicio() {
        // True when DaoMaestros holds a stored service; an exception while reading it yields
        // false, which lets offers through.
        boolean xIsReturn = false;
        try {
            DaoMaestros ioDaoMaestros = new DaoMaestros(this);
            BeanServicioOferta servicio = ioDaoMaestros.fnAllServicio_ex1();
            if (servicio == null) {
                xIsReturn = false;
            } else {
                xIsReturn = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(getClass().getSimpleName(), "subValidarConductorConServicio.Exception:[" + e.getMessage() + "]");
        }
        return xIsReturn;
    }

    /**
     * metodo para validar si el vehiculo tiene de estado
     * finJornada u
     * ocupadoJornada
     *
     * @return true si el estado es finJornada u ocupadoJornada
     */
    private boolean subValidarConductorEstadoInactivo() {
        // Reads estado from DaoMaestros, while the offer branch of subAccNotification reads it
        // from ApplicationClass.
        DaoMaestros ioDaoMaestros = new DaoMaestros(this);
        String lvEstado = ioDaoMaestros.fnGetEstadoConductor();
        return lvEstado.equals("finJornada") || lvEstado.equals("ocupadoJornada");
    }

    /**
     * metodo para validar el mensaje entrante si es valido
     */
    private boolean subValidarTipoMensajePush(BeanMensajePush beanMensajePush) {
        // Only offers can be rejected: they fail while the current conductor has a positive
        // in-course service id, and every other type passes.
        boolean xIsReturn = true;
        if (beanMensajePush.getTipoMensaje() == TipoPush.PUSH_TIPO_OFERTA) {
            if (ApplicationClass.getInstance().getCurrentConductor().getIdServicioEnCurso() > 0) {
                Log.e(getClass().getSimpleName(), "TIENE UN SERVICIO EN CURSO");
                xIsReturn = false;
            }
        }
        return xIsReturn;
    }
    //</editor-fold>

    //<editor-fold desc="SERVICE" defaultstate="collapsed">

    /*==============================================================================================================
     * DECIDE ALGORITHM
     ==============================================================================================================*/

    /**
     * @param beanMensajePush
     * @param jsonMensajePush
     * @param existeServicio  cuando es true es por que ya existe un servicio, cuando false es por que es nuevo
     */
    private void subValidarParFlujoSolicitud(BeanMensajePush beanMensajePush, String
            jsonMensajePush, boolean existeServicio) {
        // Routes a service push to the offer flow or the standard flow, passing on whether it
        // updates an already stored service.
        if (subValidarFlujoSolicitudYmodoServicio(beanMensajePush)) {
            subFlujoOferta(jsonMensajePush, existeServicio);
        } else {
            subFlujoEstandar(jsonMensajePush, existeServicio);
        }
    }

    /**
     * True only when Parameters.parFlujoSolicitud is on and the push's modoServicio is 2; modo 0,
     * any other value, or the flag off selects the standard flow.
     */
    private boolean subValidarFlujoSolicitudYmodoServicio(BeanMensajePush beanMensajePush) {
        boolean isReturn = false;
        boolean parfFlujoSolicitud = Parameters.parFlujoSolicitud(getApplicationContext());
        if (parfFlujoSolicitud) {
            int modoServicio = modoServicio(beanMensajePush);
            if (modoServicio != 0) {
                isReturn = modoServicio == 2;
            }
        }
        return isReturn;
    }

    /**
     * @param jsonMensajePush
     * @param existeServicio  cuando es true es por que ya existe un servicio, cuando false es por que es nuevo
     */
    private void subFlujoEstandar(String jsonMensajePush, boolean existeServicio) {
        // Without Client.isTaxiDirecto, AlertMessageService receives ACTION_ADD_NEW_SERVICE with
        // the JSON and the update flag; otherwise the direct variant below is used.
        if (!Client.isTaxiDirecto(getApplicationContext())) {
            Intent ioIntent = new Intent(this, AlertMessageService.class);
            ioIntent.setAction(AlertMessageService.ACTION_ADD_NEW_SERVICE);
            ioIntent.putExtra("key_Notification", jsonMensajePush);
            ioIntent.putExtra("EXTRA_KEY_ACTUALIZACION", existeServicio);
            startService(ioIntent);
        } else {
            subFlujoEstandarDirecto(jsonMensajePush, existeServicio);
        }
    }

    /**
     * Reads modoServicio from the push value parsed as BeanPreviewNotification.
     */
    private int modoServicio(BeanMensajePush beanMensajePush) {
        BeanPreviewNotification ioBeanPreviewNotification = BeanMapper.fromJson(beanMensajePush.getValue(), BeanPreviewNotification.class);
        return ioBeanPreviewNotification.getModoServicio();
    }

    /**
     * Starts the offer-flow alert service with its add-service action, the push JSON under
     * key_Notification and the update flag under EXTRA_KEY_ACTUALIZACION.
     */
    private void subFlujoOferta(String jsonMensajePush, boolean existeServicio) {
        Intent ioIntent = new Intent(this, AlertMessageServiceIndriver.class);
        ioIntent.setAction(AlertMessageServiceIndriver.ACTION_ADD_NEW_SERVICE_INDRIVER);
        ioIntent.putExtra("key_Notification", jsonMensajePush);
        ioIntent.putExtra("EXTRA_KEY_ACTUALIZACION", existeServicio);
        startService(ioIntent);
    }

    /**
     * Same extras as the other flows, sent to AlertMessageServiceTaxiDirecto with its
     * ACTION_ADD_NEW_SERVICE.
     */
    private void subFlujoEstandarDirecto(String message, boolean existeServicio) {
        Log.i("ENTRANDO_ALERT_DIRECTO", "ENTRA_ALERT");
        Intent ioIntent = new Intent(this, AlertMessageServiceTaxiDirecto.class);
        ioIntent.setAction(AlertMessageServiceTaxiDirecto.ACTION_ADD_NEW_SERVICE);
        ioIntent.putExtra("key_Notification", message);
        ioIntent.putExtra("EXTRA_KEY_ACTUALIZACION", existeServicio);
        startService(ioIntent);
    }
    /*==============================================================================================================
     * DECIDE ALGORITHM
     ==============================================================================================================*/

    //</editor-fold>

}
