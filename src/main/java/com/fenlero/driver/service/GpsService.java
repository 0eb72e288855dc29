/*
 * Runs as a foreground Android service that turns location updates into tracking rows, sends them
 * to the server and applies what the server answers. Each new location goes through a block and
 * mock check, is stored in the local table by subGuardarPosicion, and is then sent in a batch by
 * subEnviarPendientes. The asynchronous answer comes back in onCompleteSendTracking, which writes
 * preferences, updates the driver's shift state, relays pending push messages and may ask the
 * server to recover a service in progress. Intents passed to onStartCommand start or stop tracking
 * and show or hide the widget, and every stop path goes through subActionStop. Much of the state
 * is shared through SDPreference keys that one method writes and a later method reads, so the
 * order of those calls matters.
 */
package com.fenlero.driver.service;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.PowerManager;
import android.util.Log;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.fenlero.driver.ApplicationClass;
import com.fenlero.driver.Comandos;
import com.fenlero.driver.Configuracion;
import com.fenlero.driver.R;
import com.fenlero.driver._push.util.LoggerPush;
import com.fenlero.driver.activity.Async.AsyncHttpRecuperarServicio;
import com.fenlero.driver.alarma.NotificarGps;
import com.fenlero.driver.bean.BeanConductor;
import com.fenlero.driver.bean.BeanGeneric;
import com.fenlero.driver.bean.BeanMensajePush;
import com.fenlero.driver.bean.BeanServicioOferta;
import com.fenlero.driver.bean.BeanTracking;
import com.fenlero.driver.broadcast.FakeGPSBroadcast;
import com.fenlero.driver.broadcast.GPSServiceBroadcastReceiver;
import com.fenlero.driver.dao.DaoMaestros;
import com.fenlero.driver.dao.DaoPushService;
import com.fenlero.driver.http.HttpSendTracking;
import com.fenlero.driver.listener.observerRecuperarServicio.ModelRecuperarServicio;
import com.fenlero.driver.listener.observerService.ModelEstadoServicio;
import com.fenlero.driver.retrofit.request.IHttpSeandTracking;
import com.fenlero.driver.retrofit.request.NexusRequest;
import com.fenlero.driver.service.widget.LinearLayoutAlertMessageServiceTaxiDirecto;
import com.fenlero.driver.util.Enums;
import com.fenlero.driver.util.Parameters;
import com.fenlero.driver.util.Util;
import com.fenlero.driver.util.UtilNotification;

import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pe.com.sielibsdroid.bean.BeanMapper;
import pe.com.sielibsdroid.location.LocationAssistant_v2;
import pe.com.sielibsdroid.util.ConfiguracionLib;
import pe.com.sielibsdroid.util.DateUtils;
import pe.com.sielibsdroid.util.SDPreference;
import pe.com.sielibsdroid.util.SDUtilGPS;
import pe.com.sielibsdroid.util.device.SDPhone;

/**
 * Gets location callbacks through onNewLocationAvailable and the widget and location helpers it
 * extends, HTTP tracking results through IHttpSeandTracking, and service-recovery results through
 * AsyncHttpRecuperarServicio.
 */
public class GpsService extends GpsServiceWidget implements IHttpSeandTracking, AsyncHttpRecuperarServicio.OnGetRecuperarServicioEnCurso {



	/**
	 * Last speed in whole km/h as a string, set in subGuardarPosicion and copied into each
	 * tracking row.
	 */
	String velocidad = "";
	static final String TAG = "GpsService_Services";
	/**
	 * Holds the last fix that getLastLocation's completion listener received successfully.
	 */
	private Location lastKnownLocation;

	private FusedLocationProviderClient mFusedLocationClient;
	private LocationCallback mLocationCallback;
	/**
	 * Holds the result of the most recent completed getLastLocation request.
	 * onNewLocationAvailable reads it when the update it receives has no location.
	 */
	private Location mLocation;
	/**
	 * Re-read from Parameters in onCreate and in each onStartCommand. When true, the mock and
	 * blocked-app check is skipped.
	 */
	private boolean conductorPrueba = false;
	/**
	 * Result of the last blocked-app check. subEnviarPosiciones copies it onto the first row of
	 * every batch it sends.
	 */
	private boolean isBloquedDriver = false;
	/**
	 * Created lazily by subAbrirWakeLock and released by subCerrarWakeLock. It is null until
	 * tracking starts for the first time.
	 */
	private PowerManager.WakeLock ioWakeLock;
	private static final int  NOTIFICATION_ID = 0;
	private static final String CHANNEL_ID = "NOTIFICACION_RECUPERAR_SERVICIO";
	/**
	 * Notification id copied into each tracking row. It is refreshed from the
	 * PREF_KEY_ID_NOTIFICACION preference on every stored position.
	 */
	private int ID_NOTIFICACION = 0;

	/**
	 * Last service returned by the recovery request, kept by onGetRecuperarServicioEnCurso.
	 */
	BeanServicioOferta beanRecuperarServicio;

	/**
	 * Keys read from the values map of the tracking response: a pending push message as JSON, the
	 * driver state, a suspension message, the service state and the service id.
	 */
	private static final String KEY_NOTIFICATION = "KEY_NOTIFICATION";
	private static final String KEY_ESTADO= "Estado";
	private static final String KEY_SUSPENDIDO_MENSAJE = "Mensaje";
	private static final String KEY_ID_ESTADO_SERVICIO = "estadoServicio";
	private static final String KEY_ID_SERVICIO_RESULTADO = "idServicio";
	private PendingIntent pendingIntent;

