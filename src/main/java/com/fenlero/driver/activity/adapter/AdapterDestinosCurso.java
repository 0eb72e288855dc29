/*
 * Binds each BeanDestino of the list to one row of the multipoint item layout. Each row shows the
 * address, capitalised word by word, with a connector view below it. The list is stored by
 * reference, so the owner's later changes appear after a notify call.
 */
package com.fenlero.driver.activity.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlero.driver.bean.BeanDestino;
import com.fenlero.driver.databinding.ItemDestinosMultipuntoBinding;
import com.fenlero.driver.util.UtilText;

import java.util.List;

/**
 * Lists the destination addresses of a service in order. Only dirDestino is read, so beans built
 * from bare addresses work too.
 */
public class AdapterDestinosCurso extends RecyclerView.Adapter<AdapterDestinosCurso.RowViewHolder> {
    private List<BeanDestino> itemsDestino;

    public AdapterDestinosCurso(List<BeanDestino> itemsDestino) {
        // Held as given; getItemCount and binding read it live.
        this.itemsDestino = itemsDestino;
    }

    @NonNull
    @Override
    public RowViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        ItemDestinosMultipuntoBinding binding = ItemDestinosMultipuntoBinding.inflate(
                LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new RowViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RowViewHolder holder, int position) {
        BeanDestino bean = itemsDestino.get(position);
        // A null address becomes an empty string, so capitalizeFully is never handed null.
        String lsDireccion = bean.getDirDestino() == null ? "" : bean.getDirDestino();
        // For the connector set next: with three stops, positions 0 and 1 show it and position 2
        // hides it. INVISIBLE keeps its space, so the last row stays aligned with the others.
        holder.binding.alertMensajeNtTxvDestino.setText(UtilText.capitalizeFully(lsDireccion, ' '));
        // The connector line joins each stop to the next one, so the last row has none.
        holder.binding.alertMensajeNtView.setVisibility(position == itemsDestino.size() - 1 ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return itemsDestino.size();
    }

    /**
     * Keeps the generated binding so binding reaches the row's views without findViewById.
     */
    static class RowViewHolder extends RecyclerView.ViewHolder {
        private final ItemDestinosMultipuntoBinding binding;

        RowViewHolder(ItemDestinosMultipuntoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
