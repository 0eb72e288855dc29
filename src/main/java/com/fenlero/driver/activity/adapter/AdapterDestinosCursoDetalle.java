package com.fenlero.driver.activity.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlero.driver.R;
import com.fenlero.driver.bean.BeanDestino;
import com.fenlero.driver.databinding.ItemDestinosCursoDetalleBinding;
import com.fenlero.driver.util.UtilText;

import java.util.List;

import pe.com.sielibsdroid.util.SDUtil;

/**
 * Lists the destinations of the service in progress with their reference, instruction, passenger
 * and contact number. The current destination (setId_destino) is marked. The call icon hands the
 * contact number to the OnItemSelectedListener; the SMS icon opens the SMS app.
 */
public class AdapterDestinosCursoDetalle extends RecyclerView.Adapter<AdapterDestinosCursoDetalle.RowViewHolder> {
    private List<BeanDestino> itemsDestino;
    private Context context;
    private int id_destino;
    private OnItemSelectedListener onItemSelectedListener;

    /**
     * Receives the contact number of the destination whose call icon was tapped.
     */
    public interface OnItemSelectedListener {
        void onItemSelected(String numCelular);
    }

    public AdapterDestinosCursoDetalle(List<BeanDestino> itemsDestino, Context context) {
        this.itemsDestino = itemsDestino;
        this.context = context;
    }

    public void setId_destino(int id_destino) {
        this.id_destino = id_destino;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    @NonNull
    @Override
    public RowViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        ItemDestinosCursoDetalleBinding binding = ItemDestinosCursoDetalleBinding.inflate(
                LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new RowViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RowViewHolder holder, int position) {
        final BeanDestino bean = itemsDestino.get(position);
        ItemDestinosCursoDetalleBinding row = holder.binding;

        // Destinations are numbered from 1 in list order.
        String lsIndice = String.valueOf(position + 1);
        row.txvNumberDestino.setText(lsIndice);
        row.itemDestinoTxtIndice.setText(context.getString(R.string.mp_adapter_destino_indice, position + 1));
        row.itemDestinoTxvDirOrigen.setText(UtilText.capitalizeFully(fnTexto(bean.getDirDestino()), ' '));

        subSetTextoOpcional(row.itemDestinoRefDestino, bean.getReferencia());
        row.servCLytReferenciaOrigen.setVisibility(row.itemDestinoRefDestino.getVisibility());
        subSetTextoOpcional(row.itemDestinoInstruccion, bean.getInstruccion());
        subSetTextoOpcional(row.itemDestinoPasajero, bean.getPasajero());

        // The phone row (number, call and SMS) only shows when the destination has a number.
        final String lsNumero = fnTexto(bean.getNumeroContacto()).trim();
        row.itemDestinoNumeroContacto.setText(lsNumero);
        row.viewTelf.setVisibility(lsNumero.isEmpty() ? View.GONE : View.VISIBLE);

        // The current destination gets the accent colour, the others the grey one.
        int lnColor = bean.getIdDestino() == id_destino ? R.color.colorAccent : R.color.md_blue_grey_400;
        row.itemDestinoPunto.setBackgroundTintList(ColorStateList.valueOf(SDUtil.getColor(context, lnColor)));

        row.itemDestinoCallPasajero.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelected(lsNumero);
                }
            }
        });
        row.itemDestinoEnviarSmsPasajero.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                subEnviarSms(lsNumero);
            }
        });
    }

    @Override
    public int getItemCount() {
        return itemsDestino.size();
    }

    private void subSetTextoOpcional(android.widget.TextView poTextView, String pcTexto) {
        // Empty values hide their line instead of leaving a blank gap.
        String lsTexto = fnTexto(pcTexto).trim();
        poTextView.setText(lsTexto);
        poTextView.setVisibility(lsTexto.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private String fnTexto(String pcTexto) {
        return pcTexto == null ? "" : pcTexto;
    }

    private void subEnviarSms(String pcNumero) {
        Log.i(getClass().getSimpleName(), "[subEnviarSms] numero: " + pcNumero);
        Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
        sendIntent.setData(Uri.parse("smsto:" + pcNumero));
        // Only when an SMS app can take it, so no ActivityNotFoundException is thrown.
        if (sendIntent.resolveActivity(context.getPackageManager()) != null) {
            if (!(context instanceof android.app.Activity)) {
                sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(sendIntent);
        }
    }

    static class RowViewHolder extends RecyclerView.ViewHolder {
        private final ItemDestinosCursoDetalleBinding binding;

        RowViewHolder(ItemDestinosCursoDetalleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
