package com.fenlero.driver.activity.adapter;

import android.content.Context;

import com.fenlero.driver.activity.listener.OnItemSelectedListener;
import com.fenlero.driver.bean.BeanParametro;

import java.util.ArrayList;

/**
 * Lists the reasons for a failed courier delivery ("no entrega"), with the same rows and selection
 * as the busy reasons of AdapterMotivoOcupado.
 */
public class AdapterNoEntrega extends AdapterMotivoOcupado {

    public AdapterNoEntrega(Context context, ArrayList<BeanParametro> itemsMotivo, OnItemSelectedListener onItemSelectedListener) {
        super(itemsMotivo, onItemSelectedListener, context);
    }
}
