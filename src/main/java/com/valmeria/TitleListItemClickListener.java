/*
 * Opens a screen for a tapped list row, chosen by the adapter's headType. Type 1 opens
 * ContentActivity with one text entry, and type 2 opens PicActivity with the whole picture list.
 * Any other type shows a no-resource toast.
 */
package com.valmeria;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.valmeria.adapter.ListAdapter;
import com.valmeria.model.BaseResource;
import com.valmeria.util.ToastUtil;

import java.io.Serializable;

class TitleListItemClickListener implements AdapterView.OnItemClickListener {
    final TitleListActivity activity;
    private final ListAdapter adapter;

    TitleListItemClickListener(TitleListActivity activity, ListAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 文字资源
        if (adapter.headType == 1) {
            BaseResource content;
            // Position 0 is the header row holding headItem, so the other rows are shifted by one:
            // row 3 maps to items.get(2).
            if (position == 0) {
                content = adapter.headItem;
            } else {
                content = (BaseResource) activity.items.get(position - 1);
            }
            Intent intent = new Intent(activity, ContentActivity.class);
            intent.putExtra("name", content.getTitle());
            // The resource's url travels under the "author" key and its file name under "file", so
            // the receiver must read these keys.
            intent.putExtra("author", content.getUrl());
            intent.putExtra("file", content.getFileName());
            intent.putExtra("title", activity.title);
            intent.putExtra("img", activity.imageUrl);
            activity.startActivity(intent);
        }
        // 图片资源
        else if (adapter.headType == 2) {
            Intent intent = new Intent(activity, PicActivity.class);
            // items is cast to Serializable below, which throws ClassCastException unless the list
            // object is serializable, such as an ArrayList.
            Bundle bundle = new Bundle();
            // 传递图片列表和当前第几张，以便于切换
            bundle.putSerializable("pics", (Serializable) activity.items);
            bundle.putInt("current_pic", position);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        } else {
            ToastUtil.show(activity.getString(R.string.noResourse), activity);
        }
    }
}
