// Stand-in for the maker's library pe.com.sielibsdroid, rebuilt from its callers: one-call message dialogs (bottom sheet or centered) with accept/cancel actions.
package pe.com.sielibsdroid.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import com.fenlero.driver.R;

public class SDDialog {

    /**
     * Bottom sheet with the message and an accept button that closes it.
     */
    public static void showDialogBottomSheet(Context poContext, String psMensaje) {
        final SDDialogBottomSheet loSheet = new SDDialogBottomSheet(poContext, psMensaje);
        loSheet.hideAfterClick(true);
        loSheet.setPositiveButton(poContext.getString(R.string.sd_dialog_aceptar), null);
        loSheet.show();
    }

    /**
     * Bottom sheet that runs onAccept when accepted; it can only be closed with the button.
     */
    public static void showDialogBottomSheetListener(Context poContext, String psMensaje, View.OnClickListener poOnAccept) {
        final SDDialogBottomSheet loSheet = new SDDialogBottomSheet(poContext, psMensaje);
        loSheet.setCancelable(false);
        loSheet.hideAfterClick(true);
        loSheet.setPositiveButton(poContext.getString(R.string.sd_dialog_aceptar), poOnAccept);
        loSheet.show();
    }

    /**
     * Bottom sheet that runs onAccept when accepted; cancel only closes it.
     */
    public static void showDialogBottomSheetListenerWithCancel(Context poContext, String psMensaje, View.OnClickListener poOnAccept) {
        final SDDialogBottomSheet loSheet = new SDDialogBottomSheet(poContext, psMensaje);
        loSheet.hideAfterClick(true);
        loSheet.setPositiveButton(poContext.getString(R.string.sd_dialog_aceptar), poOnAccept);
        loSheet.setNegativeButton(poContext.getString(R.string.sd_dialog_cancelar), null);
        loSheet.show();
    }

    /**
     * Centered dialog with the message and an accept button that closes it.
     */
    public static void showAlertDialog(Context poContext, String psMensaje) {
        subMostrarAlerta(poContext, psMensaje, true, null, false, null);
    }

    /**
     * Centered dialog that runs onAccept after closing; it can only be closed with the button.
     */
    public static void showAlertDialogListener(Context poContext, String psMensaje, View.OnClickListener poOnAccept) {
        subMostrarAlerta(poContext, psMensaje, false, poOnAccept, false, null);
    }

    /**
     * Centered dialog with accept and cancel; each closes it and then runs its listener.
     */
    public static void showAlertDialogListener(Context poContext, String psMensaje, View.OnClickListener poOnAccept,
                                               View.OnClickListener poOnCancel) {
        subMostrarAlerta(poContext, psMensaje, false, poOnAccept, true, poOnCancel);
    }

    /**
     * Centered dialog that runs onAccept (may be null) after closing; cancel only closes it.
     */
    public static void showAlertDialogListenerWithCancel(Context poContext, String psMensaje, View.OnClickListener poOnAccept) {
        subMostrarAlerta(poContext, psMensaje, false, poOnAccept, true, null);
    }

    /**
     * Lets a dialog built from a Service or application context show over other apps (the app
     * holds the draw-over-apps permission); activity dialogs are left as they are.
     */
    public static void subPrepararVentana(Dialog poDialog, Context poContext) {
        if (poContext instanceof Activity) {
            return;
        }
        Window loWindow = poDialog.getWindow();
        if (loWindow != null) {
            loWindow.setType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                    : WindowManager.LayoutParams.TYPE_PHONE);
        }
    }

    private static void subMostrarAlerta(Context poContext, String psMensaje, boolean pbCancelable,
                                         final View.OnClickListener poOnAccept, boolean pbConCancelar,
                                         final View.OnClickListener poOnCancel) {
        SDDialogBuilder loBuilder = new SDDialogBuilder(poContext, psMensaje);
        loBuilder.setCancelable(pbCancelable);
        final AlertDialog[] loDialog = new AlertDialog[1];
        loBuilder.setPositiveButton(poContext.getString(R.string.sd_dialog_aceptar), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loDialog[0].dismiss();
                if (poOnAccept != null) {
                    poOnAccept.onClick(v);
                }
            }
        });
        if (pbConCancelar) {
            loBuilder.setNegativeButton(poContext.getString(R.string.sd_dialog_cancelar), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loDialog[0].dismiss();
                    if (poOnCancel != null) {
                        poOnCancel.onClick(v);
                    }
                }
            });
        }
        loDialog[0] = loBuilder.getAlertDialog();
        loDialog[0].show();
    }
}
