package com.fenlero.driver.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenlero.driver.bean.BeanTipoPago;

import java.util.List;

/**
 * ListView adapter with one row per payment type, showing its description.
 */
public class TipoPagoAdapter extends BaseAdapter {

    protected Context context;
    protected List<BeanTipoPago> items;

    public TipoPagoAdapter(Context context, List<BeanTipoPago> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are the payment type ids.
        return items.get(position).getIdTipoPago();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        // Recycled rows are reused; a new row is inflated only when none is offered.
        if (vi == null) {
            vi = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        TextView txvDescripcion = vi.findViewById(android.R.id.text1);
        txvDescripcion.setText(items.get(position).getDescripcion());
        return vi;
    }
}
