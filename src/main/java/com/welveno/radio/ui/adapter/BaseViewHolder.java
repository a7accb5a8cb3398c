/*
 * Abstract base holder that passes the item view straight to RecyclerView.ViewHolder and keeps no
 * state of its own.
 */
package com.welveno.radio.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView.ViewHolder 的基类。
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
