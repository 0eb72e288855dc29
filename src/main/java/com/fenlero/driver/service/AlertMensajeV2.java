/*
 * Shows an incoming push message as a floating card drawn over other apps through the
 * WindowManager, with a flip-in animation on entry and a flip-out animation on exit. A start
 * command with a non-null intent builds the card once from the JSON in the "key_Notification"
 * extra, and subSetControles then wires the accept button, the reply button and the optional
 * auto-close timer. Closing runs through destruirServicio, which removes the view and stops the
 * service when its exit animation ends; onDestroy tries the removal again as a fallback.
 * subHttpResponderMensaje sends reply text through WSServiciosConductor under process key 2. The
 * result comes back in subAccDesMensaje, which closes the card on success. In reply mode, touches
 * toggle the window flags so that the EditText can take keyboard focus.
 */
package com.fenlero.driver.service;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.fenlero.driver.ApplicationClass;
import com.fenlero.driver.R;
import com.fenlero.driver.activity.ActMensajes;
import com.fenlero.driver.activity.listener.OnMensajeListener;
import com.fenlero.driver.bean.BeanMensajeEntrante;
import com.fenlero.driver.bean.BeanMensajePush;
import com.fenlero.driver.dao.DaoMaestros;
import com.fenlero.driver.http.WSServiciosConductor;
import com.fenlero.driver.util.Client;
import com.fenlero.driver.util.Parameters;
import com.fenlero.driver.util.UtilDatetime;
import com.fenlero.driver.util.UtilNotification;

import pe.com.sielibsdroid.bean.BeanMapper;
import pe.com.sielibsdroid.service.SDService;
import pe.com.sielibsdroid.util.ConfiguracionLib;
import pe.com.sielibsdroid.util.SDPreference;
import pe.com.sielibsdroid.view.dialog.SDDialog;

/**
 * An unbound service (onBind returns null) that owns at most one overlay view at a time. manager,
 * viewNotificacion and params are assigned in crearViewOnService and read by every later step, so
 * nothing that touches them should run before that method.
 */
public class AlertMensajeV2 extends SDService {

    /**
     * Holds the message parsed from the push payload's value field. subSetControles reassigns it,
     * and subHttpResponderMensaje takes the reply's message id from it.
     */
    private BeanMensajeEntrante beanMensajeEntrante;
    /**
     * Bound in subSetControles and null before then; hideKeyboard checks for that null.
     */
    private  EditText edtMsgUResp;
    /**
     * Process key given to WSServiciosConductor and compared in subAccDesMensaje, so the callback
     * can tell which HTTP result belongs to the reply.
     */
    private int PROCESS_RESPONDER_MENSAJE = 2;
    private Intent intent;

    WindowManager manager = null;
    View viewNotificacion = null;

    /**
     * Kept after addView so that the focus helpers can change its flags and apply them to the same
     * view with updateViewLayout.
     */
    WindowManager.LayoutParams params;

    /**
     * Records whether the overlay window is currently focusable. It starts true, so the first
     * touch outside the card switches the window to not focusable. The flag also prevents repeated
     * updateViewLayout calls when the state would not change.
     */
    private boolean wasInFocus  = true;

    private OnMensajeListener onMensajeListener;

    @Override
    public void onCreate(){
        super.onCreate();
    }