	/**
	 * Recibe resultado de envío de coordenadas al webservice
	 *
	 * @param resultado respuesta del servicio
	 */
	@Override
	public void onCompleteSendTracking(BeanGeneric resultado) {
		// A null result, for example from a failed request, is ignored, and no preference or state
		// changes.
		if (resultado == null) {
			return;
		}
		Log.d(TAG, "resultado.getIdResultado()  : " + resultado.getIdResultado());
		// Any positive result id counts as a successful send. The steps below run in a fixed
		// order: evaluarIdServicio writes the preferences that consultarServicioEnCurso and
		// consultarEstadoServicio read afterwards.
		if (resultado.getIdResultado() > 0) {
			subSaveUltimoEnvio();
			Log.d(TAG, "resultado.getValues()  : " + BeanMapper.toJson(resultado.getValues()));
			Log.d(TAG, "resultado.getValues() 2  : " + BeanMapper.toJson(resultado.getValues().containsKey(KEY_NOTIFICATION)));

			evaluarIdServicio(resultado.getValues());
			showNotification("com.fenlero.driver.gps.action.envio");
			configEstados(resultado);
			Log.e(TAG, "onCompleteSendTracking: PREF_KEY_ALERTA_ACTIVA "+ SDPreference.fnRead((ApplicationClass.getContext()), "PREF_KEY_ALERTA_ACTIVA"));
			consultarServicioEnCurso();
			consultarEstadoServicio();
			// A pending push message arrives as JSON under KEY_NOTIFICATION. It is saved and
			// broadcast only if no message with the same id is already stored and the DAO accepts
			// it for the current service, so repeated responses do not notify twice.
			if (resultado.getValues().containsKey(KEY_NOTIFICATION)) {
				//valor si tiene notificaciones pendientes
				//validar el servicio de la notificación
				try{
					BeanMensajePush beanMensajePush = BeanMapper.fromJson(resultado.getValues().get(KEY_NOTIFICATION), BeanMensajePush.class);
					if (beanMensajePush != null) {
						Log.d(TAG, "idNotificacion:" + beanMensajePush.getIdNotificacion());
						DaoPushService daoPushService = new DaoPushService(getApplicationContext());
						if (!daoPushService.fnPushMensajeExiste(beanMensajePush.getIdNotificacion())) {
							if (daoPushService.fnPushMensajeValidarServicioV2(beanMensajePush)) {
								guardarMensaje(getApplicationContext(), beanMensajePush);
								notificarMensaje(getApplicationContext(), resultado.getValues().get(KEY_NOTIFICATION), beanMensajePush.getTopic(), String.valueOf(beanMensajePush.getTipoMensaje()));
							}
						}
					}
				}catch (Exception e){
					// A malformed JSON or a DAO failure is logged here, and the rest of the
					// success path has already run.
					LoggerPush.v("error al generar notification :'c whyy nnt iny");
					e.printStackTrace();
				}
			}else{
				Log.v(TAG, "nay notificaciones pendientes :C ");
			}

			Log.v(TAG, "TRACKING-ENVIO SATISFACTORIO: ");
		} else if (resultado.getIdResultado() == ConfiguracionLib.EnumServerResponse.ERROR_NOMSG.getValue()) {
			//valor para cerrar sesion xq inicio otro equipo
			subActionStop("GPS_INICIO_SESION_EN_OTRO_EQUIPO");
			Log.e(TAG, "TRACKING-ENVIO INICIO SESION OTRO EQUIPO: " + resultado.getIdResultado());

			getApplicationContext().stopService(new Intent(getApplicationContext(), NotificarGps.class) );
			Util.subBorrarYDetenerServiciosWhitFlag(getApplicationContext(),false);
		}
	}

	/**
	 * Stores the time of the last successful send as epoch milliseconds in
	 * PREF_KEY_ENVIO_TRACKING_3. On devices below API 26 nothing is written, because java.time is
	 * used.
	 */
	private void subSaveUltimoEnvio() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			LocalDateTime localDateTime = LocalDateTime.now();
			long timeInMillis = localDateTime.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
			Log.i(TAG ,"onCompleteSendTracking: PREF_KEY_ENVIO_TRACKING "+localDateTime
					.format(DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss")));

			SDPreference.fnWrite(getApplicationContext(), "PREF_KEY_ENVIO_TRACKING_3", String.valueOf(timeInMillis));
		}

	}

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            // Calls startForeground at once, with an empty-title notification, so that a service
            // started with startForegroundService stays in the foreground. showNotification later
            // replaces the text using the same id.
            startForeground(ApplicationClass.getInstance().getUniqueIntApp() ,

                    UtilNotification.subShowNotificationNoClear(getApplicationContext(), ""));

            // Configures the location assistant before the widget and the fused client are set up.
            // Tracking itself does not start until the start action calls startLocation.
            configGPS();
            crearWidget();

            mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

            conductorPrueba = Parameters.conductorPrueba(this);

            // The callback only defers to the superclass. Locations for tracking arrive through
            // onNewLocationAvailable.
            mLocationCallback = new LocationCallback() {
                @Override
                public void onLocationResult(LocationResult locationResult) {
                    super.onLocationResult(locationResult);
                }
            };


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

	/**
	 * Se ejecuta al ser destruido el servicio
	 */
	@Override
	public void onDestroy() {
		Log.v(TAG, "GpsLoggingService:onDestroy");

		super.onDestroy();
		// Stopping here releases the wake lock and location updates even when the system destroys
		// the service. The explicit broadcast to GPSServiceBroadcastReceiver is sent after that
		// cleanup.
		subActionStop("GPS_DESTROY");
		sendBroadcast(new Intent(getApplicationContext(), GPSServiceBroadcastReceiver.class));

	}

	@SuppressLint("MissingPermission")
	private void getLastLocation() {
		try {
			Task<Location> location = mFusedLocationClient.getLastLocation();

			location.addOnCompleteListener(new OnCompleteListener<Location>() {
				@Override
				public void onComplete(Task<Location> task) {
					// Both fields are set only on success with a non-null fix. On failure the task
					// exception is logged and reported to Crashlytics, and the fields keep their
					// older values.
					if (task.isSuccessful() && task.getResult() != null ) {
						mLocation = location.getResult();
						lastKnownLocation = task.getResult();
						if (lastKnownLocation!=null) {
							Log.d(TAG, "Latitud: " + lastKnownLocation.getLatitude());
							Log.d(TAG, "Longitud: " + lastKnownLocation.getLongitude());
						}

					} else {
						Log.w(TAG, "Failed to get location.");
						Log.e(TAG, "Exception: %s", task.getException());
						FirebaseCrashlytics.getInstance().recordException(task.getException());
					}
				}
			});
		} catch (SecurityException unlikely) {
			Log.d(TAG, "Lost location permission." + unlikely);
			FirebaseCrashlytics.getInstance().recordException(unlikely);
		}

	}

