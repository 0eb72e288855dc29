// Stand-in for the maker's library pe.com.sielibsdroid, rebuilt from its callers: a material bottom sheet with the library frame (title, message or content layout, buttons).
package pe.com.sielibsdroid.view.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.fenlero.driver.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Buttons stay hidden until set. By default a button only runs its listener; with
 * hideAfterClick(true) it also closes the sheet.
 */
public class SDDialogBottomSheet extends BottomSheetDialog {

    private final View ioRoot;
    private final Button ioBtnPositivo;
    private final Button ioBtnNegativo;
    private boolean ibHideAfterClick = false;

    private SDDialogBottomSheet(Context poContext) {
        super(poContext);
        this.ioRoot = LayoutInflater.from(getContext()).inflate(R.layout.sd_dialog, null);
        this.ioBtnPositivo = ioRoot.findViewById(R.id.sd_dlg_btn_positivo);
        this.ioBtnNegativo = ioRoot.findViewById(R.id.sd_dlg_btn_negativo);
        ioRoot.findViewById(R.id.sd_dlg_txv_titulo).setVisibility(View.GONE);
        setContentView(ioRoot);
        SDDialog.subPrepararVentana(this, poContext);
    }

    /**
     * Sheet with a message.
     */
    public SDDialogBottomSheet(Context poContext, String psMensaje) {
        this(poContext);
        TextView loTxvMensaje = ioRoot.findViewById(R.id.sd_dlg_txv_mensaje);
        loTxvMensaje.setText(psMensaje);
        loTxvMensaje.setVisibility(View.VISIBLE);
    }

    /**
     * Sheet with a content layout; its views are reachable with findViewById.
     */
    public SDDialogBottomSheet(Context poContext, @LayoutRes int pnLayout) {
        this(poContext);
        LayoutInflater.from(getContext()).inflate(pnLayout, (FrameLayout) ioRoot.findViewById(R.id.sd_dlg_contenido), true);
    }

    /**
     * Sheet with a title over a content layout.
     */
    public SDDialogBottomSheet(Context poContext, @LayoutRes int pnLayout, String psTitulo) {
        this(poContext, pnLayout);
        TextView loTxvTitulo = ioRoot.findViewById(R.id.sd_dlg_txv_titulo);
        loTxvTitulo.setText(psTitulo);
        loTxvTitulo.setVisibility(View.VISIBLE);
    }

    public void setPositiveButton(String psTexto, View.OnClickListener poListener) {
        subConfigurarBoton(ioBtnPositivo, psTexto, poListener);
    }

    public void setNegativeButton(String psTexto, View.OnClickListener poListener) {
        subConfigurarBoton(ioBtnNegativo, psTexto, poListener);
    }

    public void hidePositiveButton() {
        ioBtnPositivo.setVisibility(View.GONE);
    }

    public void hideNegativeButton() {
        ioBtnNegativo.setVisibility(View.GONE);
    }

    /**
     * With true, both buttons also close the sheet after their listener.
     */
    public void hideAfterClick(boolean pbHide) {
        this.ibHideAfterClick = pbHide;
    }

    private void subConfigurarBoton(Button poBoton, String psTexto, final View.OnClickListener poListener) {
        poBoton.setText(psTexto);
        poBoton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (poListener != null) {
                    poListener.onClick(v);
                }
                if (ibHideAfterClick) {
                    dismiss();
                }
            }
        });
        poBoton.setVisibility(View.VISIBLE);
        ioRoot.findViewById(R.id.sd_dlg_lyt_botones).setVisibility(View.VISIBLE);
    }
}
