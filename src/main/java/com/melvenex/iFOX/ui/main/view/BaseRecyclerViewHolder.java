/*
 * Gives adapters a public convertView field that is the same view as itemView, set once here.
 */
package com.melvenex.iFOX.ui.main.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView 的基础 ViewHolder，convertView 即 itemView
 */
public class BaseRecyclerViewHolder extends RecyclerView.ViewHolder {
    public View convertView;

    public BaseRecyclerViewHolder(View itemView) {
        super(itemView);
        this.convertView = itemView;
    }
}