	@Override
	public IBinder onBind(Intent intent) {
		// Binding is not supported, so the service is only used through started intents.
		return null;
	}

	/**
	 * Se ejecuta cuando la localización cambia
	 *
	 * @param poLocation localizacion
	 */
	@SuppressLint("StaticFieldLeak")
	@Override
    public void onNewLocationAvailable(final Location poLocation) {
		try {
			Log.v(TAG, "onLocationChanged");
			Location loLocActual = poLocation;
			// With a null update and activarConsultaGps on, a new last-location request is
			// started, but because that request is asynchronous, mLocation here is the value
			// stored by an earlier request. If that value is also null, the update is dropped.
			if (loLocActual == null) {
				Log.e(TAG, "poLocation = null");
				if (Parameters.activarConsultaGps(getApplicationContext())) {
					getLastLocation();
					loLocActual = mLocation;
					if (loLocActual == null) {
						Log.e(TAG, "mLocation = null");

						return;
					}
				}
			}

			// When the shift is over, tracking stops and the position is neither stored nor sent.
			if (isFinJornada()) {
				Log.v(TAG, "onNewLocationAvailable = isFinJornada");
				subActionStop("GPS_STOP");
			} else {
				if (!conductorPrueba) {

					// Checks whether the fix comes from a mock provider. The result is passed to
					// the blocked-app check, which decides whether the driver is blocked.
					boolean isMockGPS = SDUtilGPS.checkMockGPS(loLocActual);
					if (Parameters.activarBloqueoApps(GpsService.this)) {
						boolean isBlockGps = subShowCurrentActivityBloqueo(isMockGPS);
						isBloquedDriver = isBlockGps;
						// When the driver is not blocked, the PREF_KEY_ISSERVICIO_CURSO preference
						// is reset to an empty string.
						if (!isBlockGps){
							SDPreference.fnWrite(getApplicationContext(), "PREF_KEY_ISSERVICIO_CURSO", "");
						}

					}
				}



					// The position must be stored before subActionEnvio runs, because the send
					// step reads pending rows from the local table.
					subGuardarPosicion(loLocActual);
					subActionEnvio();

			}
		}catch (Exception e){
			// Every exception in this path is only reported to Crashlytics, so one bad update does
			// not stop the service.
			FirebaseCrashlytics.getInstance().recordException(e);

		}

    }

