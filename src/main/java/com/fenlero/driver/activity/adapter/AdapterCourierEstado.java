/*
 * Shows each state string as a card and keeps a single selection. A tap stores the row's adapter
 * position in the public selected_item and redraws every row. Binding then paints the row at that
 * index highlighted and all the others plain. No callback is fired; the selection lives only in
 * that field.
 */
package com.fenlero.driver.activity.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.fenlero.driver.R;

import java.util.ArrayList;

import pe.com.sielibsdroid.util.SDUtil;

/**
 * Lists the courier delivery states ("Entregado", "No Entregado"). The tapped row is highlighted
 * and its index kept in selected_item, which stays -1 while nothing is chosen.
 */
public class AdapterCourierEstado extends RecyclerView.Adapter {
    /**
     * -1 matches no position, so every row binds plain until the first tap.
     */
    public int selected_item = -1;
    private ArrayList<String> itemsEstado;
    private Context context;

    public AdapterCourierEstado(Context context, ArrayList<String> itemsEstado) {
        this.context = context;
        this.itemsEstado = itemsEstado;
    }

    @Override
    public int getItemCount() {
        // The list is held by reference, so its size is read at each call.
        return itemsEstado.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RowViewHolder row = (RowViewHolder) holder;

        // Same look as the cancellation reasons: grey tint and a 5px stroke on the chosen row.
        if (position == selected_item) {
            row.card_view_item.setBackgroundTintList(ColorStateList.valueOf(SDUtil.getColor(context, R.color.md_blue_grey_400)));
            row.card_view_item.setStrokeColor(SDUtil.getColor(context, R.color.md_blue_grey_400));
            row.card_view_item.setStrokeWidth(5);
        } else {
            row.card_view_item.setBackgroundTintList(ColorStateList.valueOf(SDUtil.getColor(context, R.color.background_grey_100)));
            // The stroke colour stays as it was, but width 0 hides it. The reset matters because a
            // recycled holder may still carry the highlighted style.
            row.card_view_item.setStrokeWidth(0);
        }

        row.item_motivo_rechazo_name.setText(itemsEstado.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_motivo_rechazo, viewGroup, false);
        return new RowViewHolder(view);
    }

    private class RowViewHolder extends RecyclerView.ViewHolder {

        public TextView item_motivo_rechazo_name;
        public MaterialCardView card_view_item;

        public RowViewHolder(View itemView) {
            super(itemView);
            card_view_item = itemView.findViewById(R.id.card_view_item);
            item_motivo_rechazo_name = itemView.findViewById(R.id.item_motivo_rechazo_name);
            View.OnClickListener seleccionar = new View.OnClickListener() {
                // If the row is being moved or removed, getAdapterPosition returns
                // RecyclerView.NO_POSITION, which is -1, so the selection is cleared.
                @Override
                public void onClick(View v) {
                    // The caller reads selected_item when the dialog is accepted.
                    selected_item = getAdapterPosition();
                    // Rebinding every row removes the old highlight and draws the new one in a
                    // single pass.
                    notifyDataSetChanged();
                }
            };
            // Both the text and the whole card share one listener, so a tap anywhere on the row
            // selects it.
            item_motivo_rechazo_name.setOnClickListener(seleccionar);
            itemView.setOnClickListener(seleccionar);
        }
    }
}
