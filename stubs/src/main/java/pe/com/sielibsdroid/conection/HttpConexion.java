// Stand-in for the maker's library pe.com.sielibsdroid, rebuilt from its callers: base of every HTTP request (pre-check, background call, result and message handed back to the host).
package pe.com.sielibsdroid.conection;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.fragment.app.Fragment;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import pe.com.sielibsdroid.actividad.SDCompactActivity;
import pe.com.sielibsdroid.service.SDService;
import pe.com.sielibsdroid.util.ConfiguracionLib;
import pe.com.sielibsdroid.view.SDToast;

/**
 * Life cycle of execute(): the progress dialog is shown on the host (when asked for), OnPreConnect
 * runs on the main thread, OnConnect runs on a worker thread, then OnPostConnect runs on the main
 * thread. When OnPreConnect returns false the network step and OnPostConnect are skipped, so the
 * message it recorded stays the result. Last, the progress is closed, a *_MSG text is shown, and
 * the host gets subAccDesMensaje with the process key as id.
 */
public abstract class HttpConexion {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    protected Context ioContext;

    private final Context ioContextHost;
    private final Fragment ioFragment;
    private final String isProgressMsg;
    private final ConfiguracionLib.EnumTypeActivity ioTypeActivity;
    private final int iiProcessKey;
    private final boolean ibShowProgress;

    private Object ioHttpResponseObject;
    // A request that records nothing ends as a success without message.
    private volatile ConfiguracionLib.EnumServerResponse ioIdResultado = ConfiguracionLib.EnumServerResponse.OK_NOMSG;
    private volatile String isResultado = "";

    public HttpConexion(Context poContext, String psProgressMsg, ConfiguracionLib.EnumTypeActivity poTypeActivity, int piProcessKey) {
        this(poContext, psProgressMsg, poTypeActivity, piProcessKey, true);
    }

    /**
     * @param pbShowProgress false runs the request without the host's progress dialog
     */
    public HttpConexion(Context poContext, String psProgressMsg, ConfiguracionLib.EnumTypeActivity poTypeActivity, int piProcessKey, boolean pbShowProgress) {
        ioContext = poContext;
        ioContextHost = poContext;
        ioFragment = null;
        isProgressMsg = psProgressMsg;
        ioTypeActivity = poTypeActivity;
        iiProcessKey = piProcessKey;
        ibShowProgress = pbShowProgress;
    }

    /**
     * The host is the activity the fragment is attached to when the request ends.
     */
    public HttpConexion(Fragment poFragment, String psProgressMsg, ConfiguracionLib.EnumTypeActivity poTypeActivity, int piProcessKey, boolean pbShowProgress) {
        ioContext = poFragment.getContext();
        ioContextHost = null;
        ioFragment = poFragment;
        isProgressMsg = psProgressMsg;
        ioTypeActivity = poTypeActivity;
        iiProcessKey = piProcessKey;
        ibShowProgress = pbShowProgress;
    }

    public abstract boolean OnPreConnect();

    public abstract void OnConnect();

    public abstract void OnPostConnect();

    /**
     * Starts the request. It returns at once; the host hears about the end through
     * subAccDesMensaje.
     */
    public void execute() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            subIniciar();
        } else {
            MAIN_HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    subIniciar();
                }
            });
        }
    }

    private void subIniciar() {
        if (ibShowProgress) {
            subShowProgress();
        }
        if (!OnPreConnect()) {
            subFinalizar(false);
            return;
        }
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    OnConnect();
                } catch (RuntimeException e) {
                    // Keeps the host informed (and its progress closed) when a request fails
                    // outside its own try block.
                    Log.e(HttpConexion.this.getClass().getSimpleName(), "OnConnect: " + e.getMessage(), e);
                    subSetHttpResponseIdMessage(ConfiguracionLib.EnumServerResponse.ERROR_NOMSG, String.valueOf(e.getMessage()));
                }
                MAIN_HANDLER.post(new Runnable() {
                    @Override
                    public void run() {
                        subFinalizar(true);
                    }
                });
            }
        });
    }

    private void subFinalizar(boolean pbConectado) {
        if (pbConectado) {
            OnPostConnect();
        }
        if (ibShowProgress) {
            subCloseProgress();
        }
        Context loHost = fnHost();
        // The *_MSG results are the ones whose text the library shows.
        if (loHost != null && isResultado != null && !isResultado.isEmpty()
                && (ioIdResultado == ConfiguracionLib.EnumServerResponse.OK_MSG
                || ioIdResultado == ConfiguracionLib.EnumServerResponse.ERROR_MSG)) {
            SDToast.showToastCustom(loHost, isResultado);
        }
        if (ioTypeActivity == null || loHost == null) {
            return;
        }
        switch (ioTypeActivity) {
            case SD_COMPACT_ACTIVITY:
                if (loHost instanceof SDCompactActivity) {
                    ((SDCompactActivity) loHost).subAccDesHttpConexion(this);
                }
                break;
            case SD_SERVICE:
                if (loHost instanceof SDService) {
                    ((SDService) loHost).subAccDesHttpConexion(this);
                }
                break;
            default:
                break;
        }
    }

    private Context fnHost() {
        if (ioFragment != null) {
            return ioFragment.getActivity();
        }
        return ioContextHost;
    }

    private void subShowProgress() {
        Context loHost = fnHost();
        if (ioTypeActivity == null || loHost == null) {
            return;
        }
        switch (ioTypeActivity) {
            case SD_COMPACT_ACTIVITY:
                if (loHost instanceof SDCompactActivity) {
                    ((SDCompactActivity) loHost).showProgressDialog(isProgressMsg, iiProcessKey);
                }
                break;
            case SD_SERVICE:
                if (loHost instanceof SDService) {
                    ((SDService) loHost).showProgressDialog(isProgressMsg, iiProcessKey);
                }
                break;
            default:
                break;
        }
    }

    private void subCloseProgress() {
        Context loHost = fnHost();
        if (ioTypeActivity == null || loHost == null) {
            return;
        }
        switch (ioTypeActivity) {
            case SD_COMPACT_ACTIVITY:
                if (loHost instanceof SDCompactActivity) {
                    ((SDCompactActivity) loHost).closeProgressDialog(iiProcessKey);
                }
                break;
            case SD_SERVICE:
                if (loHost instanceof SDService) {
                    ((SDService) loHost).closeProgressDialog(iiProcessKey);
                }
                break;
            default:
                break;
        }
    }

    protected void subSetHttpResponseIdMessage(ConfiguracionLib.EnumServerResponse poIdResultado, String psResultado) {
        ioIdResultado = poIdResultado;
        isResultado = psResultado;
    }

    /**
     * Takes a raw server id, mapped through EnumServerResponse.get.
     */
    protected void subSetHttpResponseIdMessage(int piIdResultado, String psResultado) {
        subSetHttpResponseIdMessage(ConfiguracionLib.EnumServerResponse.get(piIdResultado), psResultado);
    }

    public void setHttpResponseObject(Object poHttpResponseObject) {
        ioHttpResponseObject = poHttpResponseObject;
    }

    public Object getHttpResponseObject() {
        return ioHttpResponseObject;
    }

    public int getIiProcessKey() {
        return iiProcessKey;
    }

    public Context getContext() {
        return ioContext;
    }

    /**
     * Result read back by the host through getIdHttpResultado.
     */
    public ConfiguracionLib.EnumServerResponse getEnumServerResponse() {
        return ioIdResultado;
    }

    /**
     * Message read back by the host through getHttpResultado.
     */
    public String getHttpMessage() {
        return isResultado;
    }
}
