package com.valmeria.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches a recommendation row's title, description and image views for recycling.
 */
class RecommendViewHolder {
    public TextView title, desc;
    public ImageView image;
}