	/**
	 * Se ejecuta cuando se inicia el servicio
	 *
	 * @param intent intent
	 * @param flags  banderas de inicio
	 * @param startId identificador de inicio
	 * @return estado del servicio, 1: start flag ok
	 */
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Log.v(TAG, "GpsLoggingService.onStartCommand");
		conductorPrueba = Parameters.conductorPrueba(this);
		if (intent != null) {
			Log.v(TAG, "subEjecutarAction: " + intent.getClass().getSimpleName());
			Log.v(TAG, "Ejecutando accion en el servicio: " + intent.getAction());
			if (intent.getAction() != null) {
				switch (intent.getAction()) {
					// The start action stops instead of starting when the stored shift state is
					// already finished.
					case "com.fenlero.driver.gps.action.start":
						if (isFinJornada()) {
							subActionStop("finJornada");
						} else {
							Log.e("WIDGET_GPS"," #6");

							subActionStart();
						}
						break;
					case "com.fenlero.driver.gps.action.stop":
						subActionStop("GPS_STOP");
						break;
					// The two widget actions show or hide the widget without changing location
					// tracking.
					case "ACTION_MOSTRAR_WIDGET":
						showWidget();
						break;
					case "ACTION_WIDGET_OCULTAR":
						Log.e("WIDGET_GPS"," #3");
						finishWidget();
						break;
					default:
						Log.e(TAG, " Servicio recibio action desconocido");
						break;
				}
			}
		}
		return START_STICKY;
	}

	/**
	 * Saves a push message through DaoPushService. It is static so that other classes can call it
	 * with any Context.
	 */
	static public void  guardarMensaje(Context context, BeanMensajePush beanMensajePush) {
		DaoPushService daoPushService = new DaoPushService(context);
		daoPushService.fnPushMensajeGuardar(beanMensajePush);
	}

	/**
	 * Copies the server state fields into preferences. The Estado value is always written, even
	 * when it is missing, and the service state and service id are written only if their keys are
	 * present.
	 */
	public void evaluarIdServicio(HashMap<String, String> resultado){
		try{
			Log.e("evaluarIdServicio", "idServicioSendTraking: "+ BeanMapper.toJson(resultado));

			SDPreference.fnWrite(getApplicationContext(), "PREF_KEY_ESTADO_CONDUCTOR", resultado.get(KEY_ESTADO));


			// A new observable state model is built on each call, and a new alert view is attached
			// to it, so setting the service state notifies only that view.
			ModelEstadoServicio estadoServicio = new ModelEstadoServicio();
			LinearLayoutAlertMessageServiceTaxiDirecto linearLayoutAlertMessageService = new LinearLayoutAlertMessageServiceTaxiDirecto(getApplicationContext(), estadoServicio);
			ModelRecuperarServicio recuperarServicio = new ModelRecuperarServicio();

			estadoServicio.attach(linearLayoutAlertMessageService);

			Map<String, String> map = resultado;

            // HashMap order is not fixed, and Integer.parseInt throws on non-numeric text. After
            // such a failure, keys not yet visited are skipped and the catch block only logs the
            // error.
            for (String key : map.keySet()) {
                if (key.equals(KEY_ID_ESTADO_SERVICIO)) {
                    //Estado Servicio
                    final String idEstadoServicio = map.get(key);
                    SDPreference.fnWrite(getApplicationContext(), "PREF_KEY_ID_ESTADO_SERVICIO", idEstadoServicio);
                    Log.e("evaluarEstadoServicio", "idServicioSendTraking ForEach Estado: " + idEstadoServicio);
                    estadoServicio.setEstadoServicio(Integer.parseInt(idEstadoServicio));
                }

                if (key.equals(KEY_ID_SERVICIO_RESULTADO)) {
                    //Id Servicio
                    final String idServicio = map.get(key);
                    SDPreference.fnWrite(getApplicationContext(), "key_idServicioPorRecuperar", idServicio);
                    Log.e("evaluarIdServicio", "idServicioSendTraking ForEach idServicio: " + idServicio);
                    recuperarServicio.setIdServicio(Integer.parseInt(idServicio));
                }
            }
		}catch (Exception e) {
			e.printStackTrace();
			Log.e("evaluarIdServicio", "Error con el idServicioSendTraking ");
		}
	}

	//Consulta servicio
	public void consultarServicioEnCurso() {
		String idServiciorconde   =  SDPreference.fnRead((ApplicationClass.getContext()), "key_idServicioPorRecuperar");
		String consultarServicioActFragPosicionActual =  SDPreference.fnRead((ApplicationClass.getContext()), "PREF_RECUPERAR_SERVICIO_TRUE");
		String consultarServicioActFragServCurso =  SDPreference.fnRead((ApplicationClass.getContext()), "PREF_RECUPERAR_SERVICIO_TRUE_SERV_CURSO");
		String isShowAlertaServicio =  SDPreference.fnRead((ApplicationClass.getContext()), "PREF_KEY_ALERTA_ACTIVA");
		DaoMaestros daoMaestros = new DaoMaestros(this);
		BeanServicioOferta beanServicioOferta =  daoMaestros.fnAllServicio_ex1();

		Log.e("consultarServicioEnCurs", "idServicioSendTraking consultarServicioEnCurso: "+idServiciorconde);
		Log.e("consultarServicioEnCurs", "idServicioSendTraking consultarServicioActFragPosicionActual: "+consultarServicioActFragPosicionActual);
		Log.e("consultarServicioEnCurs", "idServicioSendTraking consultarServicioActFragServCurso: "+consultarServicioActFragServCurso);
		Log.e("consultarServicioEnCurs", "idServicioSendTraking consultarServicioEnCurso: isShowAlertaServicio "+isShowAlertaServicio);

		if (beanServicioOferta != null){
			// Because && binds tighter than ||, nothing is requested when the stored id is
			// non-empty and equals the local service id, or when the local service's flag state is
			// not 16. The else branch therefore only runs for state 16 with a different or empty
			// id.
			if (!idServiciorconde.isEmpty() && idServiciorconde.equals(String.valueOf(beanServicioOferta.getIdServicio())) || beanServicioOferta.getFlagEstado() != 16){
				Log.e("consultarServicioEnCurs", "idServicioSendTraking existe el servicio persistido: "+idServiciorconde);
			}else {
				boolean isInicioJornada = validarInicioJornada();
				// An empty stored id never equals the numeric id, so with state 16 and no id from
				// the server a recovery request is made while the driver is in inicioJornada.
				if (!idServiciorconde.equals(String.valueOf(beanServicioOferta.getIdServicio()))){
					if (isInicioJornada)//servicio,inicio jornada
					{
						httpAsyncRecuperarServicio();
						Log.e("consultarServicioEnCurs", "golpeando servicio --- --- AAAAAAA");
					}else {
						Log.e("consultarServicioEnCurs", "Esta ");
					}
				}
			}
		}else {
			// With no local service, recovery runs only if no alert is active, neither recovery
			// flag is "TRUE", and the driver is in inicioJornada.
			if(isShowAlertaServicio.isEmpty() && !consultarServicioActFragPosicionActual.equals("TRUE") && !consultarServicioActFragServCurso.equals("TRUE") ){
				boolean isInicioJornada = validarInicioJornada();
				if (isInicioJornada)//servicio, sin servicio , inicio jornada
				{
					httpAsyncRecuperarServicio();
					Log.e("consultarServicioEnCurs", "golpeando servicio --- ---  BBBBBB");


				}
			}

		}
	}

	/**
	 * Reads the service state that evaluarIdServicio stored. Only state "3" has an effect: it
	 * writes "3" to PREF_KEY_BORRAR_NOTIFICACION, and the other states do nothing.
	 */
	public void consultarEstadoServicio() {

		String ID_ESTADO_SERVICIO =  SDPreference.fnRead((ApplicationClass.getContext()), "PREF_KEY_ID_ESTADO_SERVICIO");
		Log.e("estadoServicioAlert", "consultarEstadoServicio "+ID_ESTADO_SERVICIO);

		switch (ID_ESTADO_SERVICIO){
			case "1":
				break;
			case "2":
				break;
			case "3":
				SDPreference.fnWrite(getApplicationContext(), "PREF_KEY_BORRAR_NOTIFICACION", ID_ESTADO_SERVICIO);
				break;
			case "4":
				break;

			default:
				break;
		}

	}

	/**
	 * True only when the application's driver state is exactly "inicioJornada".
	 */
	private boolean validarInicioJornada() {
		String estadoConductor = ApplicationClass.getInstance().getEstadoConductor();
		if (estadoConductor.equals("inicioJornada")) {
			//activo
			return true;
		}
		return false;
	}


	/**
	 * Packs the message JSON, the topic and the message code into a Bundle under the keys
	 * bunMensaje, bunTopicName and bunCodMensaje, then hands it to sendImplicitBroadcast.
	 */
	public static void notificarMensaje(Context ctx, String valueNotification, String topicName, String codMensaje) {
		try {
			LoggerPush.v("Enviando broadcast desde Tracking: " + "com.fenlero.driver.action.message" + ", topicName: " + topicName);
			Intent intent = new Intent();
			intent.setAction("com.fenlero.driver.action.message");
			Bundle bunParams = new Bundle();

			bunParams.putString("bunMensaje", valueNotification);
			bunParams.putString("bunTopicName", topicName);
			bunParams.putString("bunCodMensaje", codMensaje);

			intent.putExtras(bunParams);
			sendImplicitBroadcast(ctx, intent);
		} catch (Exception e) {
			LoggerPush.e("Error notificarMensaje()");
			LoggerPush.e(e);
		}
	}

	/**
	 * Finds the receivers registered for the intent's action and sends an explicit copy to each
	 * one whose package name equals the fixed package string. Receivers in other packages get
	 * nothing.
	 */
	private static void sendImplicitBroadcast(Context ctxt, Intent i) {
		PackageManager pm=ctxt.getPackageManager();
		String nameAplicationBroadCast = "com.fenlero.driver.taxidirecto";

		List<ResolveInfo> matches=pm.queryBroadcastReceivers(i, 0);

		for (ResolveInfo resolveInfo : matches) {
			Intent explicit=new Intent(i);
			ComponentName cn=new ComponentName(resolveInfo.activityInfo.applicationInfo.packageName, resolveInfo.activityInfo.name);
			String name = resolveInfo.activityInfo.applicationInfo.packageName;
			if (name.equals(nameAplicationBroadCast)) {
				explicit.setComponent(cn);
				ctxt.sendBroadcast(explicit);
			}
		}

	}
	/**
	 * Applies a numeric server state to the application. For example, 3 sets finJornada and, for
	 * plate logins, clears the driver data, stops GPS and cancels the wake-up alarm. 1 and 2 set
	 * inicioJornada and start GPS, 15 sets ocupadoJornada, and other values are ignored.
	 */
	private void configEstados(final int idEstado) {
		switch (idEstado) {
			case 3:
				ApplicationClass.getInstance().setJornada("finJornada");
				if(Parameters.inicioSesionConPlaca(this)){
					DaoMaestros daoMaestros = new DaoMaestros(this);
					daoMaestros.fnBorrarDatosWithConductorBD();
					ApplicationClass.getInstance().subServicioGpsDetener(getApplicationContext());
					Util.detenerAlarmaWakeup(this);
				}

				break;
			case 1:
			case 2:
				ApplicationClass.getInstance().setJornada("inicioJornada");

				ApplicationClass.getInstance().subServicioGpsIniciar(getApplicationContext());
				break;
			case 15:
				ApplicationClass.getInstance().setJornada("ocupadoJornada");
				break;
			default:

				break;
		}
	}

	/**
	 * Synchronizes the driver state with the server only while no service is stored locally.
	 */
	private void configEstados(BeanGeneric resultado) {

		try {
			DaoMaestros daoMaestros = new DaoMaestros(this);
			BeanServicioOferta beanServicioOferta = daoMaestros.fnAllServicio_ex1();

			if (beanServicioOferta != null) {
				// con servicio en curso no se actualiza el estado

			} else {



				if (resultado.getValues().containsKey(KEY_ESTADO)) {
					// A non-numeric Estado throws here. The outer catch only prints it, so no
					// broadcast is sent.
					int estado = Integer.parseInt(resultado.getValues().get(KEY_ESTADO));
					Log.d(TAG + "-", "resultado.KEY_ESTADO()  : " + estado);

					String estadoActual = ApplicationClass.getInstance().getEstadoConductor();
					String estadoServer = Configuracion.EstadoConductor.getEstado(estado);
					int keyEstado = estado;
					// The suspended state 13 is sent on and applied as 3, so a suspension ends the
					// shift in the same way as finJornada. The name comparison still uses the
					// original value.
					if (estado == 13){
						//SUSPENDIDO
						keyEstado = 3;
					}
					Log.d(TAG + "-", "estadoActual = " +estadoActual +" - estadoServer = "+ estadoServer );
					// The broadcast and configEstados(int) run only when the state name differs,
					// ignoring case, from the current one, so repeated responses with the same
					// state do nothing.
					if (!estadoActual.equalsIgnoreCase(estadoServer)) {
						Log.d(TAG + "-", "estadoActual = " + Configuracion.broadCastEstados );

						Intent intent = new Intent(Configuracion.broadCastEstados);

						// The suspension message defaults to an empty string when the server does
						// not send one.
						String mensaje = "";
						Log.d(TAG + "-", "keyEstado ramiro:  "+keyEstado);

						intent.putExtra("EXTRA_KEY_ESTADO", ""+keyEstado);
						if (resultado.getValues().containsKey(KEY_SUSPENDIDO_MENSAJE)) {
							mensaje = resultado.getValues().get(KEY_SUSPENDIDO_MENSAJE);
						}

						intent.putExtra("EXTRA_KEY_MENSAJE_SUSPENSION", mensaje);
						sendBroadcast(intent);

						configEstados(keyEstado);



					}

				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Carga la configuracion del GPS
	 */
	private void configGPS() {
		// Requests high-accuracy fixes at the configured interval, with logging and mock detection
		// turned on, and passes the settings to initLocation.
		LocationAssistant_v2.AssistantConf loConf = new LocationAssistant_v2.AssistantConf();
		loConf.setAccuracy(LocationAssistant_v2.Accuracy.HIGH);
		loConf.setInterval(getIntervalGPS());
		loConf.setLog(true);
		loConf.setMockup(true);
		initLocation(loConf);
	}

	/**
	 * Obtiene el valor del 'intervalo' (segundos) al que se debe obtener donde se se encuentra el
	 * usuario.
	 * @return valor en milisegundos (5000 = 5 segundos, 4000 = 4 segundos, etc.)
	 */
	private int getIntervalGPS() {
		// The configured interval is in seconds and is converted to milliseconds. For example, 5
		// gives 5 * 1000 = 5000.
		int liIntervalo = Parameters.intervaloGPS(this) * 1000;
		Log.i("getIntervalGPS", "getIntervalGPS    : " + liIntervalo);
		return liIntervalo;
	}

	/**
	 * Envia coordenadas a traves del servicio HTTP
	 */
	private void sendRequestTrackingExtraInfo(List<BeanTracking> tracking) {
		try {
			HttpSendTracking httpSendTracking = new HttpSendTracking(this, tracking, this);
			httpSendTracking.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		} catch (Exception e) {
			e.printStackTrace();
			FirebaseCrashlytics.getInstance().recordException(e);
			Log.e(TAG, "TRACKING-ERROR EXCEPTION: [" + e.getMessage() + "]");
		} finally {
			// fnDelTracking runs in finally, so it is called right after the task is started or
			// fails to start, and before the server's answer arrives.
			DaoMaestros daoMaestros = new DaoMaestros(this);
			daoMaestros.fnDelTracking();
		}
	}

	/**
	 * Muestra una notificacion en la parte superior del celular
	 *
	 * @param state Estado en el que se encuentra el servicio GPS
	 */
	public void showNotification(String state) {
		// When the shift is over, tracking stops instead of updating the notification.
		if (isFinJornada()) {
			subActionStop("finJornada");
		} else {
			String message;
			switch (state) {
				case "com.fenlero.driver.gps.action.start":
					// Only the start state also sends command notification 16 with the GPS_START
					// reason.
					Comandos.sendNotification(16, "GPS_START");
					message = getString(R.string.mp_gps_service_inicio);
					break;
				case "com.fenlero.driver.gps.action.envio":
					message = getString(R.string.mp_gps_service_envio);
					break;
				default:
					message = "Servicio recibio action desconocido";
					break;
			}

			final Calendar loCalendar = Calendar.getInstance();
			final Date loDate = loCalendar.getTime();
			// The hh pattern with a means a 12-hour clock with an AM/PM marker, for example
			// 2024-01-05 03:20:10 PM.
			final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss a");

			final String lsTitle = message + " : " + sdf.format(loDate);
			// Calling startForeground again with the same id replaces the text of the notification
			// that is already showing.
			startForeground(ApplicationClass.getInstance().getUniqueIntApp() ,
					UtilNotification.subShowNotificationNoClear(this, lsTitle));
		}
	}

	/**
	 * Obtiene un lock para que el servicio no se detenga con el bloqueo de pantalla
	 */
	@SuppressLint("WakelockTimeout")
	private void subAbrirWakeLock() {
		Log.v(TAG, "subAbrirWakeLock");
		try {
			// The lock is created once and reused. It is acquired only when not already held, so
			// repeated start actions do not stack holds. It is acquired without a timeout and is
			// held until subCerrarWakeLock releases it.
			if (ioWakeLock == null) {
				Log.i(TAG, "Inicio acquire wakelock");
				PowerManager loPM = (PowerManager) getSystemService(POWER_SERVICE);
				ioWakeLock = loPM.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, getString(R.string.app_name));
			} else {
				Log.i(TAG, "No se creo WakeLock: ya existia.");
			}

			if (!ioWakeLock.isHeld()) {
				ioWakeLock.acquire();
				Log.i(TAG, "Fin acquire wakelock");
			} else {
				Log.i(TAG, "Wake lock no estaba liberado.");

			}
		} catch (Exception e) {
			Log.e(TAG, " Error al abrir WakeLock");
			Log.e(TAG, e.toString());
		}
	}


	/**
	 * Ejecuta acciones cuando se debe enviar los datos GPS
	 */
	public void subActionEnvio() {
		// Every send attempt first checks for a finished shift, so a shift that ends between
		// updates stops tracking.
		if (isFinJornada()) {
			subActionStop("finJornada");
		} else {
			subEnviarPendientes();
		}
	}

	/**
	 * Inicia el servicio GPS
	 */
	public void subActionStart() {
		// The notification is shown before the wake lock is taken and location updates start. The
		// widget is shown last.
		showNotification("com.fenlero.driver.gps.action.start");
		subAbrirWakeLock();
		startLocation();

		showWidget();
	}

	/**
	 * Detiene el servicio GPS
	 *
	 * @param iiComando Comando por el cual se termino el servicio
	 */
	public void subActionStop(String iiComando) {
		// Reports the stop reason as command 16, removes the foreground notification, releases the
		// lock, stops updates and hides the widget. The service itself is not stopped here.
		Comandos.sendNotification(16, iiComando);
		stopForeground(true);
		subCerrarWakeLock();
		stopLocation();
		Log.e("WIDGET_GPS"," #4");
		finishWidget();
	}

	/**
	 * Libera y cierra el WakeLock para evitar bloqueo el telefono
	 */
	private void subCerrarWakeLock() {
		Log.v(TAG, "subCerrarWakeLock");
		try {
			// If the lock was never created, isHeld throws, and the outer catch only logs it.
			if (ioWakeLock.isHeld()) {
				Log.i(TAG, "Inicio release wakelock");
				try {
					ioWakeLock.release();
				} catch (Throwable th) {
					Log.e(TAG, th.toString());
				}

				Log.i(TAG, "Fin release wakelock");
			} else {
				Log.d(getClass().getName(), "Wakelock ya estaba liberado.");
			}
		} catch (Exception e) {
			Log.e(TAG, " Error al liberar WakeLock");
			Log.e(TAG, e.toString());
		}
	}

	/**
	 * Envia las coordenadas que hay en la base de datos si hay conexion
	 */
    public void subEnviarPendientes() {
        Log.d(TAG, "subEnviarPendientes");
        try {
            Log.d(TAG, "GpsLoggingService.subEnviarCoordenadas()");
            DaoMaestros daoMaestros = new DaoMaestros(this);
            // The pending rows are read only to check that some exist. subEnviarPosiciones reads
            // them again before sending.
            List<BeanTracking> loLstPendientes = daoMaestros.fnSelPendientesTracking();
            Log.d(TAG, "GpsLoggingService.loLstPendientes.size = " + loLstPendientes.size());
            if (loLstPendientes.size() > 0) {
                subEnviarPosiciones();
            }
        } catch (Exception e) {
            Log.e(TAG, " Error enviar coordenadas:" + e);
			FirebaseCrashlytics.getInstance().recordException(e);
            Log.e(TAG, e.toString());
        }
    }

	/**
	 * Envia las coordenadas
	 */
	private void subEnviarPosiciones() {
		try {
			// Sends only when SDPhone reports a signal. Otherwise the rows stay in the table for
			// the next update.
			if (SDPhone.fnVerSignal(this)) {
				DaoMaestros daoMaestros = new DaoMaestros(this);
				List<BeanTracking> trackings = daoMaestros.fnSelPendientesTracking();
				Log.v(TAG, " Cantidad pendientes: " + trackings.size());
				Log.v(TAG, " Cadena Envio ->" + BeanMapper.toJson(trackings));
                // get(0) relies on the non-empty list that subEnviarPendientes checked before
                // calling this method. The blocked flag travels only on the first row of the
                // batch.
                trackings.get(0).setBloquedDriver(isBloquedDriver);
                sendRequestTrackingExtraInfo(trackings);

				// When enabled, the same batch is also sent through NexusRequest.
				if(Parameters.enviarGPSCentral(this)){
					NexusRequest nexusRequest = new NexusRequest(this);
					nexusRequest.sendRequestTrackingExtraInfoComunidad(trackings);
				}
			} else {
				Log.e(TAG, "SDPhone.fnVerSignal(this) = false");
			}
		} catch (Exception e) {
			FirebaseCrashlytics.getInstance().recordException(e);
			Log.e(TAG, "Error al enviar HTTP: " + e);
			Log.e(TAG, e.toString());
		}
	}

	/**
	 * True when the current destination of the stored service is that service's last destination.
	 * With no stored service, or on any error, it returns false.
	 */
	private boolean isUltimoDestino() {
		boolean isUltimoLlamado = false;
		try {
			int idUltimoDestino = 0;
			DaoMaestros daoMaestros = new DaoMaestros(this);
			BeanServicioOferta beanRecuperarServicio = daoMaestros.fnAllServicio_ex1();

			if (beanRecuperarServicio != null) {
				idUltimoDestino = new DaoMaestros((this)).fnObtenerUltimoIDDestino(beanRecuperarServicio.getIdServicio());
				if (beanRecuperarServicio.getIdDestino() == idUltimoDestino)
					isUltimoLlamado = true;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		Log.i(getClass().getSimpleName(), "idUltimoDestino   : " + isUltimoLlamado);
		return isUltimoLlamado;

	}
	private void subGuardarPosicion(final Location poLocation) {
		// getSpeed is in metres per second, and multiplying by 3.6 gives km/h, truncated by the
		// cast. For example, 10 m/s gives 36.
		Log.e(TAG, "subGuardarPosicion SPEED "+ (int)(poLocation.getSpeed() * 3.6 ));

		Log.v(TAG, "subGuardarPosicion");
		String ID_NOTIFICACION_SHAR = SDPreference.fnRead((ApplicationClass.getContext()), "PREF_KEY_ID_NOTIFICACION");
		// An empty preference means notification id 0. Any other value is parsed as an integer.
		if(ID_NOTIFICACION_SHAR.equals("")){
			ID_NOTIFICACION = 0;
		}else {
			ID_NOTIFICACION =  Integer.parseInt(SDPreference.fnRead((ApplicationClass.getContext()), "PREF_KEY_ID_NOTIFICACION"));
		}
		Log.v(TAG, "ID_NOTIFICACION_TRAKING: "+ID_NOTIFICACION);

		BeanTracking loBeanTracking = new BeanTracking();
		final boolean ultimoLlamado = isUltimoDestino();
		if (ultimoLlamado) {
			Log.e("IsUltimoLlamado","isUltimoLlamado "+ isUltimoDestino());
			Log.i(getClass().getSimpleName(), "GAAAAAAAAAAAAAAAA   : " + "GAA");
			loBeanTracking.setUltimoLlamado(true);
		}

		setVelocidad(String.valueOf((int)(poLocation.getSpeed() * 3.6)));
		velocidad =String.valueOf((int)(poLocation.getSpeed() * 3.6));
		Log.i(getClass().getSimpleName(), "AutoVelocidad   : " + velocidad);

		// This full date-time string is replaced later in this method by the date-only string.
		loBeanTracking.setDtfecha(Configuracion.ioFormatoFechaCompleta.format(poLocation.getTime()));
		final BeanConductor loBeanConductor = subObtenerDatosConductor();
		if (loBeanConductor == null) {
			Log.e(TAG, "subGuardarPosicion <beanConductor>: NULL ");
			// A missing driver record, or one that fails to load, stops tracking, and the position
			// is not stored.
			subActionStop("COMANDO_GPS_CONDUCTOR_NULL");
		} else {
			try {
				DaoMaestros daoMaestros = new DaoMaestros(this);
				BeanServicioOferta beanRecuperarServicio = daoMaestros.fnAllServicio_ex1();
				if (beanRecuperarServicio != null) {
					// The service currently stored locally overrides the driver's service id, so
					// the row carries the active service.
					loBeanConductor.setIdServicioEnCurso(beanRecuperarServicio.getIdServicio());
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			loBeanTracking.setIdConductor(loBeanConductor.getIdConductor());
			loBeanTracking.setIdServicio(loBeanConductor.getIdServicioEnCurso());


			// A 0,0 position is only logged. It is still stored and sent like any other fix.
			if (poLocation.getLatitude() == 0.0 && poLocation.getLongitude() == 0.0) {
				Log.e(TAG, "subGuardarPosicion CurrentLatitud: " + "0.0" + ", CurrentLongitud: " + "0.0" + " ");
			}
			Log.i(TAG, "subGuardarPosicion LATITUD, LONGITUD DIFERENTE DE  0.0 ");

			final Calendar loCalendar = Calendar.getInstance();
			final Date date = loCalendar.getTime();
			loBeanTracking.setLatitud(poLocation.getLatitude());
			loBeanTracking.setLongitud(poLocation.getLongitude());

			loBeanTracking.setDtfecha(DateUtils.fnGetFechaHoraActualWithDate("dd/MM/yyyy", date));

			loBeanTracking.setSenial(SDPhone.fnSignalState(this).getSignalLevel(this));
			loBeanTracking.setBateria(SDPhone.fnBattery(this));

			loBeanTracking.setVelocidad(velocidad);
			Log.e("ID_NOTIFICACION", "ID_NOTIFICACION GPS SERVICE GUARDAR POSICION: "+ ID_NOTIFICACION);
			loBeanTracking.setIdNotificacion(ID_NOTIFICACION);
			Log.e("ID_NOTIFICACION", "ID_NOTIFICACION GPS SERVICE GUARDAR POSICION 2: "+ ID_NOTIFICACION);


			loBeanTracking.setMockup(SDUtilGPS.checkMockGPS(poLocation));

			int idEstado;

			// Turns the driver state name into the numeric code the server uses: 2, 3 or 15, as
			// configEstados(int) reads them back, and -1 for any unknown name.
			switch (loBeanConductor.getEstado()) {
				case "inicioJornada":
					idEstado = 2;
					break;
				case "finJornada":
					idEstado = 3;
					break;
				case "ocupadoJornada":
					idEstado = 15;
					break;
				default:
					idEstado = -1;
					break;
			}


			loBeanTracking.setEstadoConductor(idEstado);
			Log.e("LOOOBEANGPS", "LOOOBEANGPS" + BeanMapper.toJson(loBeanTracking));
			DaoMaestros daoTracking = new DaoMaestros(getApplicationContext());
			BeanTracking beanTrackingBD = null;
			try {
				List<BeanTracking> trackings = daoTracking.fnSelPendientesTracking();
				if (trackings.size() > 0) {
					beanTrackingBD = trackings.get(0);
					// The stored row's date is parsed with the same pattern used when saving, and
					// the time difference is converted to whole minutes. For example, 90000 ms
					// gives 1 minute.
					final Date dateBD = DateUtils.fnGetDateWithStringFormat("dd/MM/yyyy", beanTrackingBD.getDtfecha());
					long difference = date.getTime() - dateBD.getTime();
					long minutes = (difference / 1000) / 60;
					final Location currentLocation = new Location("gps");
					currentLocation.setLatitude(loBeanTracking.getLatitud());
					currentLocation.setLongitude(loBeanTracking.getLongitud());
					final Location lastLocation = new Location("gps");
					lastLocation.setLatitude(beanTrackingBD.getLatitud());
					lastLocation.setLongitude(beanTrackingBD.getLongitud());

					// Descarta saltos de mas de 0.5 km en menos de un minuto
					if (minutes < 1) {
						final float distanceMeters = lastLocation.distanceTo(currentLocation);
						if ((distanceMeters / 1000) > 0.5) {
							loBeanTracking = null;
						}
					}
				}
			} catch (Exception e) {
				FirebaseCrashlytics.getInstance().recordException(e);
				e.printStackTrace();
			}

			// A row is saved when no earlier row exists or when the new row survived the jump
			// check. If the check itself threw, the row is still saved.
			if (beanTrackingBD == null || loBeanTracking != null) {
				daoTracking.fnGrabarTracking(loBeanTracking);
				Log.e("LOOOBEANGPS", "LOOOBEANGPS 2" + BeanMapper.toJson(loBeanTracking)) ;
			}
		}
    }

    /**
     * Returns null if the DAO throws, which the caller treats as a missing driver.
     */
    private BeanConductor subObtenerDatosConductor() {
        try {
			DaoMaestros daoMaestros = new DaoMaestros(getApplicationContext());
            return daoMaestros.fnBeanConductor();
        } catch (Exception e) {
			Log.e(TAG, "error " + "<subValidarServicio>: " + e.getMessage());
			return null;
		}
	}

	private void subShowCurrentActivity() {
		Intent intent = new Intent(ApplicationClass.getContext(), FakeGPSBroadcast.class);
		sendBroadcast(intent);

	}
	/**
	 * Checks each blocked package in Enums and stops at the first one for which Util reports a
	 * block. The mock-location flag is passed through to each check.
	 */
	private boolean subShowCurrentActivityBloqueo(boolean isBlockGps) {
		boolean isBloqued = false;
		List<String> aplicationBloqueado = Enums.PackageAplicationsBlock();
		for (String s : aplicationBloqueado) {
			isBloqued = Util.fnSubGotoAppsBloqueo(getApplicationContext(), s, isBlockGps);
			if (isBloqued) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Starts the recovery request for the current driver id. The result arrives in
	 * onGetRecuperarServicioEnCurso, and any exception, such as no current driver, is only
	 * printed.
	 */
	private void httpAsyncRecuperarServicio() {
		try {
			/// ID conductor
			String IdConductorGPS = String.valueOf(ApplicationClass.getInstance().getCurrentConductor().getIdConductor());
			Log.e("IdConductorGPS", "IdConductorGPS: "+IdConductorGPS);

			new AsyncHttpRecuperarServicio(getApplicationContext(), this,IdConductorGPS).execute();
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * From API 26 the service must be started with startForegroundService. Older versions use
	 * startService.
	 */
	private void startForegroundService(Context context, Intent intent){
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			context.startForegroundService(intent);
		} else {
			context.startService(intent);
		}
	}

	@Override
	public void onGetRecuperarServicioEnCurso(BeanServicioOferta resultServicioOferta) {
		beanRecuperarServicio = resultServicioOferta;
		SDPreference.fnRead((ApplicationClass.getContext()), "key_idServicioPorRecuperar");
		BeanServicioOferta servicioConductorEmpalme = BeanMapper.fromJson(SDPreference.fnRead(this, "key_ServicioEmpalme"), BeanServicioOferta.class);
		Log.e("GPS_SERVICE_2022", "beanServicioRSAIF: "+ BeanMapper.toJson(beanRecuperarServicio) );
		Intent intent = new Intent(this, NotificationService.class);
		try {
			// A null result throws here, and the catch logs that there is no service to recover.
			if (beanRecuperarServicio.getBeanDestinoList() != null) {
				if (servicioConductorEmpalme != null){
					if (beanRecuperarServicio.getIdServicio() != servicioConductorEmpalme.getIdServicio()) {
						///Abre la notificacion
						startForegroundService(getApplicationContext(), intent);
					}
				}else {
					///Abre la notificacion
					startForegroundService(getApplicationContext(), intent);
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("GPS_SERVICE_2022", "No hay servicios por recuperar CATCH");
		}

	}
}
