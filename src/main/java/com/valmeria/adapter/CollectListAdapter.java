/*
 * List adapter for saved entries. Each row shows a FileResource's title, source URL and url text,
 * plus a thumbnail decoded from an asset path. A failed thumbnail falls back to a default asset
 * and then to the logo drawable. Rows are recycled through a CollectViewHolder kept in the view
 * tag, so inflation and view lookups happen once per row view.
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
import android.widget.TextView;

import com.valmeria.R;
import com.valmeria.model.FileResource;
import com.valmeria.util.AppConfig;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("rawtypes")
public class CollectListAdapter extends BaseAdapter {

    /**
     * Starts as an empty list, so a null list passed to the constructor gives zero rows instead of
     * failing.
     */
    private List items = new ArrayList();
    private LayoutInflater inflater;
    private AssetManager assets;

    public CollectListAdapter(Context context, List items) {
        if (items != null) {
            this.items = items;
        }
        assets = context.getAssets();
        inflater = LayoutInflater.from(context);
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
        CollectViewHolder holder;

        if (convertView == null) {
            holder = new CollectViewHolder();
            // If inflation throws, null is returned in place of a row view.
            try {
                convertView = inflater.inflate(R.layout.coolect_list_item, null);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }

            holder.title = (TextView) convertView.findViewById(R.id.coolect_title);
            holder.time = (TextView) convertView.findViewById(R.id.coolect_time);
            holder.author = (TextView) convertView.findViewById(R.id.coolect_author);
            holder.image = (ImageView) convertView.findViewById(R.id.coolect_img);

            convertView.setTag(holder);
        } else {
            holder = (CollectViewHolder) convertView.getTag();
        }

        // Every item must be a FileResource, or this cast throws ClassCastException.
        FileResource item = (FileResource) items.get(position);

        holder.title.setText(item.getTitle());
        holder.time.setText(item.getSourceUrl());
        holder.author.setText(item.getUrl());

        InputStream is = null;
        try {
            // The item's directory is the asset path, and null or empty uses the default image. If
            // opening the named asset throws IOException, the default is tried once more.
            if (item.getDirectory() == null || item.getDirectory().equals("")) {
                is = assets.open(AppConfig.DEFAULT_IMAGE_PATH);
            } else {
                is = assets.open(item.getDirectory());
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
        // is is still null only when even the default asset failed to open, and then the built-in
        // logo is shown.
        if (is != null) {
            // The whole bitmap is decoded each time a row is bound, and the stream is closed right
            // after.
            Bitmap bm = BitmapFactory.decodeStream(is);
            holder.image.setImageBitmap(bm);
            try {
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
