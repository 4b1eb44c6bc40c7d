package com.valmeria.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches a grid cell's title, count label and image so that recycled cells skip lookups.
 */
class GridViewHolder {
    public TextView title, count;
    public ImageView image;
}
