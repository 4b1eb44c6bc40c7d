package com.valmeria.adapter;

import android.widget.ImageView;

/**
 * Holds a gallery item's single image view so that recycled views skip findViewById.
 */
class GalleryViewHolder {
    public ImageView image;
}
