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
		int index = position;
		// Position indexes items directly, so the grid must show items in list order with no
		// header.
		ItemInfo i = (ItemInfo) activity.items.get(index);
		String file = i.getSummary();
		String title = i.getTitle();
		Intent intent = new Intent(activity, TitleListActivity.class);
		intent.putExtra("logoText", title);
		intent.putExtra("file", file);
		String image = i.getAuthor();
		intent.putExtra("img", image);
		activity.startActivity(intent);
	}

}