    private String TAG = "AlertMensajeV2";
    /**
     * Starts as an empty bean and is replaced by the parsed extra in crearViewOnService.
     */
    private BeanMensajePush beanMensajePush = new BeanMensajePush();
    private Context thisContext = this;
    /**
     * Read from the start intent, defaulting to false, and forwarded to ActMensajes by
     * subGoToMensajes.
     */
    private boolean isCancelacionPre = false;
    /**
     * Auto-close timer. destruirServicio and onDestroy both cancel it, so onFinish cannot act on a
     * card that is already gone.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected void subAccDesMensaje(long _lwSimple) {
        Log.v(getClass().getSimpleName(), "subAccDesMensaje process = " + getHttpConexion(_lwSimple).getIiProcessKey());

        if (getHttpConexion(_lwSimple).getIiProcessKey() == PROCESS_RESPONDER_MENSAJE)
        {
            switch (getIdHttpResultado(_lwSimple))
            {
                case OK_MSG:
                case OK_NOMSG:
                    if(getHttpConexion(_lwSimple).getIiProcessKey() == PROCESS_RESPONDER_MENSAJE){
                        subClearNotification();
                        destruirServicio(false);
                    }
                    break;

                case ERROR_MSG:
                case ERROR_NOMSG:
                case ERROR_SERVER:
                    Log.e(getClass().getSimpleName(), "Error : <PROCESS_RESPONDER_MENSAJE>  " + getHttpResultado(_lwSimple));
                    break;
            }
        }

    }

    @Override
    public void onDestroy() {

        // The timer is cancelled first so that it cannot fire during teardown. removeView is
        // guarded because the view may already have been removed by the exit animation, or manager
        // may still be null if no view was created; either case throws, and the exception is only
        // printed.
        if (countDownTimer != null)
            countDownTimer.cancel();

        try {
            manager.removeView(viewNotificacion);
        }catch (Exception e){
            e.printStackTrace();
        }

        super.onDestroy();

    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        Log.e(TAG,"iniciando servicio o lanzando noti");

        if (intent != null ) {
            // Concatenating with an empty string turns a null action into the text "null" instead
            // of throwing.
            String actionIntent = "" + intent.getAction();
            Log.e(TAG,"actionIntent = " + actionIntent + " - viewNotificacion = " + (viewNotificacion == null) );

            if (viewNotificacion == null)
                crearViewOnService(intent);
        }


        return super.onStartCommand(intent, flags, startId);
    }

    public void crearViewOnService(Intent intent) {

        // Resets the bean before parsing; when the intent carries no extras, this defaulted bean
        // is the one used from here on.
        beanMensajePush.setDefaults();

        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            String jsonBeanMensajePush = bundle.getString("key_Notification");
            Log.e(TAG ,"Json jsonBeanMensajePush XX : " + jsonBeanMensajePush);

            beanMensajePush = BeanMapper.fromJson(jsonBeanMensajePush, BeanMensajePush.class);

            isCancelacionPre = bundle.getBoolean("EXTRA_MENSAJE_ENTRANTE_CANCELACION", false);
        }

        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

        viewNotificacion = layoutInflater.inflate(R.layout.activity_alert_mensaje_v2, null);

        manager = ((WindowManager) getSystemService(WINDOW_SERVICE));


        //dialogMensajeRespuesta
        params = Parameters.dialogMensajeRespuesta(thisContext) ? windowManagerLayoutParamsTaxiAlo45() : windowManagerLayoutParamsNormal();

        // params was chosen just above. Reply mode uses NOT_TOUCH_MODAL with WATCH_OUTSIDE_TOUCH
        // so the window can take focus for typing. Otherwise the window is NOT_FOCUSABLE, so the
        // app underneath keeps the keyboard. Top mode pins the card to the top of the screen,
        // other modes centre it, and x and y of 0 add no offset to that anchor.
        if(Parameters.mostrarMensajeParteSuperior(thisContext))
            params.gravity = Gravity.TOP;
        else
            params.gravity = Gravity.CENTER;

        params.x = 0;
        params.y = 0;

        // An overlay of type TYPE_APPLICATION_OVERLAY or TYPE_PHONE needs the draw-over-other-apps
        // permission. The view must be attached before the animation can play on it.
        manager.addView(viewNotificacion, params);

        YoYo.with(Techniques.FlipInX)
                .pivot(YoYo.CENTER_PIVOT, YoYo.CENTER_PIVOT )
                .interpolate(new AccelerateDecelerateInterpolator())
                .duration(1000)
                .playOn(viewNotificacion);


        // Only in reply mode: a touch inside the card makes the window focusable, and a touch
        // outside makes it unfocusable and hides the keyboard. The listener returns false so that
        // the touch still reaches the card's child views.
        if(Parameters.dialogMensajeRespuesta(thisContext)){
            viewNotificacion.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {

                    if(isViewInBounds(viewNotificacion, (int)motionEvent.getRawX(), (int)motionEvent.getRawY())) {
                        editTextReceiveFocus();
                    }else{
                        editTextDontReceiveFocus();
                    }

                    return false;
                }
            });
        }

        // Controls are bound after the view is attached, because their handlers call
        // updateViewLayout and removeView on it.
        subSetControles(viewNotificacion, intent);

    }

    /**
     * Always cancels the timer. With false, it plays FlipOutX for 1000 ms and, when the animation
     * ends, removes the view and stops the service. With true nothing more happens here, and the
     * view stays until onDestroy removes it. An exception while setting up the animation is
     * printed and the service keeps running.
     */
    public void destruirServicio(boolean sinAnimacionTerminar){

        if (countDownTimer != null)
            countDownTimer.cancel();

        if (!sinAnimacionTerminar) {
            try {

                YoYo.with(Techniques.FlipOutX)
                        .pivot(YoYo.CENTER_PIVOT, YoYo.CENTER_PIVOT )
                        .interpolate(new AccelerateDecelerateInterpolator())
                        .duration(1000)
                        .withListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) { }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                try {
                                    // The view is removed before stopSelf so that the card
                                    // disappears at once. The second removeView in onDestroy then
                                    // throws, and that exception is caught there.
                                    manager.removeView(viewNotificacion);
                                    stopSelf();
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) { }

                            @Override
                            public void onAnimationRepeat(Animator animation) { }
                        })
                        .playOn(viewNotificacion);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Clears the status-bar notification that has the push id, so the handled message no longer
     * shows there.
     */
    public void subClearNotification() {
        Log.e(getClass().getSimpleName(), "INFORMACION DE ID MENSAJE PUSH ACTIVITY ALERTA : " + beanMensajePush.getIdMensajePush());
        UtilNotification.clearNotification(beanMensajePush.getIdMensajePush());
    }

