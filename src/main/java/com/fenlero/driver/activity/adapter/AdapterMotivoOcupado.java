/*
 * Shows each BeanParametro reason as a card with single selection. Binding stores the row's bean
 * in its holder. A tap on the row or its text records the adapter position in the public
 * selected_item, passes the holder's bean to the listener, then redraws every row so only the
 * chosen one stays highlighted. The listener is called on every tap without a null check, so it
 * has to be supplied.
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
import com.fenlero.driver.activity.listener.OnItemSelectedListener;
import com.fenlero.driver.bean.BeanParametro;

import java.util.ArrayList;

import pe.com.sielibsdroid.util.SDUtil;

/**
 * Lists the reasons for going busy ("ocupado"). A tap highlights the row and hands its
 * BeanParametro to the listener; selected_item is -1 while nothing is chosen.
 */
public class AdapterMotivoOcupado extends RecyclerView.Adapter {
    /**
     * -1 matches no position, so every row binds plain until the first tap.
     */
    public int selected_item = -1;
    private ArrayList<BeanParametro> itemsMotivo;
    /**
     * Public and called directly on each tap; a null value would fail at the first tap.
     */
    public OnItemSelectedListener onItemSelectedListener;
    private Context context;

    public AdapterMotivoOcupado(ArrayList<BeanParametro> itemsMotivo, OnItemSelectedListener onItemSelectedListener, Context context) {
        this.itemsMotivo = itemsMotivo;
        this.onItemSelectedListener = onItemSelectedListener;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return itemsMotivo.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RowViewHolder row = (RowViewHolder) holder;

        BeanParametro bean = itemsMotivo.get(position);

        // Same look as the cancellation reasons: grey tint and a 5px stroke on the chosen row.
        if (position == selected_item) {
            row.card_view_item.setBackgroundTintList(ColorStateList.valueOf(SDUtil.getColor(context, R.color.md_blue_grey_400)));
            row.card_view_item.setStrokeColor(SDUtil.getColor(context, R.color.md_blue_grey_400));
            row.card_view_item.setStrokeWidth(5);
        } else {
            row.card_view_item.setBackgroundTintList(ColorStateList.valueOf(SDUtil.getColor(context, R.color.background_grey_100)));
            // The stroke colour stays as it was, but width 0 hides it. A recycled holder may still
            // carry the highlighted style, so the reset is needed.
            row.card_view_item.setStrokeWidth(0);
        }

        // The reason text is the master's description.
        row.item_motivo_rechazo_name.setText(bean.getValorParametro());

        // Recycling rebinds this field, so a tap hands over the bean currently shown in that row,
        // not the one the holder first displayed.
        row.bean = bean;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_motivo_rechazo, viewGroup, false);
        return new RowViewHolder(view);
    }

    private class RowViewHolder extends RecyclerView.ViewHolder {

        public TextView item_motivo_rechazo_name;
        /**
         * Filled in onBindViewHolder and read by the click listener.
         */
        public BeanParametro bean;
        public MaterialCardView card_view_item;

        public RowViewHolder(View itemView) {
            super(itemView);
            card_view_item = itemView.findViewById(R.id.card_view_item);
            item_motivo_rechazo_name = itemView.findViewById(R.id.item_motivo_rechazo_name);
            View.OnClickListener seleccionar = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is stored before the listener runs, so it can read it.
                    selected_item = getAdapterPosition();
                    onItemSelectedListener.onItemSelected(bean);
                    // Runs after the callback, so every row is rebound and the previous choice
                    // loses its highlight.
                    notifyDataSetChanged();
                }
            };
            // Text and card share one listener, so a tap anywhere on the row selects it.
            item_motivo_rechazo_name.setOnClickListener(seleccionar);
            itemView.setOnClickListener(seleccionar);
        }
    }
}
