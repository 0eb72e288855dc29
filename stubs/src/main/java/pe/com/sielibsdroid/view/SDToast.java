// Stand-in for the maker's library pe.com.sielibsdroid, rebuilt from its callers: plain and custom-layout toasts, one at a time.
package pe.com.sielibsdroid.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.fenlero.driver.R;

public class SDToast {

    // The toast shown last, so hideToast can cancel it and a new one replaces it.
    private static Toast ioToast;

    /**
     * Short toast with the library's layout, at the default position.
     */
    public static void showToastCustom(Context poContext, String psMensaje) {
        subMostrar(poContext, psMensaje, true, null);
    }

    /**
     * Short toast with the library's layout, placed with the given Gravity.
     */
    public static void showToastCustomWithPosition(Context poContext, String psMensaje, int pnGravity) {
        subMostrar(poContext, psMensaje, true, pnGravity);
    }

    /**
     * Plain system toast.
     */
    public static void showToast(Context poContext, String psMensaje) {
        subMostrar(poContext, psMensaje, false, null);
    }

    /**
     * Cancels the toast on screen, if any.
     */
    public static void hideToast() {
        subEnHiloPrincipal(new Runnable() {
            @Override
            public void run() {
                if (ioToast != null) {
                    ioToast.cancel();
                    ioToast = null;
                }
            }
        });
    }

    private static void subMostrar(final Context poContext, final String psMensaje, final boolean pbCustom, final Integer pnGravity) {
        final Context loContext = poContext.getApplicationContext() == null ? poContext : poContext.getApplicationContext();
        subEnHiloPrincipal(new Runnable() {
            @Override
            public void run() {
                if (ioToast != null) {
                    ioToast.cancel();
                }
                Toast loToast;
                if (pbCustom) {
                    loToast = new Toast(loContext);
                    View loVista = LayoutInflater.from(loContext).inflate(R.layout.sd_toast, null);
                    ((TextView) loVista.findViewById(R.id.sd_toast_txv_mensaje)).setText(psMensaje);
                    loToast.setView(loVista);
                    loToast.setDuration(Toast.LENGTH_SHORT);
                    if (pnGravity != null) {
                        loToast.setGravity(pnGravity | Gravity.CENTER_HORIZONTAL, 0, 0);
                    }
                } else {
                    loToast = Toast.makeText(loContext, psMensaje, Toast.LENGTH_SHORT);
                }
                ioToast = loToast;
                loToast.show();
            }
        });
    }

    // Toasts need a Looper thread; calls from worker threads are posted to the main one.
    private static void subEnHiloPrincipal(Runnable poTarea) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            poTarea.run();
        } else {
            new Handler(Looper.getMainLooper()).post(poTarea);
        }
    }
}
