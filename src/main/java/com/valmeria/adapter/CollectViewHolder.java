/*
 * Caches a saved-entry row's three text views and thumbnail so that recycled rows skip lookups.
 */
package com.valmeria.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class CollectViewHolder {
    public TextView title, time, author;
    public ImageView image;
}
