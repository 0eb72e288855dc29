package com.fenlero.driver.activity.autos;

import android.content.Intent;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.fenlero.driver.ApplicationClass;
import com.fenlero.driver.R;
import com.fenlero.driver.activity.ActFragPosicionActual;
import com.fenlero.driver.bean.BeanConductor;
import com.fenlero.driver.util.UtilClient;

import java.util.ArrayList;

import pe.com.sielibsdroid.actividad.SDCompactActivity;
import pe.com.sielibsdroid.binder.SDBindView;

/**
 * Vehicle list shown after log-in: the vehicles of the stored driver. Choosing one starts the
 * working day screen (the main map).
 */
public class ActVehiculoListado extends SDCompactActivity {

    @SDBindView(R.id.avl_lstVehiculos) ListView lstVehiculos;

    @Override
    protected void subSetControles() {
        setContentView(R.layout.activity_vehiculo_listado);
        setStatusBarDark(UtilClient.fnIfClientStatusBarDark(this));

        // The driver record carries the vehicle assigned by the company.
        BeanConductor loConductor = ApplicationClass.getInstance().getCurrentConductor();
        ArrayList<String> loVehiculos = new ArrayList<>();
        loVehiculos.add(getString(R.string.avl_vehiculo, loConductor.getPlaca(), loConductor.getMarca(), loConductor.getColor()));
        lstVehiculos.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, loVehiculos));
        lstVehiculos.setOnItemClickListener((parent, view, position, id) -> subGoToPosicionActual());
    }

    private void subGoToPosicionActual() {
        // A driver who just logged in has not started a working day.
        String lsEstado = ApplicationClass.getInstance().getEstadoConductor();
        Log.i(TAG, "subGoToPosicionActual estado: " + lsEstado);
        if (lsEstado == null || lsEstado.isEmpty()) {
            ApplicationClass.getInstance().setJornada("finJornada");
        }
        Intent intent = new Intent(this, ActFragPosicionActual.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
}