    /**
     * Clears the notification, opens ActMensajes on tab 0 unless top mode is on, and then animates
     * the card out. NEW_TASK is required to start an activity from a service context, and
     * CLEAR_TOP brings back an existing ActMensajes instead of stacking a new one.
     */
    private void subGoToMensajes(){

        subClearNotification();

        if(!Parameters.mostrarMensajeParteSuperior(thisContext)){
            intent = new Intent(thisContext, ActMensajes.class);
            if (isCancelacionPre){
                intent.putExtra("EXTRA_MENSAJE_ENTRANTE_CANCELACION", true);
            }

            intent.putExtra("isTabPosition", 0);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            startActivity(intent);
        }

        destruirServicio(false);
    }

    @Override
    public Resources.Theme getTheme() {
        Resources.Theme theme = super.getTheme();
        theme.applyStyle(R.style.AppTheme, true);
        return theme;
    }

    /**
     * The payload goes through three passes. Detail mode adjusts the accept button and the reply
     * input. Top mode hides buttons and sets margins. The last pass fills in the texts and the
     * timestamp. Each mode-specific pass is skipped when the payload value is empty.
     */
    public void subSetControles(final View view, Intent intent){
        Button btnAceptar       = (Button) view.findViewById(R.id.aam_viewAceptar_v2);
        Button btnResponder     = (Button) view.findViewById(R.id.aam_viewResponder);
        TextView tvCuerpoMensaje= (TextView) view.findViewById(R.id.aam_cuerpoMensaje_v2);
        TextView tvHora         = (TextView) view.findViewById(R.id.aam_horaMensaje);
        edtMsgUResp             = (EditText) view.findViewById(R.id.aam_msg_edt_respuesta);

        CardView cardContenedor = view.findViewById(R.id.lyt_contenedor_alerta_v2);




        if(Parameters.dialogMensajeDetalle(getApplicationContext()) && !beanMensajePush.getValue().isEmpty()) {
            beanMensajeEntrante = BeanMapper.fromJson(beanMensajePush.getValue(), BeanMensajeEntrante.class);

            if(Client.isAloTaxi(thisContext)) {
                // Only for the client that Client.isAloTaxi recognises: a preassigned-service
                // title together with a body that contains a colon has its body replaced by fixed
                // text.
                if (beanMensajePush.getTituloMensaje().equals("SERVICIO PREASIGNADO") &&
                        beanMensajeEntrante.getCuerpoMensaje().contains(":")){
                    beanMensajeEntrante.setCuerpoMensaje("Tiene un servicio preasignado");
                }
            }

            btnAceptar.setText(getString(R.string.mp_adapters_mensaje_recibido_responder));
            if(Parameters.dialogMensajeRespuesta(thisContext)) {
                // A type 2 message in reply mode hides the accept button. A tap on the EditText
                // then makes the window focusable and asks for the keyboard.
                if(beanMensajeEntrante.getTipoMensaje() == 2) {
                    btnAceptar.setVisibility(View.GONE);

                    edtMsgUResp.performClick();
                    edtMsgUResp.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The window is made focusable, and SOFT_INPUT_STATE_VISIBLE is
                            // requested before updateViewLayout applies both changes. wasInFocus
                            // is set so that the touch listener does not switch the flags again.
                            params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                                    | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;

                            params.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE;

                            manager.updateViewLayout(viewNotificacion, params);
                            wasInFocus = true;
                            showSoftKeyboard(view);
                        }
                    });
                }else{
                    btnAceptar.setVisibility(View.VISIBLE);
                }
            }else{
                btnAceptar.setVisibility(View.VISIBLE);
            }
        }


        if(Parameters.mostrarMensajeParteSuperior(thisContext) && !beanMensajePush.getValue().isEmpty()) {
            beanMensajeEntrante = BeanMapper.fromJson(beanMensajePush.getValue(), BeanMensajeEntrante.class);

            // In top mode, types 1 and 2 hide the accept button. setMargins takes pixels, so the
            // side gaps are 24 px whatever the screen density, and requestLayout applies them.
            if(beanMensajeEntrante.getTipoMensaje() == 2 || beanMensajeEntrante.getTipoMensaje() == 1)
                btnAceptar.setVisibility(View.GONE);

            ((ViewGroup.MarginLayoutParams) cardContenedor.getLayoutParams()).setMargins(24, 0, 24, 0);
            cardContenedor.requestLayout();
        }

        // Parsed again in every mode. An empty payload yields no message, and the fields below
        // are then left as they are.
        beanMensajeEntrante = BeanMapper.fromJson(beanMensajePush.getValue(), BeanMensajeEntrante.class);

        // The stored copy of the message, looked up by id in DaoMaestros, or null when nothing was
        // parsed. It supplies the timestamp and is the object handed to the reply screen.
        final BeanMensajeEntrante fnBeanMensajeEntrante = beanMensajeEntrante == null ? null
                : new DaoMaestros(thisContext).fnMensajeEntranteDirecto(beanMensajeEntrante.getIdMensaje());
        if (beanMensajeEntrante != null) {
            // The stored date and time is reformatted with the pattern "dd/MM/yyyy HH:mm:ss" and
            // shown next to the body, which is lower-cased.
            beanMensajeEntrante.setFechaHora(UtilDatetime.getTime(thisContext, fnBeanMensajeEntrante.getFechaHora(),
                    "dd/MM/yyyy HH:mm:ss", 1));


            tvCuerpoMensaje.setText(beanMensajeEntrante.getCuerpoMensaje().toLowerCase());


            tvHora.setText(beanMensajeEntrante.getFechaHora());

            // The reply button is shown only for type 2. Its listener is attached in every case,
            // but only a visible button can be tapped.
            if(beanMensajeEntrante.getTipoMensaje() == 2)
                btnResponder.setVisibility(View.VISIBLE);
        }

        btnResponder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                subGotoEnviarMensaje(fnBeanMensajeEntrante);
            }
        });



        // Writes "true" under PREF_KEY_MENSAJE_IGNORADO, clears the notification and animates the
        // card out.
        btnAceptar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SDPreference.fnWrite(getApplicationContext(), "PREF_KEY_MENSAJE_IGNORADO", "true");
                subClearNotification();
                destruirServicio(false);
            }
        });


        if(Parameters.dialogMensajeCerrarAutomatico(getApplicationContext())) {

            // The setting is in seconds. For example, 15 gives 15000 ms, counted down in 1000 ms
            // ticks, and btnClick runs when the countdown finishes.
            int tiempoCierreMilis = Parameters.dialogMensajeCerrarAutomaticoTiempo(getApplicationContext()) * 1000;

            countDownTimer = new CountDownTimer(tiempoCierreMilis, 1000) {
                public void onTick(long millisUntilFinished) {
                    long seconds = millisUntilFinished / 1000;
                }

                public void onFinish() {
                    btnClick();
                }
            }.start();

        }



    }

    /**
     * Runs when the timer ends. An empty payload does nothing, and the card stays open. A type
     * other than 2 clears the notification and closes the card; when detail mode is off,
     * subGoToMensajes also runs, which clears and closes again and opens ActMensajes unless top
     * mode is on. Type 2 goes straight to subGoToMensajes.
     */
    private void btnClick() {
        if(!beanMensajePush.getValue().isEmpty()) {
            if(BeanMapper.fromJson(beanMensajePush.getValue(), BeanMensajeEntrante.class).getTipoMensaje() != 2){
                subClearNotification();
                destruirServicio(false);
                if(!Parameters.dialogMensajeDetalle(getApplicationContext()))
                    subGoToMensajes();
            }else {
                subGoToMensajes();
            }
        }
    }

    /**
     * Empty text shows a bottom-sheet warning and sends nothing. Otherwise the method builds a
     * reply that has the message id, the current driver's and mobile's ids and the typed body,
     * serialises it to JSON and sends it, using the backup server if the driver is set to use it.
     * Any exception is recorded in Crashlytics and logged.
     */
    public void subHttpResponderMensaje(){

        String cuerpo = edtMsgUResp.getText().toString();
        if(cuerpo.isEmpty()){
            SDDialog.showDialogBottomSheet(thisContext, getString(R.string.mp_mensaje_entrantes_vacio));
            return;
        }

        try{
            BeanMensajeEntrante beanMensajeEntrante = new BeanMensajeEntrante();
            beanMensajeEntrante.setIdMensaje(this.beanMensajeEntrante.getIdMensaje());
            beanMensajeEntrante.setIdConductor(ApplicationClass.getInstance().getCurrentConductor().getIdConductor());
            beanMensajeEntrante.setIdMovil(ApplicationClass.getInstance().getCurrentConductor().getIdMovil());
            beanMensajeEntrante.setCuerpoMensaje(cuerpo);

            String beanMensajeJson = BeanMapper.toJson(beanMensajeEntrante);
            Log.v("ActMensajesEntrantes", "<subHttpResponderMensaje> beanMensajeJson : " + beanMensajeJson);

            new WSServiciosConductor(this, PROCESS_RESPONDER_MENSAJE, ApplicationClass.getInstance().getCurrentConductor().isUseServerBackup())
                    .subResponderMensaje(beanMensajeJson, ConfiguracionLib.EnumTypeActivity.SD_SERVICE);
        }catch (Exception ex){
            FirebaseCrashlytics.getInstance().recordException(ex);
            Log.e("ActMensajesEntrantes", "Error <subHttpResponderMensaje>: "+ ex.getMessage());
        }
    }

    /**
     * Full width, height fitted to the content, and an overlay type chosen by API level:
     * TYPE_APPLICATION_OVERLAY from Android O onward, TYPE_PHONE before that. Without
     * NOT_FOCUSABLE the window can take keyboard input, while NOT_TOUCH_MODAL lets touches outside
     * it pass to the windows below.
     */
    private WindowManager.LayoutParams windowManagerLayoutParamsTaxiAlo45() {
        int paramType = WindowManager.LayoutParams.TYPE_PHONE;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            paramType = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        }

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                paramType,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                        | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                PixelFormat.TRANSLUCENT);

        return layoutParams;
    }

    /**
     * Same size and type as the reply layout, but NOT_FOCUSABLE, so the card never takes keyboard
     * focus.
     */
    private WindowManager.LayoutParams windowManagerLayoutParamsNormal() {
        int paramType = WindowManager.LayoutParams.TYPE_PHONE;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            paramType = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        }

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                paramType,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);

        return layoutParams;
    }

    /**
     * Shifts the view's drawing rectangle to screen coordinates and tests the raw touch point
     * against it. For example, a 1080×400 view placed at (0,200) covers 0–1080 by 200–600, so a
     * touch at (500,650) is outside.
     */
    private boolean isViewInBounds(View view, int x, int y){
        Rect outRect = new Rect();
        int[] location = new int[2];
        view.getDrawingRect(outRect);
        view.getLocationOnScreen(location);
        outRect.offset(location[0], location[1]);
        return outRect.contains(x, y);
    }

    /**
     * Makes the window focusable only if it is not already, which avoids a relayout on every touch
     * inside the card.
     */
    private void editTextReceiveFocus(){
        if(!wasInFocus){
            params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                    | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;

            manager.updateViewLayout(viewNotificacion, params);
            wasInFocus = true;
        }
    }

    /**
     * Makes the window unfocusable and hides the keyboard, but only when it was focusable, so that
     * repeated outside touches do nothing.
     */
    private void editTextDontReceiveFocus(){
        if(wasInFocus){
            params.flags = WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                    | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

            manager.updateViewLayout(viewNotificacion, params);
            wasInFocus = false;
            hideKeyboard(thisContext, edtMsgUResp);
        }
    }

    /**
     * Does nothing when the EditText is null, which is the case before subSetControles has run.
     */
    private void hideKeyboard(Context act, View editText){
        if(editText != null) {
            ((InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /**
     * The keyboard is requested only if the view actually gained focus, and SHOW_IMPLICIT makes it
     * a soft request.
     */
    public void showSoftKeyboard(View view) {

        if (view.requestFocus()) {
            InputMethodManager imm = (InputMethodManager)
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }


    }

    /**
     * Passes the stored message as JSON in the "fnBeanMensajeEntrante" extra to ActMensajes on tab
     * 0, then animates the card out.
     */
    private void subGotoEnviarMensaje(BeanMensajeEntrante objBeanMensajeEntrante){
        String beanMensajeJson = BeanMapper.toJson(objBeanMensajeEntrante);

        Intent i = new Intent(thisContext, ActMensajes.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.putExtra("isTabPosition", 0);
        i.putExtra("fnBeanMensajeEntrante", beanMensajeJson);
        startActivity(i);

        destruirServicio(false);
    }

    /**
     * From Android O onward this calls only stopForeground(true), which drops the foreground state
     * and its notification without stopping the service; earlier versions call stopSelf.
     */
    public void subStopSelt() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            stopForeground(true);
        } else {
            stopSelf();
        }
    }
}
