/*
 * Opens the favourites SQLite database at version 1 and creates its single collect table the first
 * time the database is created.
 */
package com.valmeria.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class CollectDbHelper extends SQLiteOpenHelper {

	private static String dbName = "coolectContent.db";

	private static int dbVersion = 1;

	public CollectDbHelper(Context context) {
		super(context, dbName, null, dbVersion);
		
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		
			// SQLite does not enforce the varchar(20) lengths; the file column is the key
			// FavoriteStore uses to find duplicates and delete rows.
			db.execSQL("create table collect(_id integer not null primary key autoincrement," +
					"title varchar(20) not null,author varchar(20),time varchar(20),file varchar(20),img varchar(20),pagename varchar(20))");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		

	}

}
