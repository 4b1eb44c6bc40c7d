/*
 * Opens TitleListActivity for the tapped category. The item's title becomes the header text, its
 * summary the asset file to list, and its author the image extra.
 */
package com.valmeria;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.valmeria.model.ItemInfo;

/**
 * 点击某个分类条目进入子列表
 * 
 * 
 */
class TitleItemClickListener implements AdapterView.OnItemClickListener {

	final MainActivity activity;

	TitleItemClickListener(MainActivity act) {
		this.activity = act;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The grid position indexes items directly.
		ItemInfo item = (ItemInfo) activity.items.get(position);
		String file = item.getSummary();
		String title = item.getTitle();
		Intent intent = new Intent(activity, TitleListActivity.class);
		intent.putExtra("logoText", title);
		intent.putExtra("file", file);
		String image = item.getAuthor();
		intent.putExtra("img", image);
		activity.startActivity(intent);
	}

}
