/*
 * Supplies list rows for a collection of BaseResource items and can turn the first item into a
 * separate header view. buildHeadView checks the first item's file suffix: a .txt item is removed
 * from the list and drawn as a header with its title, url text and an asset image, while an image
 * item or any other type gives no header. getView then binds each remaining item's title and url
 * into a recycled row, caching its text views in a ViewHolder tag. Because buildHeadView can
 * shrink the list, call it before the rows are shown.
 */
package com.valmeria.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valmeria.R;
import com.valmeria.util.AppConfig;
import com.valmeria.model.BaseResource;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class ListAdapter extends BaseAdapter {

	/**列表数据集合**/
	private List items;
	private LayoutInflater inflater;
	private Context context;
	public BaseResource headItem;
	/**
	 * Set by buildHeadView: 1 when the first item is a .txt file, 2 when it is an image; any other
	 * suffix leaves it unchanged.
	 */
	public int headType;//列表头类型
	
	public ListAdapter(Context context,List data){

		if(data==null) data = new ArrayList();
		this.context = context;
		this.items = data;
		inflater = LayoutInflater.from(this.context);
	}
	/**
	 * Header image height in pixels; only the three-argument constructor sets it, otherwise it
	 * stays 0.
	 */
	private int headHeight;
	public ListAdapter(Context context,List data,int headHeight){

		if(data==null) data = new ArrayList();
		this.context = context;
		this.items = data;
		inflater = LayoutInflater.from(this.context);
		this.headHeight = headHeight;
	}
	/**
	 * 构建列表头部分
	 * **/
	public View buildHeadView(){
		View head = null;
		// Each call reads whatever is first in items at that moment, so after a .txt head is
		// removed a second call would examine the next item.
		if(items.size()>0){
			headItem = (BaseResource)items.get(0);
			// The suffix keeps the dot, so "a.txt" gives ".txt", and a name without a dot gives "".
			// The text check is case-sensitive, unlike the image checks.
			String suffix = headItem.getFileName().lastIndexOf(".") < 0 ? "" : headItem.getFileName().substring(headItem.getFileName().lastIndexOf("."));
			if(suffix.equals(".txt")){
				headType  = 1;
				// Removing the head item keeps it out of getCount and getView, so it appears only
				// in the header.
				items.remove(0);
			}else if(".png".equalsIgnoreCase(suffix)||
					".jpg".equalsIgnoreCase(suffix)||
					".jpeg".equalsIgnoreCase(suffix)||
					".bmp".equalsIgnoreCase(suffix)){
				headType = 2;
				return null;
			}else{
				//其他类型不构建列表头
				return null;
			}
		}
		if(headItem!=null){
			head = inflater.inflate(R.layout.titlelist_tem_head,null);
			//标题
			TextView title = (TextView)head.findViewById(R.id.list_item_title);
			//作者
			TextView author = (TextView)head.findViewById(R.id.list_item_author);
			//图片
			ImageView img = (ImageView)head.findViewById(R.id.list_item_img);
			//填充文本
			title.setText(headItem.getTitle());
			author.setText(headItem.getUrl());
			//填充图片
			InputStream in = null;
			try{
				// A missing or empty directory falls back to the default asset image.
				if(headItem.getDirectory()==null || headItem.getDirectory().equals("")){
					//加载本地图片
					in =context.getResources().getAssets().open(AppConfig.DEFAULT_IMAGE_PATH);
				}else{
					in = context.getResources().getAssets().open(headItem.getDirectory());
					if(in==null){
						//加载本地图片
						in =context.getResources().getAssets().open(AppConfig.DEFAULT_IMAGE_PATH);
					}
				}
			}catch(IOException e){
				// If the chosen asset can't be opened the default image is tried; if that also
				// fails, in stays null and the logo drawable is used below.
				try {
					in =context.getResources().getAssets().open(AppConfig.DEFAULT_IMAGE_PATH);
				} catch (IOException e1) {
					e1.printStackTrace();
				}
				e.printStackTrace();
			}
			//通过位图描述创建位图并填充
			if(in!=null){
				Bitmap bitmap = BitmapFactory.decodeStream(in);
				img.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,headHeight));
			    img.setImageBitmap(bitmap);
			    try {
			    	in.close();
			    } catch (IOException e) {
			    	e.printStackTrace();
			    }
			}else{
				img.setImageResource(R.drawable.logo);
			}
		}
		return head;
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
		BaseResource item = (BaseResource)items.get(position);
		ViewHolder holder;
		
		// A row is inflated only when there is no view to recycle; its text views are stored in a
		// ViewHolder tag so reused rows skip findViewById.
		if(convertView==null){
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.titlelist_tem,null);
			//标题
			holder.titleView = (TextView)convertView.findViewById(R.id.list_item_title);
			//作者
			holder.authorView = (TextView)convertView.findViewById(R.id.list_item_author);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder)convertView.getTag();
		}
		//添充数据
		holder.titleView.setText(item.getTitle());
		holder.authorView.setText(item.getUrl());
		
		return convertView;
	}
}
