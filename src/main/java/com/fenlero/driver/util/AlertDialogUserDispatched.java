/*
 * The dialog keeps one private working list of passengers, ioUsuarios. The constructor copies the
 * caller's list into it, wires the add, accept and cancel buttons, and draws the rows. Each add,
 * and each row's delete button, changes that list and then redraws every row. Aceptar hands the
 * listener a copy of the list. The caller must still call show() to display the dialog.
 */
package com.fenlero.driver.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.fenlero.driver.R;
import com.fenlero.driver.bean.BeanGeneric;
import com.fenlero.driver.databinding.DialogUserDispatchedBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pe.com.sielibsdroid.util.ConfiguracionLib;
import pe.com.sielibsdroid.view.SDToast;

/**
 * Dialog to list the passengers to dispatch: DNI and name are typed and added one by one, a row
 * can be removed, and Aceptar returns the list (each BeanGeneric holds "dni" and "nombre").
 * Cancelar closes it without a result.
 */
public class AlertDialogUserDispatched {

    /**
     * The callback is called only by Aceptar, with a new ArrayList, so later changes inside the
     * dialog do not reach the caller.
     */
    public interface IAlerDialogUserDispatched {
        void sendResultDialog(List<BeanGeneric> lst);
    }

    private static final String KEY_DNI = "dni";
    private static final String KEY_NOMBRE = "nombre";

    private final Context ioContext;
    private final IAlerDialogUserDispatched ioListener;
    /**
     * Adds and removals go to this list and never to the caller's list; only the bean references
     * are shared.
     */
    private final List<BeanGeneric> ioUsuarios = new ArrayList<>();
    private final DialogUserDispatchedBinding ioBinding;
    private final AlertDialog ioDialog;

    public AlertDialogUserDispatched(Context poContext, ConfiguracionLib.EnumTypeDialog poTipo,
                                     IAlerDialogUserDispatched poListener, List<BeanGeneric> poUsuarios) {
        this.ioContext = poContext;
        this.ioListener = poListener;
        // A null initial list simply starts the dialog empty.
        if (poUsuarios != null) {
            ioUsuarios.addAll(poUsuarios);
        }

        ioBinding = DialogUserDispatchedBinding.inflate(LayoutInflater.from(poContext));
        // Only ERROR gets the error icon; any other type, null included, shows the information
        // icon.
        ioBinding.dlgconfirmationIcon.setImageResource(
                poTipo == ConfiguracionLib.EnumTypeDialog.ERROR ? R.drawable.sd_ic_error : R.drawable.sd_ic_informacion);
        ioBinding.dlgconfirmationTxvtitulo.setText(R.string.mp_dialog_user_dispatched_titulo);
        ioBinding.dlgConfirmationTextmessage.setText(R.string.mp_dialog_user_dispatched_mensaje);

        ioBinding.dialogUserDispatchedAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                subAgregar();
            }
        });

        // Back and outside touches do not close the dialog, so it closes only through its two
        // buttons.
        ioDialog = new AlertDialog.Builder(poContext)
                .setView(ioBinding.getRoot())
                .setCancelable(false)
                .create();

        // These handlers are wired only after ioDialog exists, because both of them dismiss it.
        ioBinding.dlgconfirmationButtonaccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ioDialog.dismiss();
                // The dialog is dismissed before the result is delivered, and the result is a
                // snapshot of the current rows.
                ioListener.sendResultDialog(new ArrayList<>(ioUsuarios));
            }
        });
        ioBinding.dlgconfirmationButtoncancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ioDialog.dismiss();
            }
        });

        // The first render shows any passengers passed in, so a list that is opened again keeps
        // its earlier entries.
        subMostrarUsuarios();
    }

    public void show() {
        ioDialog.show();
    }

    /**
     * Adds the typed passenger; both fields are required.
     */
    private void subAgregar() {
        // Trimming makes a field that holds only spaces count as empty.
        String lsDni = String.valueOf(ioBinding.dialogUserDispatchedDni.getText()).trim();
        String lsNombre = String.valueOf(ioBinding.dialogUserDispatchedNombre.getText()).trim();
        if (lsDni.isEmpty() || lsNombre.isEmpty()) {
            // A rejected entry shows the dialog's message as a hint and adds nothing.
            SDToast.showToastCustom(ioContext, ioContext.getString(R.string.mp_dialog_user_dispatched_mensaje));
            return;
        }
        // These keys must match the ones read back in subMostrarUsuarios. Duplicates are not
        // checked, so the same DNI added twice gives two rows.
        HashMap<String, String> loValores = new HashMap<>();
        loValores.put(KEY_DNI, lsDni);
        loValores.put(KEY_NOMBRE, lsNombre);
        BeanGeneric loUsuario = new BeanGeneric();
        loUsuario.setValues(loValores);
        ioUsuarios.add(loUsuario);

        // The fields are cleared only after a successful add, so a rejected entry stays on screen
        // to be corrected.
        ioBinding.dialogUserDispatchedDni.setText("");
        ioBinding.dialogUserDispatchedNombre.setText("");
        subMostrarUsuarios();
    }

    /**
     * One row per passenger ("DNI - Nombre") with a button that removes it.
     */
    private void subMostrarUsuarios() {
        LinearLayout loContenedor = ioBinding.dialogUserDispatchedContainer;
        // The whole container is rebuilt from ioUsuarios after every add and removal, so the rows
        // always match the list.
        loContenedor.removeAllViews();
        for (final BeanGeneric loUsuario : ioUsuarios) {
            LinearLayout loFila = new LinearLayout(ioContext);
            loFila.setOrientation(LinearLayout.HORIZONTAL);

            TextView loTexto = new TextView(ioContext);
            HashMap<String, String> loValores = loUsuario.getValues();
            // Only the shown name is capitalized, and the stored value is unchanged. For example,
            // "ANA PEREZ" shows as "Ana Perez"; the DNI is shown as typed.
            loTexto.setText(loValores.get(KEY_DNI) + " - " + UtilText.capitalizeFully(loValores.get(KEY_NOMBRE)));
            // A width of 0 with weight 1 lets the text take the free width, so the delete button
            // keeps its own size at the row's end.
            loFila.addView(loTexto, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));

            ImageButton loQuitar = new ImageButton(ioContext);
            loQuitar.setImageResource(android.R.drawable.ic_menu_delete);
            loQuitar.setBackground(null);
            loQuitar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This removes the first element equal to the captured bean, then redraws,
                    // which throws away this row and its listener.
                    ioUsuarios.remove(loUsuario);
                    subMostrarUsuarios();
                }
            });
            loFila.addView(loQuitar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            loContenedor.addView(loFila);
        }
    }
}
