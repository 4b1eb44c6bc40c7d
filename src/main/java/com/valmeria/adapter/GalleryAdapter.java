/*
 * Gallery adapter showing one image per BaseResource, decoded from the asset named by its file
 * name. The default asset and then the logo drawable serve as fallbacks. Recycled views carry a
 * GalleryViewHolder in their tag, so the image view is looked up once.
 */
package com.valmeria.adapter;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.valmeria.R;
import com.valmeria.model.BaseResource;
import com.valmeria.util.AppConfig;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("rawtypes")
public class GalleryAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private AssetManager assets;
    private List items;

    public GalleryAdapter(Context context, List items) {
        inflater = LayoutInflater.from(context);
        assets = context.getAssets();
        // A null list becomes an empty one, so getCount returns 0 instead of throwing.
        if (items != null) {
            this.items = items;
        } else {
            this.items = new ArrayList();
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GalleryViewHolder holder;

        if (convertView == null) {
            holder = new GalleryViewHolder();
            convertView = inflater.inflate(R.layout.gallery_item, null);
            holder.image = (ImageView) convertView.findViewById(R.id.gallery_item_img);
            convertView.setTag(holder);
        } else {
            holder = (GalleryViewHolder) convertView.getTag();
        }

        BaseResource item = (BaseResource) items.get(position);
        InputStream is = null;
        try {
            // A null or empty file name uses the default image, and an IOException on the named
            // asset retries with the default.
            if (item.getFileName() == null || item.getFileName().equals("")) {
                is = assets.open(AppConfig.DEFAULT_IMAGE_PATH);
            } else {
                is = assets.open(item.getFileName());
                if (is == null) {
                    is = assets.open(AppConfig.DEFAULT_IMAGE_PATH);
                }
            }
        } catch (IOException e) {
            try {
                is = assets.open(AppConfig.DEFAULT_IMAGE_PATH);
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            e.printStackTrace();
        }
        // is stays null only when the default asset also failed, so the logo drawable is shown.
        if (is != null) {
            // decodeStream returns null for data it cannot decode, which leaves the image view
            // without a bitmap.
            Bitmap bm = BitmapFactory.decodeStream(is);
            holder.image.setImageBitmap(bm);
            try {
                // Closed after decoding, so no bound item keeps an asset stream open.
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            holder.image.setImageResource(R.drawable.logo);
        }
        return convertView;
    }
}
