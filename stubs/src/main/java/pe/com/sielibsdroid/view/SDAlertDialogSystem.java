// Stand-in for the maker's library pe.com.sielibsdroid, rebuilt from its callers: an error/information alert that shows itself on creation, also over other apps from a Service.
package pe.com.sielibsdroid.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenlero.driver.R;

import pe.com.sielibsdroid.util.ConfiguracionLib;
import pe.com.sielibsdroid.view.dialog.SDDialog;

public class SDAlertDialogSystem {

    private final Dialog ioDialog;
    private final Button ioBtnAccept;

    /**
     * Builds and shows the alert. The accept button closes it until the caller sets its own
     * listener.
     */
    public SDAlertDialogSystem(Context poContext, String psTitulo, String psMensaje, ConfiguracionLib.EnumTypeDialog poTipo) {
        ioDialog = new Dialog(poContext, R.style.SDTemaDialogo);
        ioDialog.setContentView(R.layout.sd_alert_dialog_system);
        ioDialog.setCancelable(false);
        ((TextView) ioDialog.findViewById(R.id.sd_ads_txv_titulo)).setText(psTitulo);
        ((TextView) ioDialog.findViewById(R.id.sd_ads_txv_mensaje)).setText(psMensaje);
        ((ImageView) ioDialog.findViewById(R.id.sd_ads_imv_icono)).setImageResource(
                poTipo == ConfiguracionLib.EnumTypeDialog.ERROR ? R.drawable.sd_ic_error : R.drawable.sd_ic_informacion);
        ioBtnAccept = ioDialog.findViewById(R.id.sd_ads_btn_aceptar);
        ioBtnAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        SDDialog.subPrepararVentana(ioDialog, poContext);
        show();
    }

    public Button getBtnAccept() {
        return ioBtnAccept;
    }

    public void show() {
        ioDialog.show();
    }

    public void dismiss() {
        ioDialog.dismiss();
    }
}
