/*
 * List adapter for recommended downloads. Each row shows a DownloadTask's title, its author text
 * as the description, and an image loaded by FileUtil from the task's type value. Clicking a row
 * starts that task's download through RecommendClickListener. The context and items fields are
 * package-visible because that listener reads them.
 */
package com.valmeria.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmeria.R;
import com.valmeria.model.DownloadTask;
import com.valmeria.util.FileUtil;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("rawtypes")
public class RecommendAdapter extends BaseAdapter {

    Context context;
    List items;

    private LayoutInflater inflater;

    public RecommendAdapter(Context context, List items) {
        // A null list is replaced with an empty one, so getCount returns 0.
        if (items == null) {
            this.items = new ArrayList();
        } else {
            this.items = items;
        }
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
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
        RecommendViewHolder holder;

        if (convertView == null) {
            holder = new RecommendViewHolder();
            convertView = inflater.inflate(R.layout.recommend_list_item, null);

            holder.image = (ImageView) convertView.findViewById(R.id.recommend_img);
            holder.title = (TextView) convertView.findViewById(R.id.recommend_name);
            holder.desc = (TextView) convertView.findViewById(R.id.recommend_desc);
            convertView.setTag(holder);
        } else {
            holder = (RecommendViewHolder) convertView.getTag();
        }

        DownloadTask item = (DownloadTask) items.get(position);
        holder.title.setText(item.getTitle());
        holder.desc.setText(item.getAuthor());
        // The task's type value is what FileUtil.loadImage receives together with the row's image
        // view.
        FileUtil.loadImage(item.getType(), holder.image);
        // A new listener is attached on every bind and replaces a recycled row's old one, so
        // clicks go to the row's current position.
        convertView.setOnClickListener(new RecommendClickListener(this, position));

        return convertView;
    }
}
