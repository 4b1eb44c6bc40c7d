/*
 * Reads and writes favourite entries in the collect table through one database handle opened in
 * the constructor. queryAll turns every row into a FileResource, insert adds a row unless its file
 * value is already stored, and remove and clearAll delete by file or all rows, each reporting
 * success as a boolean.
 */
package com.valmeria.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.valmeria.model.FileResource;

import java.util.ArrayList;
import java.util.List;

public class FavoriteStore {

	private CollectDbHelper dbHelper;

	private SQLiteDatabase db;

	private String tableName;

	public FavoriteStore(Context context) {
		tableName = "collect";
		dbHelper = new CollectDbHelper(context);
		// getReadableDatabase normally returns a writable database, which insert and the deletes
		// rely on.
		db = dbHelper.getReadableDatabase();
	}

	/**
	 * 查询所有数据
	 */
	public List queryAll() {
		Cursor cursor = null;
		List list = new ArrayList();
		try {

			cursor = db.rawQuery("select * from " + tableName, null);
			if (cursor != null) {
				while (cursor.moveToNext()) {
					String  title = cursor.getString(cursor
							.getColumnIndex("title"));
					String  author = cursor.getString(cursor
							.getColumnIndex("author"));
					String  times = cursor.getString(cursor
							.getColumnIndex("time"));
					String  filename = cursor.getString(cursor
							.getColumnIndex("file"));
					String  directory = cursor.getString(cursor
							.getColumnIndex("img"));
					String  pagename = cursor.getString(cursor
							.getColumnIndex("pagename"));
					// The img column is passed as the FileResource directory and the time column
					// as its first argument.
					list.add(new FileResource(times, title, author, directory, filename, pagename));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			// The finally block closes the shared handle even after a successful query.
			db.close();
		}
		return list;
	}

	/**
	 * 添加收藏
	 * 
	 * @param value
	 */
	public boolean insert(ContentValues value) {
		boolean isok = true;
		Cursor cursor = null;
		try {
			long id = 0;
			// An existing row with the same file value makes insert return true without writing a
			// new row.
			cursor = db.rawQuery("select _id from "+tableName+" where file=?", new String[]{value.getAsString("file")});
			//判断文章是否已在收藏列表
			while (cursor.moveToNext()) {
				//已在收藏列表（不做保存操作）
				cursor.close();
				return isok;
			}
			if (cursor != null) {
				cursor.close();
			}
			//文章不在收藏列表中
			id = db.insert(tableName, null, value);// 新插入行的ID
			// SQLiteDatabase.insert returns -1 on failure, which becomes false here.
			if (id <= 0) {
				db.close();
				isok = false;
			}
		} catch (Exception e) {
			e.printStackTrace();
			if (cursor != null&&cursor.isClosed()) {
				cursor.close();
			}
			db.close();
			isok = false;
		}
		return isok;
	}

	/**
	 * 删除收藏
	 * 
	 * @param fileResource
	 */
	public boolean remove(FileResource fileResource) {
		boolean isok = true;
		int delete =0;
		try {
			delete = db.delete(tableName, "file=?", new String[]{fileResource.getFileName()});
		} catch (Exception e) {
			e.printStackTrace();
		}
		// No matching row counts as failure, as does an exception, since delete then stays 0.
		if (delete <= 0) {
			db.close();
			isok = false;
		}
		return isok;
	}

	/**
	 * 清除收藏
	 */
	public boolean clearAll() {
		boolean isok = false;
		int delete =0;
		try{
			delete = db.delete(tableName, null, null);
		}catch(Exception e){
			e.printStackTrace();
		}
		// An already empty table deletes 0 rows and so returns false.
		if (delete > 0) {
			isok = true;
		}
		else{
			db.close();
		}
		return isok;
	}
}
