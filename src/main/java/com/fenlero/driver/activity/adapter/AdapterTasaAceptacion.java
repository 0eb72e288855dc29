/*
 * Inflates item_tasa_aceptacion rows, looks up their six text views once per holder, and fills
 * them from the BeanReporteTasa at each position. The adapter is raw-typed, so onBindViewHolder
 * casts the holder it receives back to its own RowViewHolder.
 */
package com.fenlero.driver.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlero.driver.R;
import com.fenlero.driver.activity.ActTasaAceptacion;
import com.fenlero.driver.bean.BeanReporteTasa;

import java.util.ArrayList;

/**
 * One row per week or month of the acceptance report: the period, the acceptance percentage and
 * the totals of completed, rejected, not accepted and cancelled services. tipo is 1 (weekly) or
 * 2 (monthly) and only changes the period label.
 */
public class AdapterTasaAceptacion extends RecyclerView.Adapter {
    /**
     * Only the value 1 selects the weekly label. Any other tipo, not just 2, gets the monthly one.
     */
    private static final int SEMANAL = 1;

    private Context context;
    private ArrayList<BeanReporteTasa> itemsReporte;
    /**
     * Fixed at construction; a different period type needs a new adapter.
     */
    private int tipo;

    public AdapterTasaAceptacion(Context context, ArrayList<BeanReporteTasa> itemsReporte, int tipo) {
        this.context = context;
        this.itemsReporte = itemsReporte;
        this.tipo = tipo;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_tasa_aceptacion, viewGroup, false);
        return new RowViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates no other holder type.
        RowViewHolder row = (RowViewHolder) holder;
        BeanReporteTasa bean = itemsReporte.get(position);

        // For example, tipo 1 formats the week string with the start and end dates, while tipo 2
        // formats the month string with the same two dates.
        int lnPeriodo = tipo == SEMANAL ? R.string.mp_tasa_aceptacion_semana : R.string.mp_tasa_aceptacion_mes;
        row.txvPeriodo.setText(context.getString(lnPeriodo, bean.getFechaInicio(), bean.getFechaFin()));
        // parse drops a trailing ".0", so 80.0 shows as "80%".
        row.txvPorcentaje.setText(context.getString(R.string.mp_tasa_aceptacion_porcentaje, ActTasaAceptacion.parse(bean.getPorcentaje())));
        // Converted to text so a numeric total is not taken by setText(int) as a string resource
        // id.
        row.txvRealizados.setText(String.valueOf(bean.getTotalRealizados()));
        row.txvRechazados.setText(String.valueOf(bean.getTotalRechazados()));
        row.txvNoAceptados.setText(String.valueOf(bean.getTotalNoAceptados()));
        row.txvCancelados.setText(String.valueOf(bean.getTotalServiciosCancelados()));
    }

    @Override
    public int getItemCount() {
        return itemsReporte.size();
    }

    /**
     * An inner class, not static, so each holder keeps a reference to its adapter.
     */
    private class RowViewHolder extends RecyclerView.ViewHolder {
        public TextView txvPeriodo;
        public TextView txvPorcentaje;
        public TextView txvRealizados;
        public TextView txvRechazados;
        public TextView txvNoAceptados;
        public TextView txvCancelados;

        /**
         * Each view is found once here and reused on every later bind of this holder.
         */
        public RowViewHolder(View itemView) {
            super(itemView);
            txvPeriodo = itemView.findViewById(R.id.item_tasa_txv_periodo);
            txvPorcentaje = itemView.findViewById(R.id.item_tasa_txv_porcentaje);
            txvRealizados = itemView.findViewById(R.id.item_tasa_txv_realizados);
            txvRechazados = itemView.findViewById(R.id.item_tasa_txv_rechazados);
            txvNoAceptados = itemView.findViewById(R.id.item_tasa_txv_no_aceptados);
            txvCancelados = itemView.findViewById(R.id.item_tasa_txv_cancelados);
        }
    }
}
