/*
 * Binds each zone row from one shared list: a capitalised name, the counts of free drivers and
 * pending services, and the distance through a string resource. A tap passes the row's bean to the
 * listener if one is set. The list is the caller's own object, not a copy, so each sort method
 * reorders it for the caller too and then redraws every row.
 */
package com.fenlero.driver.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlero.driver.R;
import com.fenlero.driver.activity.listener.OnItemSelectedListener;
import com.fenlero.driver.bean.BeanDisponiblePorZonasDet;
import com.fenlero.driver.databinding.ItemServDisponiblesBinding;
import com.fenlero.driver.util.UtilText;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Lists the zones with their free drivers, pending services and distance. The sort methods reorder
 * the list in place; a tap hands the row's BeanDisponiblePorZonasDet to the listener.
 */
public class AdapterServDisponibles extends RecyclerView.Adapter<AdapterServDisponibles.RowViewHolder> {
    private Context context;
    /**
     * Held by reference: code elsewhere that adds or removes zones changes what the adapter shows,
     * but the rows refresh only after a notify call.
     */
    private ArrayList<BeanDisponiblePorZonasDet> itemsZonas;
    /**
     * Public and nullable. The click handler reads it at tap time, so it can be replaced or
     * cleared after rows are bound.
     */
    public OnItemSelectedListener onItemSelectedListener;

    public AdapterServDisponibles(Context context, ArrayList<BeanDisponiblePorZonasDet> itemsZonas,
                                  OnItemSelectedListener onItemSelectedListener) {
        this.context = context;
        this.itemsZonas = itemsZonas;
        this.onItemSelectedListener = onItemSelectedListener;
    }

    @NonNull
    @Override
    public RowViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        ItemServDisponiblesBinding binding = ItemServDisponiblesBinding.inflate(
                LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new RowViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RowViewHolder holder, int position) {
        // Final so the click listener captures this position's bean. The listener is set again on
        // each bind, so a recycled row reports its new bean.
        final BeanDisponiblePorZonasDet bean = itemsZonas.get(position);
        ItemServDisponiblesBinding row = holder.binding;

        // A null zone name shows as empty text instead of being passed to capitalizeFully.
        row.itemSdZona.setText(UtilText.capitalizeFully(bean.getNombreZona() == null ? "" : bean.getNombreZona(), ' '));
        row.itemSdCantidadMoviles.setText(String.valueOf(bean.getCantidadMoviles()));
        row.itemSdCantidadServicios.setText(String.valueOf(bean.getCantidadServicios()));
        row.itemSdDistancia.setText(context.getString(R.string.mp_adapter_serv_disponibles_distancia, bean.getDistancia()));

        row.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelected(bean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return itemsZonas.size();
    }

    /**
     * Zones with the most free drivers first.
     */
    public void sortByCantidadMoviles() {
        Collections.sort(itemsZonas, new Comparator<BeanDisponiblePorZonasDet>() {
            @Override
            public int compare(BeanDisponiblePorZonasDet b1, BeanDisponiblePorZonasDet b2) {
                // The arguments are swapped, b2 before b1, which gives descending order (counts 0,
                // 5, 3 become 5, 3, 0). Collections.sort is stable, so zones with equal counts
                // keep their earlier relative order.
                return Integer.compare(b2.getCantidadMoviles(), b1.getCantidadMoviles());
            }
        });
        // A full refresh is used because any position may have moved.
        notifyDataSetChanged();
    }

    /**
     * Zones with the most pending services first.
     */
    public void sortByCantidadServicios() {
        Collections.sort(itemsZonas, new Comparator<BeanDisponiblePorZonasDet>() {
            @Override
            public int compare(BeanDisponiblePorZonasDet b1, BeanDisponiblePorZonasDet b2) {
                return Integer.compare(b2.getCantidadServicios(), b1.getCantidadServicios());
            }
        });
        notifyDataSetChanged();
    }

    /**
     * Alphabetical by zone name, the bean's natural order.
     */
    public void sortByZona() {
        Collections.sort(itemsZonas);
        notifyDataSetChanged();
    }

    /**
     * Nearest zones first.
     */
    public void sortByDistancia() {
        Collections.sort(itemsZonas, new Comparator<BeanDisponiblePorZonasDet>() {
            @Override
            public int compare(BeanDisponiblePorZonasDet b1, BeanDisponiblePorZonasDet b2) {
                // Ascending (2.5, 0.8, 1.2 becomes 0.8, 1.2, 2.5). Double.compare places NaN after
                // every number, so such rows end up last.
                return Double.compare(b1.getDistancia(), b2.getDistancia());
            }
        });
        notifyDataSetChanged();
    }

    static class RowViewHolder extends RecyclerView.ViewHolder {
        /**
         * Keeps the row's bound views so each bind needs no view lookups.
         */
        private final ItemServDisponiblesBinding binding;

        RowViewHolder(ItemServDisponiblesBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
