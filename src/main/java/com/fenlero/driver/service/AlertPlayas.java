package com.fenlero.driver.service;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.fenlero.driver.R;

/**
 * Overlay dialog with the beaches notice and a single button. It shows itself when built; only that
 * button closes it.
 */
public class AlertPlayas extends AlertDialog {
    private Button entendido;

    public AlertPlayas(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Overlay window type, so it can also appear from a service context.
        getWindow().setType(Build.VERSION.SDK_INT < Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_SYSTEM_ALERT : WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // show() first: AlertDialog installs its own layout on creation and would replace ours.
        show();
        setContentView(R.layout.dialog_popup_playas);
        setCancelable(false);
        setEntendido((Button) findViewById(R.id.dlg_popupp_btn_entendido));
        getEntendido().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public Button getEntendido() {
        return entendido;
    }

    public void setEntendido(Button entendido) {
        this.entendido = entendido;
    }
}
