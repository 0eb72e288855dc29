// Stand-in for the maker's library pe.com.sielibsdroid, rebuilt from its callers: base service that hosts HTTP requests (results by process key, progress shown over other apps).
package pe.com.sielibsdroid.service;

import android.app.ProgressDialog;
import android.app.Service;
import android.os.Build;
import android.view.WindowManager;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import pe.com.sielibsdroid.conection.HttpConexion;
import pe.com.sielibsdroid.util.ConfiguracionLib;

public abstract class SDService extends Service {

    // Finished requests by process key, read back in subAccDesMensaje.
    private final Map<Long, HttpConexion> ioMapHttpConexion = new HashMap<>();
    // Process keys whose progress is still open; the dialog closes when none is left.
    private final Set<Long> ioSetProgress = new HashSet<>();
    private ProgressDialog ioProgressDialog;

    /**
     * Called on the main thread when a request started with this service ends. The id is the
     * request's process key.
     */
    protected void subAccDesMensaje(long id) {
    }

    /**
     * Stores the finished request under its process key and hands it to subAccDesMensaje.
     */
    public void subAccDesHttpConexion(HttpConexion poHttpConexion) {
        long lnId = poHttpConexion.getIiProcessKey();
        ioMapHttpConexion.put(lnId, poHttpConexion);
        subAccDesMensaje(lnId);
    }

    public HttpConexion getHttpConexion(long id) {
        return ioMapHttpConexion.get(id);
    }

    public ConfiguracionLib.EnumServerResponse getIdHttpResultado(long id) {
        return ioMapHttpConexion.get(id).getEnumServerResponse();
    }

    public String getHttpResultado(long id) {
        return ioMapHttpConexion.get(id).getHttpMessage();
    }

    /**
     * Shows the progress as a window over other apps, since a service has no window of its own.
     */
    public void showProgressDialog(String msg, long id) {
        ioSetProgress.add(id);
        if (ioProgressDialog == null) {
            ioProgressDialog = new ProgressDialog(this);
            ioProgressDialog.setCancelable(false);
            ioProgressDialog.getWindow().setType(Build.VERSION.SDK_INT < Build.VERSION_CODES.O
                    ? WindowManager.LayoutParams.TYPE_PHONE
                    : WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
        }
        ioProgressDialog.setMessage(msg);
        if (!ioProgressDialog.isShowing()) {
            ioProgressDialog.show();
        }
    }

    /**
     * Closes the progress of the id; -1 closes it whatever is still open.
     */
    public void closeProgressDialog(long id) {
        if (id == -1) {
            ioSetProgress.clear();
        } else {
            ioSetProgress.remove(id);
        }
        if (ioSetProgress.isEmpty() && ioProgressDialog != null && ioProgressDialog.isShowing()) {
            ioProgressDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        if (ioProgressDialog != null && ioProgressDialog.isShowing()) {
            ioProgressDialog.dismiss();
        }
        super.onDestroy();
    }
}
