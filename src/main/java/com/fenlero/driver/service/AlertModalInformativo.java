/*
 * Shows a full-screen informative modal over other apps, with its title and body taken from a push
 * payload and the layout anchored to the bottom of the screen. A start command with a non-null
 * intent builds the view once from the "key_Notification" extra, and subSetControles fills in the
 * texts and wires the two buttons. Both buttons clear the notification and start the flip-out
 * animation, which removes the view and stops the service. The "entendido" button also relaunches
 * the app and ends the process. An HTTP result carrying process key 2 closes the modal when it
 * succeeds.
 */
package com.fenlero.driver.service;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.fenlero.driver.R;
import com.fenlero.driver.bean.BeanMensajePush;
import com.fenlero.driver.util.UtilNotification;

import pe.com.sielibsdroid.bean.BeanMapper;
import pe.com.sielibsdroid.service.SDService;

/**
 * An unbound service that owns at most one modal view. manager, viewNotificacion and params are
 * set in crearViewOnService and read by the close path.
 */
public class AlertModalInformativo extends SDService {


    private Intent intent;

    private int PROCESS_RESPONDER_MENSAJE = 2;

    private int state;

    WindowManager manager = null;
    View viewNotificacion = null;

    WindowManager.LayoutParams params;

    private boolean wasInFocus  = true;

    @Override
    public void onCreate(){
        super.onCreate();
    }

    private String TAG = "AlertModalInformativo";
    private BeanMensajePush beanMensajePush = new BeanMensajePush();
    private Context thisContext = this;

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
            String actionIntent = "" + intent.getAction();
            Log.e(TAG,"actionIntent = " + actionIntent + " - viewNotificacion = " + (viewNotificacion == null) );

            if (viewNotificacion == null)
                crearViewOnService(intent);
        }


        return super.onStartCommand(intent, flags, startId);
    }

    public void crearViewOnService(Intent intent) {

        // Resets the bean first, so the defaults stay in use when the intent has no extras.
        beanMensajePush.setDefaults();

        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            String jsonBeanMensajePush = bundle.getString("key_Notification");
            Log.e(TAG ,"Json jsonBeanMensajePush : " + jsonBeanMensajePush);

            beanMensajePush = BeanMapper.fromJson(jsonBeanMensajePush, BeanMensajePush.class);
        }

        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

        viewNotificacion = layoutInflater.inflate(R.layout.dialog_modal_informativo, null);

        manager = ((WindowManager) getSystemService(WINDOW_SERVICE));


        // Both dimensions are MATCH_PARENT and the window is NOT_FOCUSABLE, so the modal covers
        // the screen without taking keyboard focus, with gravity BOTTOM and no offset.
        params = windowManagerLayoutParamsNormal();

        params.gravity = Gravity.BOTTOM;
        params.x = 0;
        params.y = 0;

        manager.addView(viewNotificacion, params);

        YoYo.with(Techniques.FlipInX)
                .pivot(YoYo.CENTER_PIVOT, YoYo.CENTER_PIVOT )
                .interpolate(new AccelerateDecelerateInterpolator())
                .duration(1000)
                .playOn(viewNotificacion);

        subSetControles(viewNotificacion, intent);

    }

    /**
     * With false, it plays FlipOutX for 1000 ms and then removes the view and stops the service.
     * With true it does nothing. An exception while setting up the animation is swallowed without
     * logging.
     */
    public void destruirServicio(boolean sinAnimacionTerminar){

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
            } catch (Exception e) {}
        }
    }

    /**
     * Clears the status-bar notification that has the push id.
     */
    public void subClearNotification() {
        Log.e(getClass().getSimpleName(), "INFORMACION DE ID MENSAJE PUSH ACTIVITY ALERTA : " + beanMensajePush.getIdMensajePush());
        UtilNotification.clearNotification(beanMensajePush.getIdMensajePush());
    }

    @Override
    public Resources.Theme getTheme() {
        Resources.Theme theme = super.getTheme();
        theme.applyStyle(R.style.AppTheme, true);
        return theme;
    }

    /*
     * Seteo de la información
     * */
    public void subSetControles(final View view, Intent intent){

        TextView tvTitulo = (TextView) view.findViewById(R.id.dialog_modalinformativo_title);
        TextView tvSubtiutlo = (TextView) view.findViewById(R.id.dialog_modalinformativo_subtitle);
        View btnVerCerrar = (View) view.findViewById(R.id.dialog_modalinformativo_btn_close);
        Button btnEntendido = (Button) view.findViewById(R.id.dialog_modalinformativo_btn_entendido);

        // With an empty title the texts keep their layout values.
        if(!beanMensajePush.getTituloMensaje().isEmpty()){

            tvTitulo.setText(beanMensajePush.getTituloMensaje());
            tvSubtiutlo.setText(beanMensajePush.getCuerpoMensaje());
        }

        // The modal is closed before the relaunch. System.exit in subReiniciarApp ends the process
        // right after the animation starts, so the removal callback may never run, and the window
        // goes away together with the process.
        btnEntendido.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                subBackAlert();
                subReiniciarApp();
            }
        });

        // Closes the modal without relaunching the app.
        btnVerCerrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                subBackAlert();
            }
        });


    }

    /**
     * Full-screen overlay whose type follows the API level: TYPE_APPLICATION_OVERLAY from Android
     * O onward and TYPE_PHONE before that.
     */
    private WindowManager.LayoutParams windowManagerLayoutParamsNormal() {
        int paramType = WindowManager.LayoutParams.TYPE_PHONE;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            paramType = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        }

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT,
                paramType,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);

        return layoutParams;
    }

    /**
     * Clears the notification first, so the status-bar entry is gone even though the view is
     * removed only after the 1000 ms animation.
     */
    private void subBackAlert() {

        subClearNotification();

        destruirServicio(false);
    }

    /**
     * Builds the package's own launch intent with NEW_TASK and CLEAR_TOP, which are needed to
     * start it from a service. After startActivity it calls System.exit(0), so the app comes back
     * up in a new process.
     */
    private void subReiniciarApp() {
        Intent mStartActivity = getBaseContext().getPackageManager().getLaunchIntentForPackage(getBaseContext().getPackageName());
        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(mStartActivity);
        System.exit(0);
    }
}
