// Stand-in for the maker's library pe.com.sielibsdroid, rebuilt from its callers: builds a centered AlertDialog from the library frame (title, message, content layout, buttons).
package pe.com.sielibsdroid.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;

import com.fenlero.driver.R;

/**
 * The frame is inflated in the constructor, so findViewById works before getAlertDialog().
 * The title defaults to the app's name; buttons stay hidden until set and never close the dialog
 * by themselves.
 */
public class SDDialogBuilder {

    private final Context ioContext;
    private final View ioRoot;
    private final TextView ioTxvTitulo;
    private final TextView ioTxvMensaje;
    private final Button ioBtnPositivo;
    private final Button ioBtnNegativo;
    private boolean ibCancelable = true;
    private AlertDialog ioDialog;

    public SDDialogBuilder(Context poContext) {
        this.ioContext = poContext instanceof Activity ? poContext : new ContextThemeWrapper(poContext, R.style.SDTemaDialogo);
        this.ioRoot = LayoutInflater.from(ioContext).inflate(R.layout.sd_dialog, null);
        this.ioTxvTitulo = ioRoot.findViewById(R.id.sd_dlg_txv_titulo);
        this.ioTxvMensaje = ioRoot.findViewById(R.id.sd_dlg_txv_mensaje);
        this.ioBtnPositivo = ioRoot.findViewById(R.id.sd_dlg_btn_positivo);
        this.ioBtnNegativo = ioRoot.findViewById(R.id.sd_dlg_btn_negativo);
        ioTxvTitulo.setText(poContext.getApplicationInfo().loadLabel(poContext.getPackageManager()));
    }

    public SDDialogBuilder(Context poContext, @LayoutRes int pnLayout) {
        this(poContext);
        LayoutInflater.from(ioContext).inflate(pnLayout, (FrameLayout) ioRoot.findViewById(R.id.sd_dlg_contenido), true);
    }

    public SDDialogBuilder(Context poContext, @LayoutRes int pnLayout, @StringRes int pnTitulo) {
        this(poContext, pnLayout, poContext.getString(pnTitulo));
    }

    public SDDialogBuilder(Context poContext, @LayoutRes int pnLayout, String psTitulo) {
        this(poContext, pnLayout);
        ioTxvTitulo.setText(psTitulo);
    }

    public SDDialogBuilder(Context poContext, String psTitulo, String psMensaje) {
        this(poContext, psMensaje);
        ioTxvTitulo.setText(psTitulo);
    }

    public SDDialogBuilder(Context poContext, String psMensaje) {
        this(poContext);
        setMessage(psMensaje);
    }

    /**
     * A view of the frame or of the content layout.
     */
    public View findViewById(int pnId) {
        return ioRoot.findViewById(pnId);
    }

    public void setMessage(String psMensaje) {
        ioTxvMensaje.setText(psMensaje);
        ioTxvMensaje.setVisibility(View.VISIBLE);
    }

    /**
     * Hides (true) or shows (false) the title.
     */
    public void setTitleEmpty(boolean pbVacio) {
        ioTxvTitulo.setVisibility(pbVacio ? View.GONE : View.VISIBLE);
    }

    public void setCancelable(boolean pbCancelable) {
        this.ibCancelable = pbCancelable;
        if (ioDialog != null) {
            ioDialog.setCancelable(pbCancelable);
        }
    }

    public void setPositiveButton(String psTexto, View.OnClickListener poListener) {
        subConfigurarBoton(ioBtnPositivo, psTexto, poListener);
    }

    public void setNegativeButton(String psTexto, View.OnClickListener poListener) {
        subConfigurarBoton(ioBtnNegativo, psTexto, poListener);
    }

    /**
     * Creates the dialog the first time (without showing it) and returns it.
     */
    public AlertDialog getAlertDialog() {
        if (ioDialog == null) {
            if (ioRoot.getParent() instanceof ViewGroup) {
                ((ViewGroup) ioRoot.getParent()).removeView(ioRoot);
            }
            ioDialog = new AlertDialog.Builder(ioContext)
                    .setView(ioRoot)
                    .setCancelable(ibCancelable)
                    .create();
            SDDialog.subPrepararVentana(ioDialog, ioContext);
        }
        return ioDialog;
    }

    /**
     * The dialog made by getAlertDialog(), or null before it.
     */
    public Dialog getDialogCreate() {
        return ioDialog;
    }

    private void subConfigurarBoton(Button poBoton, String psTexto, View.OnClickListener poListener) {
        poBoton.setText(psTexto);
        poBoton.setOnClickListener(poListener);
        poBoton.setVisibility(View.VISIBLE);
        ioRoot.findViewById(R.id.sd_dlg_lyt_botones).setVisibility(View.VISIBLE);
    }
}
