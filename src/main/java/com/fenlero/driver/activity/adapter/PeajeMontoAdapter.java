package com.fenlero.driver.activity.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * Spinner adapter for the parking and toll amounts. The caller fills it with addAll.
 */
public class PeajeMontoAdapter extends ArrayAdapter<String> {

    public PeajeMontoAdapter(Context context) {
        super(context, android.R.layout.simple_spinner_item);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }
}
