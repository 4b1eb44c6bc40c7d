/*
 * Adapter for MainActivity's grid of ItemInfo entries. Each cell shows a thumbnail from the asset
 * path stored in the item's author field, its title, and the cover field as a count label. Cells
 * get a fixed height passed in at construction. Recycled cells reuse a GridViewHolder kept in the
 * view tag.
 */
package com.valmeria.adapter;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmeria.R;
import com.valmeria.model.ItemInfo;
import com.valmeria.util.AppConfig;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("rawtypes")
public class GridAdapter extends BaseAdapter {
    private List items;
    private LayoutInflater inflater;
    private AssetManager assets;
    /**
     * Pixel height for every cell; GridSizeListener passes a quarter of the grid's measured
     * height, e.g. an 800-pixel grid gives 200-pixel cells.
     */
    private int itemHeight;

    public GridAdapter(Context context, List items, int height) {
        if (items != null) {
            this.items = items;
        } else {
            this.items = new ArrayList();
        }
        inflater = LayoutInflater.from(context);
        assets = context.getResources().getAssets();
        this.itemHeight = height;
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
        GridViewHolder holder;

        if (convertView == null) {
            holder = new GridViewHolder();
            convertView = inflater.inflate(R.layout.gridview_item, null);

            holder.image = (ImageView) convertView.findViewById(R.id.grid_img);
            holder.title = (TextView) convertView.findViewById(R.id.grid_text);
            holder.count = (TextView) convertView.findViewById(R.id.grid_sum);

            // Height is set only when a cell is first inflated; recycled cells keep it, and
            // itemHeight never changes after construction.
            convertView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, itemHeight));

            convertView.setTag(holder);
        } else {
            holder = (GridViewHolder) convertView.getTag();
        }

        InputStream is = null;
        try {
            // The author field holds the thumbnail's asset path. Null or empty uses the default
            // image, and an IOException on that path retries with the default.
            if (((ItemInfo) items.get(position)).getAuthor() == null || ((ItemInfo) items.get(position)).getAuthor().equals("")) {
                is = assets.open(AppConfig.DEFAULT_IMAGE_PATH);
            } else {
                is = assets.open(((ItemInfo) items.get(position)).getAuthor());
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
        // Null here means even the default asset could not be opened, so the logo drawable is used
        // instead.
        if (is != null) {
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

        holder.title.setText(((ItemInfo) items.get(position)).getTitle());
        // The cover field supplies the text of the count label.
        holder.count.setText(((ItemInfo) items.get(position)).getCover());

        return convertView;
    }
}
